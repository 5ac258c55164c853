/*
 * A plain holder of a body's text direction, layout type and insets. All start at false or 0, as
 * in the shared NONE instance.
 */
package app.render;

/**
 * Layout properties of a body: how its content is laid out and its start and end insets in EMU.
 */
public class BodyProperties extends PropertyStore {
    /** No properties set. */
    public static final BodyProperties NONE = new BodyProperties();

    public boolean vertical;
    public int layoutType;
    public int insetStart;
    public int insetEnd;

    public final int getLayoutType() {
        return this.layoutType;
    }

    public final int getInsetStart() {
        return this.insetStart;
    }

    public final int getInsetEnd() {
        return this.insetEnd;
    }

    /**
     * Whether text runs from top to bottom.
     */
    public final boolean isVertical() {
        return this.vertical;
    }
}
