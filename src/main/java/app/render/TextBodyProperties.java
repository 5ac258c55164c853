/*
 * Plain holder of a diagram text layout's numeric settings, all public and defaulting to zero,
 * with a helper that parses optional numeric attributes.
 */
package app.render;

import pdf.AttributeMap;

/**
 * How a diagram's text layout places text: rotation, alignment and anchoring of parent and child
 * text, the level bullets start at, line spacing and space after (in percent) and block direction.
 */
public final class TextBodyProperties {
    public int autoTextRotation;
    public int parentAlignment;
    public int childAlignment;
    public int startBulletLevel;
    public int parentAnchorHorizontal;
    public int childAnchorHorizontal;
    public int parentAnchorVertical;
    public int childAnchorVertical;
    public int textBlockDirection;
    public double childSpaceAfter;
    public double parentSpaceAfter;
    public double childLineSpacing;
    public double parentLineSpacing;

    /**
     * The attribute as a number, or defaultValue when it is missing or not a number.
     */
    public static double readDouble(AttributeMap attributes, String name, double defaultValue) {
        // The presence check comes first, so a missing attribute never reaches the parser; a
        // present value that is not numeric, such as "abc", also falls back to defaultValue.
        if (attributes.indexOf(name) < 0) {
            return defaultValue;
        }
        try {
            return Double.parseDouble((String) attributes.get(name));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
