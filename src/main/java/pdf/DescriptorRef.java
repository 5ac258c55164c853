/*
 * An abstract ObjectPool that only passes its PdfDocument on to the ObjectPool constructor.
 */
package pdf;

import app.render.ObjectPool;
import app.render.PdfDocument;

/**
 * Base of the font descriptor objects that a CID font refers to.
 */
public abstract class DescriptorRef extends ObjectPool {
    public DescriptorRef(PdfDocument document) {
        super(document);
    }
}
