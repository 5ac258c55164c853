/*
 * Options that can wrap another ScanOptions object and then answer every getter from it. match
 * gives a run's character-style level when the mask takes it, and resolveDepth gives a paragraph's
 * outline level plus one when outline levels count; each returns -1 otherwise.
 */
package app.render;

/**
 * Finds the level a contents entry has, by the options it stands for: the level of a run's
 * character style, or of a paragraph's outline level.
 */
public final class ScopeMatcher extends ScanOptions {
    public ScanOptions options;

    public ScopeMatcher() {
    }

    /**
     * With options set, every getter and both matching methods read from that object instead of
     * this one.
     */
    public ScopeMatcher(ScanOptions options) {
        this.options = options;
    }

    @Override
    protected ScanOptions source() {
        // With no wrapped options, the matcher falls back to its own fields.
        return this.options != null ? this.options : this;
    }

    /**
     * The level the custom styles give the run's character style when mask takes it, else -1.
     */
    public int match(TextLeaf leaf, EmitMask mask, Paragraph paragraph) {
        // The lookup key is the owner of the leaf's format, the run's character style, so a run
        // whose style is not listed gives -1 even when the mask would take its level.
        Integer level = source().styleLevels.get(leaf.format.getOwner());
        return level != null && mask.contains(level) ? level : -1;
    }

    /**
     * The level of the paragraph's outline level (0 to 8 give 1 to 9) when outline levels count,
     * else -1.
     */
    public int resolveDepth(Paragraph paragraph) {
        // isFinal is the flag that decides whether outline levels count; when it is off, no
        // paragraph gets a level here.
        if (!isFinal()) {
            return -1;
        }
        Object outline = paragraph.getStyleProp(1280, 1);
        // Example: an outline value of 0 gives level 1 and 8 gives 9. A missing or non-Integer
        // value gives -1.
        int level = outline instanceof Integer ? (Integer) outline + 1 : -1;
        // The level must pass both EmitMask.isValid and the mask, or -1 is returned.
        return EmitMask.isValid(level) && getEmitMask().contains(level) ? level : -1;
    }
}
