package app.render;

/**
 * Something whose shading (CodeBlockFormat) is kept by property key.
 */
public interface FB {
    /** The value set here, or null. */
    Object g(int key);

    /** The value in effect. */
    Object q(int key);
}
