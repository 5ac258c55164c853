/*
 * Holds the pitch names in code order, built once; the private constructor keeps the class from
 * being instantiated.
 */
package app.render;

import lookup.CodeTable;

/**
 * The w:pitch values of a font table by pitch code.
 */
public final class PitchNames {
    public static final CodeTable TABLE = new CodeTable("default", "fixed", "variable");

    private PitchNames() {
    }
}
