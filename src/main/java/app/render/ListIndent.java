/*
 * Stores a list level's indent behind the IndentTarget getter and setter.
 */
package app.render;

/**
 * The indent of a list level.
 */
public final class ListIndent implements IndentTarget {
    public int indent;

    public int getIndent() {
        return this.indent;
    }

    public void setIndent(int indent) {
        this.indent = indent;
    }
}
