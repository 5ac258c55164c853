/*
 * Holds the one flag read by ww.k: when it is set, text inside field codes is skipped.
 */
package app.render;

/**
 * Options for getting the text of a range: a leaves out field codes.
 */
public final class wI {
    public boolean a;
}
