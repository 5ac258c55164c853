/*
 * Static helpers, each changing only the objects passed in and keeping no state of its own.
 */
package app.render;

/**
 * Layout steps: linking the marks of a field, and moving chain segments.
 */
public final class XpsStep {
    /**
     * Links the marks of one field to its start mark.
     */
    public static void linkField(FieldStart start, FieldSeparator separator, FieldEnd end) {
        // The separator is optional and is linked only when present; the end is always linked, so
        // it must not be null.
        if (separator != null) {
            separator.start = start;
        }
        end.start = start;
    }

    /**
     * Drops a flip of 0 (none), the default, from a shape's properties.
     */
    public static void apply(PropertyMap properties) {
        // Integer.valueOf(0).equals compares by value and is false for a missing or non-Integer
        // entry, so only an Integer 0 under key 4096 is removed.
        if (Integer.valueOf(0).equals(properties.get(4096))) {
            properties.remove(4096);
        }
    }

    /**
     * Moves the segment back to the start of its column; with keepLayout unset its layout is
     * redone.
     */
    public static void resetStart(ChainWidget segment, boolean keepLayout) {
        // The offset is always reset; the flags are reset only when the layout is not kept.
        segment.offset = 0;
        if (!keepLayout) {
            segment.resetFlags(1);
        }
    }
}
