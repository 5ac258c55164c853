/*
 * Carries the state of reading OpenDocument styles: the token stream that acts as cursor, the host
 * that keeps the styles read, and the target they are read for. mark appends a text line to losses
 * for each element or attribute that was not converted. readCommon handles the attributes shared
 * by all data styles. It returns false for any other attribute, so the caller can go on to its own
 * cases.
 */
package app.render;

import java.util.ArrayList;
import pdf.XmlNode;

/**
 * Reads the styles of an OpenDocument file: stream is the cursor, writer keeps the styles read,
 * target is what they are read for; mark notes what could not be converted.
 */
public final class ElementParser {
    public final TokenStream stream;
    public final Styles.Host writer;
    /**
     * Not final, so the target can be changed while a read goes on.
     */
    public Object target;
    /**
     * What was not converted: the flags (256 not supported, 16777216 not known), then the element.
     */
    public final ArrayList<String> losses = new ArrayList<>();

    public ElementParser(TokenStream stream, Styles.Host writer, Object target) {
        this.stream = stream;
        this.writer = writer;
        this.target = target;
    }

    /**
     * Notes that element (with its content when whole) was not converted.
     */
    public final void mark(int flags, String element, boolean whole) {
        // For example, mark(256, "x", true) adds "256 element x", and with whole false it adds
        // "256 attribute of x".
        this.losses.add(flags + (whole ? " element " : " attribute of ") + element);
    }

    /**
     * Reads the current attribute when it is one every data style has (name, display-name,
     * volatile); false for any other.
     */
    public static boolean readCommon(TokenStream attributes, FormatStyle style) {
        // The stream's current token must be an XmlNode; any other kind throws ClassCastException.
        XmlNode attribute = (XmlNode) attributes.current;
        switch (attribute.getName()) {
            case "name":
                style.key = attribute.getValue();
                return true;
            case "display-name":
                style.value = attribute.getValue();
                return true;
            // volatile is accepted, but nothing is stored for it.
            case "volatile":
                return true;
            default:
                return false;
        }
    }
}
