/*
 * Preferred width of a cell; the constructor takes the type first and hands it to Measure after
 * the value, the reverse of Measure's order.
 */
package app.render;

/**
 * The preferred width of a table cell: its unit type as \clftsWidth gives it (0 nil, 1 auto, 2
 * fiftieths of a percent, 3 twips) and its value.
 */
public final class CellWidth extends Measure {
    public CellWidth(int type, int value) {
        super(value, type);
    }
}
