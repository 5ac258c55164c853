/*
 * The static tables list names in id order, matching ListDefinition.listType,
 * ListLevel.trailingCharacter and ListLevel.alignment. byId maps ids to names for lookups that may
 * miss.
 */
package app.render;

import pdf.ElementCache;

/**
 * WordML names of list types, of what follows a list number and of list number alignments. An
 * instance holds names by id, such as the names an RTF save writes theme fonts under.
 */
public final class ListNames {
    public static final ElementCache LIST_TYPES = WordMlEnums.names("SingleLevel", "Multilevel", "HybridMultilevel");
    public static final ElementCache SUFFIXES = WordMlEnums.names("Tab", "Space", "Nothing");
    public static final ElementCache JUSTIFICATIONS = WordMlEnums.names("left", "center", "right");

    public final java.util.HashMap<Integer, String> byId = new java.util.HashMap<>();

    /**
     * The name of the id, or "".
     */
    public final String nameOf(int id) {
        // A missing id gives "" rather than null.
        return this.byId.getOrDefault(id, "");
    }
}
