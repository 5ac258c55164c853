/*
 * A mutable holder for one paragraph's left indent, read and written through the IndentTarget
 * getter and setter.
 */
package app.render;

/**
 * The left indent of a paragraph.
 */
public final class ParagraphIndent implements IndentTarget {
    public int leftIndent;

    public int getLeftIndent() {
        return this.leftIndent;
    }

    public void setLeftIndent(int leftIndent) {
        this.leftIndent = leftIndent;
    }
}
