/*
 * Declares what a format-specific link writer supplies: checking whether a target may be written,
 * opening and closing a link, and mapping a target to its written form.
 */
package app.render;

/**
 * Writes the hyperlinks of a document in an output format.
 */
public abstract class HyperlinkWriter {
    /**
     * Whether a link target may be written; isLabel marks a target that only names a place.
     */
    public abstract boolean isValidFragment(String frag, boolean isLabel);

    public abstract void writeLink(String linkPath, String localFile, String tip, boolean embedded);

    public abstract void closeLink();

    /**
     * The target as written to the output.
     */
    public abstract String resolveUrl(String href);
}
