/*
 * Subclasses report a size, and by default refuse empty values unless overridden.
 */
package app.render;

public abstract class LengthProvider {
  public abstract int getSize();

  public boolean allowsEmpty() { return false; }
}
