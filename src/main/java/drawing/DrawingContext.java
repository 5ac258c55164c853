/*
 * Bundles two mutable references: the document and its drawing group record.
 */
package drawing;

/**
 * The document whose shapes are being read or written, and the drawing group record of its
 * drawings.
 */
public final class DrawingContext {
    public Object document;
    public Object drawingGroup;
}
