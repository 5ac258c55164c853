/*
 * Ties a resource dictionary to the document it belongs to; the document reference is fixed at
 * construction.
 */
package support;

import app.render.PdfDocument;
import resources.ResourceDictionary;

/**
 * The resource dictionary of a document's interactive form (its /DR entry).
 */
public final class DocumentExtra extends ResourceDictionary {
    public final PdfDocument document;

    public DocumentExtra(PdfDocument document) {
        this.document = document;
    }
}
