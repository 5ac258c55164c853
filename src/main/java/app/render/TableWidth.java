package app.render;

/**
 * A table width, or the spacing between its cells, as a row gives it.
 */
public final class TableWidth extends Measure {
    public TableWidth(int value, int type) {
        super(value, type);
    }
}
