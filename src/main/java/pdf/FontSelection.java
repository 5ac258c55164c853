/*
 * Holds an immutable font selection and writes it as a Tf operator; name is given without its
 * slash.
 */
package pdf;

/**
 * A font selected in a content stream: its resource name and size.
 */
public final class FontSelection {
    public final String name;
    public final float size;

    public FontSelection(String name, float size) {
        this.name = name;
        this.size = size;
    }

    /**
     * Writes the Tf operator, such as "/F1 12 Tf ".
     */
    public final void writeTo(OperatorStream stream) {
        // The trailing space separates the operator from whatever is appended next.
        stream.append("/" + this.name + " " + BitUtil.formatNumber(this.size) + " Tf ");
    }
}
