/*
 * Carries the formatting for one table part. kind and name are fixed when the object is made, and
 * position and the property groups are filled in later, so any of them may still be null.
 */
package app.render;

/**
 * The formatting a table style gives to one kind of table part (first row, last column, ...).
 */
public final class StyleUpdate {
    public final int kind;
    public final String name;
    public Position position;
    public PropertySet properties;
    public ValueSink valueProps;
    public LayoutProps rowLayout;
    public LayoutProps cellLayout;

    public StyleUpdate(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}
