/*
 * Holds one cross-reference row as three changeable ints, all set by the constructor.
 */
package pdf;

/**
 * One row of a cross-reference stream: type (0 free, 1 in use), byte offset and generation.
 */
public final class ImageEntry {
    public int type;
    public int offset;
    public int generation;

    public ImageEntry(int type, int offset, int generation) {
        this.type = type;
        this.offset = offset;
        this.generation = generation;
    }
}
