/*
 * Depth layout whose getDepth always reports the fixed depth 3.
 */
package app.render;

public final class DepthThreeLayout extends DepthLayout {
  @Override
  public final int getDepth() {
    return 3;
  }
}
