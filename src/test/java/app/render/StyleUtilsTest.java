/*
 * Checks transform parsing, length conversion and opacity parsing on a styled element's
 * attributes.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.FloatHolder;
import org.junit.Test;
import pdf.Transform2D;

public class StyleUtilsTest {
    @Test
    public void appliesTransformFunctionsInOrder() {
        StyledElement element = new StyledElement("g", 0);
        element.attributes.put("transform", "translate(40, 20) scale(2) rotate(90)");
        Transform2D t = StyleUtils.parseTransform(null, element, "transform", null);
        // The point (1, 0) is rotated to (0, 1), scaled to (0, 2), then moved 30 by 15 points.
        assertEquals(30f, t.a * 1 + t.c * 0 + t.e, 1e-4f);
        assertEquals(17f, t.b * 1 + t.d * 0 + t.f, 1e-4f);
    }

    @Test
    public void convertsLengthsToPoints() {
        StyledElement element = new StyledElement("rect", 0);
        element.attributes.put("width", "2.54cm");
        element.attributes.put("height", "8px");
        // 2.54 cm is one inch, which is 72 points; 8 px at 96 per inch is 8 × 72 / 96 = 6 points.
        assertEquals(72f, StyleUtils.toPixelsOrDefault(null, element, "width", -1f), 1e-3f);
        assertEquals(6f, StyleUtils.toPixelsOrDefault(null, element, "height", -1f), 1e-3f);
        // An attribute that is absent gives back the default passed in.
        assertEquals(-1f, StyleUtils.toPixelsOrDefault(null, element, "x", -1f), 0f);
        FloatHolder opacity = new FloatHolder();
        // A percentage is divided by 100, so 40% becomes 0.4.
        assertTrue(StyleUtils.parseOpacity("40%", opacity));
        assertEquals(0.4f, opacity.value, 1e-6f);
    }
}
