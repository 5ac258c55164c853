/*
 * Holds the parts of a HYPERLINK field and builds its code text, adding each switch only when its
 * value is non-empty.
 */
package app.render;

/**
 * The code of a HYPERLINK field.
 */
public final class HyperlinkField {
    public final String address;
    public final String subAddress;
    public final String screenTip;
    public final String targetFrame;
    /**
     * Further switches, written as they are.
     */
    public final String switches;
    public final boolean newWindow;

    public HyperlinkField(String address, String subAddress, String screenTip, String targetFrame, String switches, boolean newWindow) {
        this.address = address;
        this.subAddress = subAddress;
        this.screenTip = screenTip;
        this.targetFrame = targetFrame;
        this.switches = switches;
        this.newWindow = newWindow;
    }

    /**
     * Such as HYPERLINK "http://a.b/" \l "top" \o "tip"; empty parts are left out.
     */
    public String toFieldCode() {
        // The code always starts with a space, and every part appends its own trailing space; with
        // nothing set, the result is " HYPERLINK ".
        StringBuilder code = new StringBuilder(" HYPERLINK ");
        if (hasText(this.address)) {
            // Parts go in a fixed order: address, \l, \o, \t, \n, then the extra switches; values
            // pass through FieldQuoting.quote.
            code.append(FieldQuoting.quote(this.address)).append(' ');
        }
        if (hasText(this.subAddress)) {
            code.append("\\l ").append(FieldQuoting.quote(this.subAddress)).append(' ');
        }
        if (hasText(this.screenTip)) {
            code.append("\\o ").append(FieldQuoting.quote(this.screenTip)).append(' ');
        }
        if (hasText(this.targetFrame)) {
            code.append("\\t ").append(FieldQuoting.quote(this.targetFrame)).append(' ');
        }
        // \n takes no value and is written only when newWindow is true.
        if (this.newWindow) {
            code.append("\\n ");
        }
        if (hasText(this.switches)) {
            // Extra switches are appended as given, without quoting, after all other parts.
            code.append(this.switches).append(' ');
        }
        return code.toString();
    }

    private static boolean hasText(String s) {
        return s != null && !s.isEmpty();
    }
}
