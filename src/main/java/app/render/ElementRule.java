/*
 * Base for built-in element style rules. Subclasses write the declarations an element implies into
 * output, and pages may break inside unless a subclass says otherwise.
 */
package app.render;

/**
 * A built-in style rule for an HTML element, giving the CSS declarations its style implies.
 */
public abstract class ElementRule {
    public abstract void applyStyle(HtmlElement element, DeclarationList output);

    /**
     * Whether a page may break inside the element.
     */
    public boolean isBreakable() {
        return true;
    }
}
