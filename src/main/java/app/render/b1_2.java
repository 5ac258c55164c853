/*
 * An immutable holder: the content type is fixed at construction.
 */
package app.render;

/**
 * The result of a save: the content type written.
 */
public final class b1_2 {
    public final String contentType;

    public b1_2(String contentType) {
        this.contentType = contentType;
    }
}
