/*
 * Scans the current element's attributes and sets only the section's colour from fillcolor; every
 * other attribute is read past and ignored.
 */
package app.render;

import pdf.XmlToken;
import xml.Tokens;

/**
 * Reads the fill of a VML background element.
 */
public abstract class BackgroundFill {
    /**
     * The fillcolor attribute, such as "#ff0" or "red", becomes the section's colour (property
     * 385); the element's content is left to the caller.
     */
    public static void read(Section section, ReadContext context) {
        Tokens tokens = context.reader;
        while (tokens.nextAttribute(true)) {
            XmlToken attribute = (XmlToken) tokens.token;
            if ("fillcolor".equals(attribute.getLocalName())) {
                section.setProperty(385, ColorCodec.parseColor(attribute.getValue()));
            }
        }
        // Runs after the loop so the reader is left at the element's content for the caller.
        tokens.endAttributes();
    }
}
