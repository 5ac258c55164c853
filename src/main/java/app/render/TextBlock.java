/*
 * Numbered block that combines a base row structure with per-row overrides and nested layouts,
 * both kept in maps keyed by row index. Line numbering is resolved row by row, and an override
 * takes precedence over the structure's row. The per-level line set is created lazily on first
 * request, and the last token anchors a chain back through the earlier tokens.
 */
package app.render;

import java.util.HashMap;

/**
 * A numbered block: rows of lines whose numbering can be overridden row by row, or taken from a
 * nested layout. Laid out, it is a line box (kind 32) that ends with its last token.
 */
public final class TextBlock extends WidgetBase {
    public int id;
    public LayoutSettings settings;
    public final BlockStructure structure = new BlockStructure();
    public final RangeList subRanges = new RangeList();
    public final HashMap<Integer, BlockRow> overrides = new HashMap<>();
    public final HashMap<Integer, NestedLayout> nested = new HashMap<>();
    /**
     * The block's text and its size in bytes.
     */
    public String text;
    public int length;
    /** The last token of the block; each token links to the one before it through style. */
    public Token lastToken;

    public TextBlock(int id, int length) {
        this.id = id;
        this.length = length;
    }

    public final LayoutSettings getSettings() {
        return this.settings;
    }

    public final BlockStructure getStructure() {
        return this.structure;
    }

    public final BlockRow getOverride(int row) {
        return this.overrides.get(row);
    }

    public final NestedLayout getNested(int row) {
        return this.nested.get(row);
    }

    /**
     * The first line number of a row, from its override when it has one.
     */
    public final int getStartLine(int row) {
        BlockRow override = getOverride(row);
        return (override != null ? override : this.structure.getRow(row)).getStartLine();
    }

    private BlockLines lines;

    /**
     * The lines of the block's nine levels.
     */
    public final BlockLines getLines() {
        // Created on the first call and reused afterwards, so all callers share the same
        // BlockLines.
        if (this.lines == null) {
            this.lines = new BlockLines();
        }
        return this.lines;
    }

    @Override
    public int getKind() {
        return 32;
    }

    public final Token getLastToken() {
        return this.lastToken;
    }
}
