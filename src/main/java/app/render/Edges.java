/*
 * Mutable holder for four integer side values.
 */
package app.render;

public final class Edges {
  public int top;
  public int right;
  public int bottom;
  public int left;
}
