/*
 * Maps one character to the text that stands for it in XML.
 */
package app.util;

/**
 * XML text for one character.
 */
public final class XmlEscaper {
    private XmlEscaper() {
    }

    public static String escape(char ch) {
        switch (ch) {
            case '&':
                return "&amp;";
            case '<':
                return "&lt;";
            case '>':
                return "&gt;";
            case '"':
                return "&quot;";
            case '\'':
                return "&apos;";
            default:
                // Control characters below 0x20, other than tab, line feed and carriage return,
                // become "", since XML 1.0 has no form for them.
                return ch < 0x20 && ch != '\t' && ch != '\n' && ch != '\r' ? "" : String.valueOf(ch);
        }
    }
}
