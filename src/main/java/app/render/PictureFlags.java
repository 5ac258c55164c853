/*
 * Flip, visibility and selection flags and a picture's width and height.
 */
package app.render;

/** Holds flip, visibility and selection flags and the size of a picture. */
public final class PictureFlags extends DrawingProps {
  public boolean flipH;
  public boolean flipV;
  public boolean visible;
  public boolean selected;
  public int width;
  public int height;
}
