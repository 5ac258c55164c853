/*
 * All three strings are mutable and stay null until the drawing text is read into them.
 */
package app.render;

/**
 * A field in drawing text, such as a chart label's CELLRANGE: its field name, the text shown and
 * its id.
 */
public final class FieldRun extends RunBase {
    public String fieldName;
    public String displayText;
    public String id;
}
