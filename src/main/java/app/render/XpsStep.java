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
}
