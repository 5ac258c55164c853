/*
 * Adds only a flag to Group, which callers set and read.
 */
package pdf;

/**
 * A group of shapes that masks what is drawn under it; an empty mask masks nothing.
 */
public final class Mask extends Group {
    public boolean empty;
}
