/*
 * Exposes an element's attributes by name, and its parent, to style matching, reading fields
 * inherited from Element.
 */
package app.render;

/**
 * An HTML element that style rules are applied to.
 */
public final class HtmlElement extends Element {
    public HtmlElement(String name, int type) {
        super(name, type);
    }

    /**
     * The attribute's value, or null when the element does not have it.
     */
    public final String attribute(String name) {
        return this.attributes.get(name);
    }

    public final Element parent() {
        return this.parent;
    }
}
