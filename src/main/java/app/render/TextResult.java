/*
 * A field result that carries its text plus a hidden flag, which the FieldText constructor always
 * leaves off.
 */
package app.render;

/**
 * A field result given as text; a hidden result takes no room in the document.
 */
public final class TextResult extends FieldResult {
    public final boolean hidden;

    public TextResult(Object field, String text, boolean hidden) {
        super(field, text);
        this.hidden = hidden;
    }

    public TextResult(Object field, FieldText text) {
        this(field, text.text, false);
    }
}
