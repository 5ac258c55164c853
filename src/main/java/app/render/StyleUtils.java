/*
 * Reads size, opacity and transform attributes of a styled element into numbers and matrices.
 * applySizes resolves width, height and their minimums through resolveLength, which turns
 * percentages into fractions of the parent found on the context's element stack. toPixelsOrDefault
 * and parseOpacity parse a number with an optional unit through LENGTH_PATTERN. parseTransform
 * folds each command found by TRANSFORM_PATTERN into one Transform2D. Every switch tests indexes
 * from UNIT_NAMES, so that table's order must not change.
 */
package app.render;

import common.FloatHolder;
import java.util.ArrayList;
import java.util.Iterator;
import pdf.BitUtil;
import pdf.ControlList;
import pdf.ControlWordTable;
import pdf.ElementCache;
import pdf.NumberParser;
import pdf.RegexGroup;
import pdf.RegexMatch;
import pdf.Strings;
import pdf.Transform2D;
import pdf.UnitConverter;

public abstract class StyleUtils {
    /**
     * Group 1 is the command name and group 2 the text inside its parentheses; text containing
     * parentheses is not matched.
     */
    public static final ElementCache TRANSFORM_PATTERN = new ElementCache("(matrix|translate|scale|rotate|skewX|skewY)\\(([^\\(\\)]+)\\)", 0);
    /**
     * Group 1 is the signed number, with or without a leading digit, and group 6 the optional
     * unit; e.g. "-.5em" gives -.5 and em, and "12" gives 12 with no unit.
     */
    public static final ElementCache LENGTH_PATTERN = new ElementCache("^((-?(\\.\\d+))|(-?\\d+(\\.\\d+)?))(em|ex|px|in|cm|mm|pt|pc|%)?$", 0);
    /**
     * Indexes 0 to 3 are size names, 4 to 12 and 19 are units (12 being the empty unit), and 13 to
     * 18 are transform commands.
     */
    public static final ControlWordTable UNIT_NAMES = new ControlWordTable(new String[]{"width", "min-width", "height", "min-height", "%", "px", "in", "cm", "mm", "pt", "pc", "em", "", "matrix", "translate", "scale", "rotate", "skewX", "skewY", "ex"});

    public static void applySizes(RenderContext context, StyledElement element) {
        element.width = resolveLength(context, element, "width", 0.0d);
        element.minWidth = resolveLength(context, element, "min-width", 0.0d);
        element.height = resolveLength(context, element, "height", 0.0d);
        element.minHeight = resolveLength(context, element, "min-height", 0.0d);
        // Each layout size takes the larger of the size and its minimum; e.g. width 80 with
        // min-width 100 lays out at 100. Unresolved sizes default to 0.
        element.layoutWidth = Math.max(element.minWidth, element.width);
        element.layoutHeight = Math.max(element.minHeight, element.height);
    }

    /**
     * Both values go through BitUtil.limit with 1.0 when defined. If both are defined the smaller
     * wins, e.g. 0.8 and 0.5 give 0.5. If only one is defined it is returned, and if neither is,
     * the result is NaN.
     */
    public static float combinedOpacity(StyledElement element, String str) {
        double opacity = element.style.getNumber("opacity");
        boolean opacityUndefined = BitUtil.isUndefined(opacity);
        if (!opacityUndefined) {
            opacity = BitUtil.limit(opacity, 1.0d);
        }
        double value = element.style.getNumber(str);
        boolean valueUndefined = BitUtil.isUndefined(value);
        if (!valueUndefined) {
            value = BitUtil.limit(value, 1.0d);
        }
        if (opacityUndefined || valueUndefined) {
            return valueUndefined ? (opacityUndefined ? Float.NaN : (float) opacity) : (float) value;
        }
        return Math.min((float) value, (float) opacity);
    }

