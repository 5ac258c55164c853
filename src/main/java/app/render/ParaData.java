/*
 * Holds what a table knows about an enclosing text box. font starts as Font.ZERO and extra stays
 * null until set.
 */
package app.render;

import pdf.IntList;

/**
 * What a table knows about the text box it may sit in: whether it does, whether its text wraps,
 * its height rule, whether it has a fixed layout and the grid column widths it was given.
 */
public final class ParaData {
    public boolean txbx;
    public boolean wrapping;
    public Font font = Font.ZERO;
    public boolean fixed;
    public IntList extra;
}
