/*
 * Mutable holder of one Paint, null until a caller assigns it.
 */
package pdf;

/**
 * The fill pattern in force while drawing PCL: none until one is set.
 */
public final class PatternState {
    public Paint pattern;
}
