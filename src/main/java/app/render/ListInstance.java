/*
 * Links a list id to the definition id it uses, together with its level overrides.
 */
package app.render;

/**
 * A list that paragraphs refer to: its id, the list definition it uses and the levels it
 * overrides.
 */
public final class ListInstance {
    public int listId;
    public int listDefId;
    public final ItemCollection<LevelOverride> levelOverrides = new ItemCollection<>();
}
