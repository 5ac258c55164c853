/*
 * Holds a run of math text that cannot change, returned by getText. Each element gets its own
 * empty PropertySet for its properties.
 */
package app.render;

/**
 * A run of text in a math tree, with its paragraph-level properties such as its character scale.
 */
public final class MathTextElement extends TreeElement {
    public final String text;
    public final PropertySet properties = new PropertySet();

    public MathTextElement(String text) {
        this.text = text;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
