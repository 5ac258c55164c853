/*
 * An immutable pair of a name and an integer offset, fixed at construction.
 */
package app.render;

/** A name paired with an integer value. */
public final class TypedOffset {
  public final String name;
  public final int offset;

  public TypedOffset(String name, int offset) {
    this.name = name;
    this.offset = offset;
  }
}
