/*
 * Reads and writes a style's property values by numeric id.
 */
package app.render;

/**
 * Properties of a style by id.
 */
public interface StyleProperties {
    void setProperty(int id, Object value);

    Object getProperty(int id);
}
