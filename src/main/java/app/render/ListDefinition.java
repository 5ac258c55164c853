/*
 * A plain holder of a list definition's settings and levels; the two flags are read through
 * isListStyleDefinition and isListStyleReference.
 */
package app.render;

/**
 * A list definition: its id, type (0 single level, 1 multilevel, 2 hybrid multilevel), template
 * code, name and levels. A list style definition gives a list style its numbering; a list style
 * reference takes its levels from the list style of styleIndex.
 */
public final class ListDefinition {
    public int id;
    public int listType;
    public int templateCode;
    public String name;
    /**
     * Starts at 12287, the same default as ListLevel.styleIndex.
     */
    public int styleIndex = 12287;
    public boolean styleDefinition;
    public boolean styleReference;
    public final ItemCollection<ListLevel> levels = new ItemCollection<>();

    public boolean isListStyleDefinition() {
        return this.styleDefinition;
    }

    public boolean isListStyleReference() {
        return this.styleReference;
    }
}
