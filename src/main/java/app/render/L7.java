/*
 * Static factory for preset shape geometry; the class cannot be instantiated.
 */
package app.render;

/**
 * Shape geometry helpers.
 */
public final class L7 {
    private L7() {
    }

    /** The geometry of the preset shape of the name, such as "blockArc". */
    public static M7 o(String preset) {
        // Each call makes a new M7 with only preset set; the name is not checked here.
        M7 geometry = new M7();
        geometry.preset = preset;
        return geometry;
    }
}