    public static double resolveLength(RenderContext context, StyledElement element, String str, double d) {
        double parentSize;
        Declaration declaration = element.style.declarations.find(str);
        if (declaration != null) {
            // Without a context, or when the first value is not a percent (type 5), the plain
            // length is used. An undefined length falls through to the default d, so percentages
            // are never resolved without a context.
            if (context == null) {
                double length = element.style.getLength(str);
                if (!BitUtil.isUndefined(length)) {
                    return length;
                }
            } else if (declaration.expression.firstValue().type != 5) {
                double length = element.style.getLength(str);
                if (!BitUtil.isUndefined(length)) {
                    return length;
                }
            } else {
                double percent = element.style.getPercent(str);
                if (!BitUtil.isUndefined(percent)) {
                    int index = UNIT_NAMES.indexOf(str);
                    ControlList stack = context.elementStack;
                    // Width names (0, 1) measure against the parent's width and height names (2,
                    // 3) against its height; any other property name returns d.
                    if (index != 0 && index != 1) {
                        if (index != 2 && index != 3) {
                            return d;
                        }
                        stack.size();
                        // A negative percentage, an empty stack or an undefined parent size all
                        // give 0.
                        if (percent < 0.0d) {
                            return 0.0d;
                        }
                        StyledElement parent = (StyledElement) stack.peek();
                        if (parent == null) {
                            return 0.0d;
                        }
                        Viewport viewport;
                        // A parent with a viewport is measured by the viewport's height, otherwise
                        // by its layout height.
                        if (parent.hasViewport() && (viewport = parent.viewport) != null) {
                            parentSize = viewport.height;
                        } else {
                            parentSize = parent.layoutHeight;
                        }
                        if (BitUtil.isUndefined(parentSize)) {
                            return 0.0d;
                        }
                    } else {
                        stack.size();
                        if (percent < 0.0d) {
                            return 0.0d;
                        }
                        StyledElement parent = (StyledElement) stack.peek();
                        if (parent == null) {
                            return 0.0d;
                        }
                        Viewport viewport;
                        // Same choice as for heights: the viewport width when present, otherwise
                        // the parent's layout width.
                        if (parent.hasViewport() && (viewport = parent.viewport) != null) {
                            parentSize = viewport.width;
                        } else {
                            parentSize = parent.layoutWidth;
                        }
                        if (BitUtil.isUndefined(parentSize)) {
                            return 0.0d;
                        }
                    }
                    // E.g. 25 percent of a parent 400 wide gives 400 / 100 × 25 = 100.
                    return parentSize / 100.0d * percent;
                }
            }
        }
        return d;
    }

    /**
     * Reads the raw attribute, not the computed style. A missing or empty attribute gives f, text
     * that fails LENGTH_PATTERN gives 0, and a matching number is converted by its unit; an
     * unparseable number becomes 0.
     */
    public static float toPixelsOrDefault(RenderContext context, StyledElement element, String str, float f) {
        String attribute = element.getAttribute(str, null);
        if (Strings.isNotEmpty(attribute)) {
            if (attribute != null) {
                RegexMatch match = LENGTH_PATTERN.match(attribute);
                if (match.success) {
                    double number = NumberParser.parseDouble((String) match.groups().group(1).value);
                    RegexGroup unitGroup = match.groups().group(6);
                    if (Double.isNaN(number)) {
                        number = 0.0d;
                    }
                    String unit = (String) unitGroup.value;
                    int index = UNIT_NAMES.indexOf(unit);
                    // % and ex come back as the bare number. Other units end in points: in × 72,
                    // mm × 72/25.4 (about 2.835), pc × 12, pt unchanged, and px or no unit through
                    // pixelsToPoints; e.g. 2in gives 144.
                    if (index != 4 && index != 19) {
                        switch (index) {
                            case 6:
                                number *= 72.0d;
                                break;
                            case 7:
                                // centimetres continue as millimetres
                                number *= 10.0d;
                            // Reached directly for mm and by fall-through for cm, so 1cm gives 10
                            // × 2.835 ≈ 28.35.
                            case 8:
                                number *= 2.834645669291339d;
                                break;
                            case 9:
                                break;
                            case 10:
                                number *= 12.0d;
                                break;
                            case 11:
                                // em is scaled by the element's font-size length only when a
                                // context is given; without one the bare number is returned.
                                if (context != null) {
                                    number *= element.style.getLength("font-size");
                                }
                                break;
                            default:
                                number = UnitConverter.pixelsToPoints(number);
                                break;
                        }
                    }
                    return (float) number;
                }
            }
            return 0.0f;
        }
        return f;
    }

