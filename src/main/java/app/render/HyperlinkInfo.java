/*
 * Keeps a hyperlink's parts and rebuilds a HYPERLINK code from the address, anchor, tooltip and
 * target frame.
 */
package app.render;

/**
 * The parts of a hyperlink: address, place in the target, tooltip, target frame and location in
 * the document; toCode gives the HYPERLINK field code for them.
 */
public final class HyperlinkInfo {
    public final String address;
    public final String anchor;
    public final String tooltip;
    public final String targetFrame;
    public final String docLocation;
    public final boolean noHistory;

    public HyperlinkInfo(String address, String anchor, String tooltip, String targetFrame, String docLocation, boolean noHistory) {
        this.address = address;
        this.anchor = anchor;
        this.tooltip = tooltip;
        this.targetFrame = targetFrame;
        this.docLocation = docLocation;
        this.noHistory = noHistory;
    }

    /**
     * Such as: HYPERLINK "http://example.com" \l "top" \o "Tip" \t "_blank"; empty parts are left
     * out.
     */
    public final String toCode() {
        // No leading or trailing space, and values are put between quotes as they are, with no
        // escaping: address a and tooltip T give HYPERLINK "a" \o "T".
        StringBuilder code = new StringBuilder("HYPERLINK");
        // Unlike the switch values, address is not null-checked, so it must be non-null; an empty
        // address is left out.
        if (!this.address.isEmpty()) {
            code.append(" \"").append(this.address).append('"');
        }
        appendSwitch(code, "l", this.anchor);
        appendSwitch(code, "o", this.tooltip);
        appendSwitch(code, "t", this.targetFrame);
        return code.toString();
    }

    private static void appendSwitch(StringBuilder code, String name, String value) {
        // A switch with a null or empty value is skipped entirely, name included.
        if (value != null && !value.isEmpty()) {
            code.append(" \\").append(name).append(" \"").append(value).append('"');
        }
    }
}
