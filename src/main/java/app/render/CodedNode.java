package app.render;

/**
 * A node identified by a code.
 */
public abstract class CodedNode {
    public abstract int getCode();
}
