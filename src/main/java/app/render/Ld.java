/*
 * Builds an arc from a line and a diameter. It places the centre on the chord's perpendicular
 * bisector and measures both end angles from that centre.
 */
package app.render;

import pdf.MapUtil;

/**
 * A circular arc through the ends of a line: a its centre (packed), b the circle's diameter, c and
 * d the angles (radians) of the line's start and end seen from the centre, e whether it runs from
 * c to d the positive way.
 */
public final class Ld {
    public final long a;
    public final float b;
    public final double c;
    public final double d;
    public final boolean e;

    /**
     * The arc of the circle with the diameter through the line's ends; centreLeft puts the centre
     * to the left of the line (seen from its start), negative reverses the direction.
     */
    public Ld(Jd line, float diameter, boolean centreLeft, boolean negative) {
        // The start's x is the float whose bits are the low 32 bits of line.a.
        float startX = Float.intBitsToFloat((int) line.a);
        float startY = MapUtil.getY(line.a);
        float endX = Float.intBitsToFloat((int) line.b);
        float endY = MapUtil.getY(line.b);
        double chord = Math.hypot(endX - startX, endY - startY);
        double radius = diameter / 2.0;
        // This is the distance from the chord's midpoint to the centre; Math.max keeps it 0 when
        // the diameter is shorter than the chord, which puts the centre on the midpoint. Example:
        // ends (0,0) and (2,0) with diameter 2 give offset 0, centre (1,0), c = pi and d = 0.
        double offset = Math.sqrt(Math.max(radius * radius - chord * chord / 4, 0));
        // The unit normal is the chord direction turned a quarter turn, (-dy, dx)/chord; for a
        // zero-length line it is zero, so the centre is the start point.
        double normalX = chord == 0 ? 0 : -(endY - startY) / chord;
        double normalY = chord == 0 ? 0 : (endX - startX) / chord;
        double side = centreLeft ? offset : -offset;
        float centreX = (float) ((startX + endX) / 2.0 + normalX * side);
        float centreY = (float) ((startY + endY) / 2.0 + normalY * side);
        this.a = MapUtil.pack(centreX, centreY);
        this.b = diameter;
        this.c = Math.atan2(startY - centreY, startX - centreX);
        this.d = Math.atan2(endY - centreY, endX - centreX);
        // e is centreLeft XOR negative, so setting both flags leaves the direction as with
        // neither.
        this.e = centreLeft != negative;
    }
}
