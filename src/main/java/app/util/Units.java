/*
 * Holds a single static conversion.
 */
package app.util;

/**
 * Length unit conversion.
 */
public final class Units {
    private Units() {
    }

    /**
     * Points to twips (1/20 point), rounded.
     */
    public static int convert(double points) {
        // 10.5 points give 210 twips, and 0.03 gives 0.6, which rounds to 1.
        return (int) Math.round(points * 20);
    }
}
