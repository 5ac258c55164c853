package app.render;

/**
 * The state of a document reader: the destination being read.
 */
public final class DocState {
    public TypedOffset destination;
}
