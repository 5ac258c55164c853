/*
 * Text of a chart label. deepCopy copies the rich body paragraph by paragraph but shares source
 * and link.
 */
package app.render;

/**
 * The text of a chart label: rich text in body (mode 1), or text taken from the cells source
 * refers to; link is the data it is linked to.
 */
public final class LabelText {
    public TextBody body;
    public int mode = 1;
    public Object source;
    public Object link;

    public final LabelText deepCopy() {
        LabelText copy = new LabelText();
        copy.mode = this.mode;
        copy.source = this.source;
        // source and link are shared with the original, not copied.
        copy.link = this.link;
        // A null body stays null. Otherwise the new body keeps the same context, and its
        // properties must be non-null here, or copy() fails.
        if (this.body != null) {
            copy.body = new TextBody(this.body.context);
            copy.body.properties = (BodyProperties) this.body.properties.copy();
            for (Object paragraph : this.body.getParagraphs()) {
                // Each paragraph is copied, so edits to the copy's text leave the original's
                // alone.
                copy.body.getParagraphs().add(((Paragraph) paragraph).copy());
            }
        }
        return copy;
    }
}
