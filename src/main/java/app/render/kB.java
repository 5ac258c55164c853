/*
 * Lets a paragraph, a style or another holder expose its paragraph properties by key. Values set
 * on the holder are kept apart from inherited ones, so writers can tell the holder's own settings
 * from the effective ones.
 */
package app.render;

/**
 * Something that holds paragraph properties by key, such as a paragraph or a style.
 */
public interface kB {
    /** The value set here, or null. */
    Object E(int key);

    /** The value inherited from the style and defaults, not counting this holder's own. */
    Object A(int key);

    /** The value in effect: set here, else inherited. */
    Object t(int key);

    /**
     * Sets the value on this holder itself; E then returns it, and t prefers it over the inherited
     * value.
     */
    void M(int key, Object value);

    /** Removes the value set here. */
    void w(int key);

    /** Removes every value set here. */
    void G();

    /** A value the holder keeps outside its properties, by slot (0 the style index), or null. */
    Object P(int slot);
}
