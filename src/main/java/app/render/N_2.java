/*
 * Holds a tab, a space and a carriage return as shared string constants.
 */
package app.render;

/**
 * Special characters as strings: e tab, q space, k carriage return.
 */
public final class N_2 {
    public static final String e = "\t";
    public static final String q = " ";
    public static final String k = "\r";
}
