package app.render;

/**
 * Layout steps: linking the marks of a field, and moving chain segments.
 */
public final class XpsStep {
    /**
     * Links the marks of one field to its start mark.
     */
    public static void linkField(FieldStart start, FieldSeparator separator, FieldEnd end) {
        if (separator != null) {
            separator.start = start;
        }
        end.start = start;
    }

    /**
     * Moves the segment back to the start of its column; with keepLayout unset its layout is
     * redone.
     */
    public static void resetStart(ChainWidget segment, boolean keepLayout) {
        segment.offset = 0;
        if (!keepLayout) {
            segment.resetFlags(1);
        }
    }
}
