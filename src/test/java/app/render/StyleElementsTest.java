/*
 * Parses an ODF date style made of day, month, year, hours and minutes with literal text between
 * them. It checks that the style is registered under its name with a format code built from those
 * parts and a language value in its format.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import org.junit.Test;

public class StyleElementsTest {
    @Test
    public void buildsTheFormatCodeOfADateStyle() {
        String xml = "<number:date-style xmlns:number=\"urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0\""
                + " xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\" style:name=\"N37\""
                + " number:language=\"de\" number:country=\"DE\"><number:day number:style=\"long\"/>"
                + "<number:text>.</number:text><number:month number:style=\"long\"/><number:text>.</number:text>"
                + "<number:year number:style=\"long\"/><number:text> </number:text><number:hours/>"
                + "<number:text>:</number:text><number:minutes number:style=\"long\"/></number:date-style>";
        Styles.Host styles = new Styles.Host();
        ElementParser parser = new ElementParser(new TokenStream(new StringReader(xml)), styles, null);

        assertTrue(StyleElements.parseStyleElement(parser, false));
        DateStyle style = (DateStyle) styles.find("N37", null, false, false);
        // Long forms give two-digit or four-digit fields, the plain hours element gives a single
        // H, and each literal is quoted.
        assertEquals("dd\".\"MM\".\"yyyy\" \"H\":\"mm", style.formatCode);
        assertEquals(1031, style.format.get(380));
    }
}