    /**
     * A missing or empty attribute returns fallback unchanged. Otherwise a new Transform2D
     * receives each command in text order. Translation parts of matrix, translate and rotate go
     * through pixelsToPoints, while scale factors and angles are used as given.
     */
    public static Transform2D parseTransform(RenderContext context, StyledElement element, String str, Transform2D fallback) {
        String attribute = element.getAttribute(str, null);
        if (Strings.isNotEmpty(attribute)) {
            Transform2D transform = new Transform2D();
            Iterator it = ((ArrayList) ElementCache.findAll(TRANSFORM_PATTERN, attribute, 0).matches).iterator();
            while (it.hasNext()) {
                RegexMatch match = (RegexMatch) it.next();
                RegexGroup commandGroup = match.groups().group(1);
                // The numbers inside the parentheses are parsed by WidgetUtils.parseFloats. Each
                // case reads only the indexes it needs, e.g. six for matrix.
                float[] values = WidgetUtils.parseFloats((String) match.groups().group(2).value, null, false);
                String command = (String) commandGroup.value;
                switch (UNIT_NAMES.indexOf(command)) {
                    case 13:
                        transform.multiply(new Transform2D(values[0], values[1], values[2], values[3], (float) UnitConverter.pixelsToPoints(values[4]), (float) UnitConverter.pixelsToPoints(values[5])));
                        break;
                    case 14:
                        // translate without a second value moves by 0 vertically.
                        transform.translate((float) UnitConverter.pixelsToPoints(values[0]), (float) UnitConverter.pixelsToPoints(values.length > 1 ? values[1] : 0.0d));
                        break;
                    case 15:
                        float scaleX = values[0];
                        // scale without a second value uses the first factor for both axes, e.g.
                        // "scale(2)" scales 2 by 2.
                        transform.scale(scaleX, values.length > 1 ? values[1] : scaleX);
                        break;
                    case 16:
                        // One value rotates about the origin. Three values rotate about the given
                        // centre by translating there, rotating, and translating back. Any other
                        // count adds nothing.
                        if (values.length == 1) {
                            transform.rotate(values[0]);
                            break;
                        } else if (values.length == 3) {
                            float centerX = (float) UnitConverter.pixelsToPoints(values[1]);
                            float centerY = (float) UnitConverter.pixelsToPoints(values[2]);
                            transform.translate(centerX, centerY);
                            transform.rotate(values[0]);
                            transform.translate(-centerX, -centerY);
                            break;
                        } else {
                            break;
                        }
                    case 17:
                        // The degrees are turned into radians by π/180 and their tangent goes into
                        // the third slot; e.g. 45 degrees gives a shear of 1.
                        transform.multiply(new Transform2D(1.0f, 0.0f, (float) Math.tan(values[0] * 0.017453292519943295d), 1.0f, 0.0f, 0.0f));
                        break;
                    case 18:
                        // skewY puts the tangent into the second slot instead of the third.
                        transform.multiply(new Transform2D(1.0f, (float) Math.tan(values[0] * 0.017453292519943295d), 0.0f, 1.0f, 0.0f, 0.0f));
                        break;
                    default:
                        // Unknown command names log a warning and are skipped, leaving the
                        // transform as built so far.
                        Strings.warn("'{0}' is unexpected matrix command and will be ignored", command);
                        context.getClass();
                        break;
                }
            }
            return transform;
        }
        return fallback;
    }

    public static boolean parseOpacity(String str, FloatHolder holder) {
        // The holder is reset to 0 first, so a false return always leaves 0 in it.
        holder.value = 0.0f;
        if (str != null) {
            RegexMatch match = LENGTH_PATTERN.match(str);
            if (match.success) {
                double number = NumberParser.parseDouble((String) match.groups().group(1).value);
                RegexGroup unitGroup = match.groups().group(6);
                if (Double.isNaN(number)) {
                    number = 0.0d;
                }
                String unit = (String) unitGroup.value;
                int index = UNIT_NAMES.indexOf(unit);
                // A percent returns number / 100 without a range check, so 40% gives 0.4 and 150%
                // gives 1.5. A number without a unit is accepted only from 0 to 1, with 1 matched
                // within 1e-10. Any other unit or value returns false.
                if (index != 4) {
                    if (index == 12 && (BitUtil.isZero(number) || BitUtil.nearlyEqual(number, 1.0d, 1.0E-10d) || number > 0.0d && number < 1.0d)) {
                        holder.value = (float) number;
                        return true;
                    }
                } else {
                    holder.value = (float) (number / 100.0d);
                    return true;
                }
            }
        }
        return false;
    }
}
