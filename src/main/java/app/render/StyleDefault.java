/*
 * Base for style property definitions whose starting value and accepted values are chosen by a
 * kind number given to the constructor, with false passed as the parent's second argument.
 * toPixels turns a style value into a number: percent values are scaled against a given size, and
 * other values go through LengthConverter.toAbsolute.
 */
package app.render;

import pdf.BitUtil;

public abstract class StyleDefault extends StyleProperty {
    public StyleDefault(String str, int i) {
        super(str, false, initialValue(i), allowedValues(i));
    }

    // Initial value for each kind of property definition.
    private static StyleKeyword initialValue(int kind) {
        // Kinds 4 and 5 start with no value, and kinds outside 1 to 6 start at ZERO, like kind 1.
        switch (kind) {
            case 1:
                return StyleValue.ZERO;
            case 2:
                return StyleValue.NORMAL;
            case 3:
                return StyleValue.NONE;
            case 4:
                return null;
            case 5:
                return null;
            case 6:
                return StyleValue.NONE;
            default:
                return StyleValue.ZERO;
        }
    }

    // Values accepted by each kind of property definition.
    private static ValueMatcher allowedValues(int kind) {
        // Kind 1 takes auto, lengths or percentages; kind 4 takes a colour or transparent; kinds
        // outside 1 to 6 take any number or integer.
        switch (kind) {
            case 1:
                return CharUtil.anyOf(CharUtil.single(StyleValue.AUTO), CharUtil.LENGTH, CharUtil.PERCENTAGE);
            case 2: {
                StyleKeyword normal = StyleValue.NORMAL;
                return CharUtil.anyOf(CharUtil.keywords(StyleValue.SMALLER, normal, StyleValue.LARGER), CharUtil.NUMBER);
            }
            case 3: {
                StyleKeyword none = StyleValue.NONE;
                return CharUtil.keywords(none, StyleValue.DISC, StyleValue.CIRCLE, StyleValue.SQUARE, StyleValue.BOX, StyleValue.DECIMAL, StyleValue.CHECK, StyleValue.DIAMOND, StyleValue.LOWER_ALPHA, StyleValue.UPPER_ALPHA);
            }
            case 4: {
                ValueMatcher transparent = CharUtil.single(StyleValue.TRANSPARENT);
                return CharUtil.anyOf(CharUtil.COLOR, transparent);
            }
            case 5:
                return CharUtil.TEXT;
            case 6:
                return CharUtil.keywords(StyleValue.DECIMAL_LEADING_ZERO, StyleValue.NONE, StyleValue.DECIMAL, StyleValue.LOWER_ROMAN, StyleValue.UPPER_ROMAN, StyleValue.LOWER_GREEK, StyleValue.UPPER_GREEK, StyleValue.LOWER_LATIN, StyleValue.UPPER_LATIN, StyleValue.ARMENIAN, StyleValue.GEORGIAN, StyleValue.HEBREW, StyleValue.CJK_IDEOGRAPHIC, StyleValue.HIRAGANA, StyleValue.KATAKANA, StyleValue.HIRAGANA_IROHA, StyleValue.KATAKANA_IROHA, StyleValue.ARABIC_INDIC, StyleValue.BENGALI, StyleValue.DEVANAGARI, StyleValue.THAI, StyleValue.LAO, StyleValue.TAMIL, StyleValue.KOREAN, StyleValue.UPPER_ALPHA, StyleValue.LOWER_ALPHA);
            default:
                return CharUtil.anyOf(CharUtil.NUMBER, CharUtil.INTEGER);
        }
    }

    public static double toPixels(StyleValue value, double d) {
        // Type 5 is a percent of d, e.g. 50 percent of 300 gives 150. Any other type ignores d and
        // uses its absolute length.
        if (value.type != 5) {
            d = LengthConverter.toAbsolute(value);
            // -Double.MAX_VALUE marks a value without an absolute length
            if (BitUtil.nearlyEqual(d, -1.7976931348623157E308d, 1.0E-10d)) {
                return 0.0d;
            }
        } else {
            d = (((PercentValue) value).percent * d) / 100.0d;
        }
        return d;
    }
}
