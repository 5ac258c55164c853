/*
 * Marks a declaration as coming from an element's markup; Declaration keeps the name and value.
 */
package app.render;

/**
 * A declaration made for an HTML element from its markup.
 */
public final class CssDeclaration extends Declaration {
    public CssDeclaration(String name, Object value) {
        super(name, value);
    }
}
