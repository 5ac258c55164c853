/*
 * Holds layout data for one span of dimensions. isTable is true when the constructing dimension
 * has type 3, and order starts at Integer.MIN_VALUE.
 */
package app.render;

public final class Segment {
  public Segment(Dimension dim) {
    this.isTable = (dim.getType() == 3);
  }

  public int order = Integer.MIN_VALUE;
  public Dimension parent;
  public Dimension first;
  public Dimension last;
  public Dimension after;
  public int depth;
  public boolean isTable;
  public RunFormat dominant;
  public CellInfo cell;
  public int start;
  public int end;
}
