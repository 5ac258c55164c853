/*
 * Abstract base for an exported resource: subclasses give the path it is read from and take the
 * content written for it.
 */
package app.render;

/**
 * A resource of an exported document, such as an image or a style sheet, with the path it is
 * written to.
 */
public abstract class Resource {
    /**
     * The path the resource is read from, or null.
     */
    public abstract String resolvePath();

    public abstract void writeContent(String content);
}
