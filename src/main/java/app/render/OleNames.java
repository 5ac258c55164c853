/*
 * Holds the cached names Picture, Bitmap and EnhancedMetaFile for linked OLE picture kinds.
 */
package app.render;

import pdf.ElementCache;

/**
 * VML names of the picture kinds a linked OLE object is shown with.
 */
public final class OleNames {
    public static final ElementCache LINK_TYPES = WordMlEnums.names("Picture", "Bitmap", "EnhancedMetaFile");

    private OleNames() {
    }
}
