/*
 * Shares one document, package and main part among the writers of a DOCX save. createPartWriter
 * registers each new part under /word/, relates it to the main part by its bare name, and returns
 * an XML writer whose mode follows the package's strict flag. The font provider is made on the
 * first request and then shared.
 */
package app.render;

import pdf.PackageContainer;
import pdf.PackagePart;
import pdf.PartTable;

/**
 * What the writers of one DOCX document share: the document, the package and the main document
 * part that the other parts hang from.
 */
public final class DocxWriterContext {
    public final WordDocument document;
    public final DocxPackage pkg;
    public final PackagePart documentPart;
    private FontProvider fontProvider;

    public DocxWriterContext(WordDocument document, DocxPackage pkg, PackagePart documentPart) {
        this.document = document;
        this.pkg = pkg;
        this.documentPart = documentPart;
    }

    public WordDocument getDocument() {
        return this.document;
    }

    public FontProvider getFontProvider() {
        if (this.fontProvider == null) {
            this.fontProvider = new FontProvider();
        }
        return this.fontProvider;
    }

    /**
     * Adds the part /word/name to the package, related to the document part, and returns a writer
     * for its XML.
     */
    public XmlPartWriter createPartWriter(String name, String contentType, String relationshipType) {
        PackageContainer container = (PackageContainer) this.pkg.container;
        PackagePart part = new PackagePart("/word/" + name, contentType);
        ((PartTable) container.partIndex.parts).put(part.name, part);
        // The relationship target is the name without "/word/", taken relative to the main part.
        this.documentPart.relationships.add(relationshipType, name, false);
        // Mode 2 for strict packages and 1 otherwise, so every part of one package gets the same
        // mode.
        return new XmlPartWriter(part, this.pkg.getFormat().strict ? 2 : 1);
    }
}
