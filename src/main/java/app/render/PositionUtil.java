/*
 * Stores a single floating-table position value on the layout properties through setProperty,
 * under whichever id the caller passes.
 */
package app.render;

/**
 * Sets the position of a floating table.
 */
public abstract class PositionUtil {
    /**
     * Sets the horizontal (4170) or vertical (4190) position in twips; an alignment set with it
     * (4180, 4200) still takes precedence when the table is placed.
     */
    public static void setPosition(LayoutProps props, int id, int position) {
        // Neither id nor position is checked here; both go through as given.
        props.setProperty(id, position);
    }
}
