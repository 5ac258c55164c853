/*
 * A drawing-text run with no parent and empty text, tied to its paragraph later by attach.
 */
package app.render;

/**
 * A run of drawing text in a paragraph.
 */
public abstract class RunBase extends Run {
    public Paragraph paragraph;

    public RunBase() {
        super(null, "");
    }

    public final void attach(Paragraph paragraph) {
        this.paragraph = paragraph;
    }
}
