/*
 * Lets a property value report its name to whoever reads it.
 */
package app.render;

/**
 * A property value that has a name, such as a font.
 */
public interface NameAttribute {
    String getName();
}
