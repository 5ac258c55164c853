package app.render;

/**
 * Links the marks of one field to its start mark.
 */
public final class XpsStep {
    public static void linkField(FieldStart start, FieldSeparator separator, FieldEnd end) {
        if (separator != null) {
            separator.start = start;
        }
        end.start = start;
    }

    /**
     * Drops a flip of 0 (none), the default, from a shape's properties.
     */
    public static void apply(PropertyMap properties) {
        if (Integer.valueOf(0).equals(properties.get(4096))) {
            properties.remove(4096);
        }
    }
}
