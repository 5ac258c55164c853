/*
 * Base for nodes known only by their code; they report zero length and empty text.
 */
package app.render;

/**
 * A node identified by a code, with no text of its own.
 */
public abstract class CodedNode extends Dimension {
    @Override
    public abstract int getCode();

    @Override
    public int getLength() {
        return 0;
    }

    @Override
    public String getText() {
        return "";
    }
}
