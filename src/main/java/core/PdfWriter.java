/*
 * Holds the document's shared resources, typed Object so users cast to PageResources.
 */
package core;

/**
 * The PDF being written; resources are its shared page resources.
 */
public final class PdfWriter {
    public final Object resources;

    public PdfWriter(PageResources resources) {
        this.resources = resources;
    }
}
