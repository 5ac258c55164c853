/*
 * Stores a number with a unit code and converts it to points or twips. Unit 0 marks the value as a
 * plain number and any other unit as a length.
 */
package app.render;

/**
 * A CSS length: a number and its unit; a number with no unit (unit 0) is a plain number, and
 * unit 1 is points.
 */
public class LengthValue extends StyleValue {
    public static final int IN = 2;
    public static final int CM = 3;
    public static final int MM = 4;
    public static final int PC = 5;
    public static final int PX = 6;
    public static final int EM = 7;
    public static final int EX = 8;

    public final double value;
    public final int unit;

    public LengthValue(double value, int unit) {
        // Unit 0 passes NUMBER up as the value's kind, and every other unit passes LENGTH.
        super(unit == 0 ? NUMBER : LENGTH);
        this.value = value;
        this.unit = unit;
    }

    /**
     * The length in points, or in twips when twips is set; em and ex are taken of fontSize (in
     * points), an ex being half an em.
     */
    public static double resolve(LengthValue length, double fontSize, boolean twips) {
        double perUnit;
        switch (length.unit) {
            case IN:
                perUnit = 72.0;
                break;
            case CM:
                perUnit = 72.0 / 2.54;
                break;
            case MM:
                perUnit = 72.0 / 25.4;
                break;
            case PC:
                perUnit = 12.0;
                break;
            case PX:
                perUnit = 0.75;
                break;
            case EM:
                perUnit = fontSize;
                break;
            case EX:
                perUnit = fontSize / 2.0;
                break;
            default:
                // Units 0 and 1, and any other unlisted code, count as points, so the value is
                // unchanged.
                perUnit = 1.0;
                break;
        }
        double points = length.value * perUnit;
        // Twips are rounded to the nearest whole: 2.54 cm is 72 points or 1440 twips, 12 px is 9
        // points or 180 twips, and 1 ex at 12 points is 6 points.
        return twips ? Math.round(points * 20.0) : points;
    }
}
