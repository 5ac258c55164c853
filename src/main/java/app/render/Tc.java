/*
 * Holds an angle and normalises raw angles into one turn.
 */
package app.render;

/**
 * A rotation of a, in 60000ths of a degree.
 */
public final class Tc {
    public final double a;

    public Tc(double angle) {
        this.a = angle;
    }

    /** The angle brought into [0, 21600000), a whole turn. */
    public static int c(double angle) {
        // The remainder keeps the sign, so a negative angle gets one turn added: -60000 becomes
        // 21540000. The final % turns a value that rounds up to a full turn into 0.
        double turn = 21600000.0;
        double normal = angle % turn;
        return (int) Math.round(normal < 0 ? normal + turn : normal) % 21600000;
    }
}
