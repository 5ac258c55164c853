/*
 * Each text must come back unchanged from parseColor followed by formatColor(…, true, false), and
 * hex without # parses like its #-form.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import pdf.RgbColor;

public class ColorCodecTest {
    @Test
    public void colorsRoundTripThroughTheirText() {
        for (String text : new String[] {"#abc", "#12ab3f", "fill darken(128)", "red", "this"}) {
            assertEquals(text, ColorCodec.formatColor(ColorCodec.parseColor(text), true, false));
        }
        assertEquals(new RgbColor(0x12, 0xAB, 0x3F), ColorCodec.parseColor("12ab3f"));
    }
}
