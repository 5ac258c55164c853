/*
 * Pairs a new package container with a strict or transitional format chosen at construction; the
 * flag is fixed for the package's life.
 */
package app.render;

import pdf.PackageContainer;

/**
 * The package a DOCX document is written into.
 */
public final class DocxPackage {
    /**
     * Typed as Object; DocxWriterContext casts it back to PackageContainer to add parts.
     */
    public final Object container = new PackageContainer();
    private final Format format;

    public DocxPackage(boolean strict) {
        this.format = new Format(strict);
    }

    public Format getFormat() {
        return this.format;
    }

    /**
     * Whether the package follows the strict form of ISO/IEC 29500.
     */
    public static final class Format {
        public final boolean strict;

        public Format(boolean strict) {
            this.strict = strict;
        }
    }
}
