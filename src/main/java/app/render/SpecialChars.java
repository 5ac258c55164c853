/*
 * basic is the no-break space U+00A0 and alternate is a plain space.
 */
package app.render;

/**
 * Texts of special symbols.
 */
public abstract class SpecialChars {
    public static final String basic = "\u00A0";
    public static final String alternate = " ";
}
