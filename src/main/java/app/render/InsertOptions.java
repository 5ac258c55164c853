/*
 * Immutable flag holder that says whether inserted content keeps its source formatting.
 */
package app.render;

/**
 * How inserted content is formatted: keepSourceFormatting keeps the formatting it had.
 */
public final class InsertOptions {
    /**
     * Shared default that keeps the source formatting; the field is final, so one instance can
     * serve every caller.
     */
    public static final InsertOptions DEFAULT = new InsertOptions(true);

    public final boolean keepSourceFormatting;

    public InsertOptions(boolean keepSourceFormatting) {
        this.keepSourceFormatting = keepSourceFormatting;
    }
}
