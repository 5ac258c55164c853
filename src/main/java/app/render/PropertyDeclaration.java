/*
 * Adds nothing to Declaration; the constructor passes name and value straight up.
 */
package app.render;

/**
 * A declaration of a built-in style rule.
 */
public final class PropertyDeclaration extends Declaration {
    public PropertyDeclaration(String name, Object value) {
        super(name, value);
    }
}
