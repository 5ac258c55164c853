package app.render;

/**
 * Something whose formatting values can be asked for by property id.
 */
public interface PropertyContainer {
    /**
     * The value of the property, or null when it is not set.
     */
    Object getProperty(int id);
}
