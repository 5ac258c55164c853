/*
 * Holds the document that style settings were made for.
 */
package app.render;

/**
 * Style settings made for a document.
 */
public final class StyleInfo {
    public final Object document;

    public StyleInfo(Object document) {
        this.document = document;
    }
}
