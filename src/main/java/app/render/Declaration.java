/*
 * Base for CSS declarations. The constructor wraps the single value in a ValueList, so every
 * declaration holds a list expression.
 */
package app.render;

/**
 * A CSS declaration: a property name and its value expression.
 */
public class Declaration {
    public final String name;
    public final ValueList expression;

    public Declaration(String name, Object value) {
        this.name = name;
        this.expression = new ValueList(value);
    }
}
