/*
 * Extends XmlCursor with three readers of the current element's val attribute, each going through
 * attr with a default.
 */
package app.render;

import java.util.function.ToIntFunction;
import xml.XmlCursor;

/**
 * An XML cursor that reads the "val" attribute of the current element as a typed value.
 */
public final class AttributeCursor extends XmlCursor {
    public AttributeCursor(java.io.Reader source) {
        super(source);
    }

    /**
     * An on/off value: absent means on; "0", "false" and "off" mean off.
     */
    public final boolean readBool() {
        String value = attr("val", null);
        // Matching is case-sensitive, so "False" or "OFF" counts as on, and so does an empty
        // string.
        return value == null || !("0".equals(value) || "false".equals(value) || "off".equals(value));
    }

    /**
     * 0 when the value is absent or not a number.
     */
    public final int readInt() {
        return pdf.NumberParser.parseInt(attr("val", ""));
    }

    public final int readMapped(ToIntFunction<String> table) {
        // An absent val reaches the table as an empty string, so the table decides what that
        // gives.
        return table.applyAsInt(attr("val", ""));
    }
}
