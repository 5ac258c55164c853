package app.render;

import pdf.ElementCache;

/**
 * WordML names of list types, of what follows a list number and of list number alignments.
 */
public final class ListNames {
    public static final ElementCache LIST_TYPES = WordMlEnums.names("SingleLevel", "Multilevel", "HybridMultilevel");
    public static final ElementCache SUFFIXES = WordMlEnums.names("Tab", "Space", "Nothing");
    public static final ElementCache JUSTIFICATIONS = WordMlEnums.names("left", "center", "right");

    private ListNames() {
    }
}
