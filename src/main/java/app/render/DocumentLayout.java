/*
 * Holds a whole document's layout: the root of its sections, the first section's body and the
 * token stream.
 */
package app.render;

/**
 * The layout of a whole document: its sections, the area boxes of their columns and the token
 * stream they are laid out from.
 */
public final class DocumentLayout extends TableContext {
    public final SectionRoot sectionRoot = new SectionRoot();
    /**
     * Null until the first section is laid out and assigned here.
     */
    public Body firstSection;
    public final StreamHolder tokens = new StreamHolder();

    public final StreamHolder getTokens() {
        return this.tokens;
    }
}
