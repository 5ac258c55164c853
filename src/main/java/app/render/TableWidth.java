/*
 * Width measure whose constructor takes the unit type first, while Measure is given the value
 * first.
 */
package app.render;

/**
 * A table width, or the spacing between its cells, as a row gives it. Widths read from a Word
 * binary file keep its unit types: 0 nil, 1 auto, 2 fiftieths of a percent, 3 twips.
 */
public final class TableWidth extends Measure {
    public TableWidth(int type, int value) {
        super(value, type);
    }

    /**
     * A width of the Word versions before 97, which are always in twips.
     */
    public static TableWidth fromLegacy(short width) {
        // A legacy width of 1440 becomes type 3, value 1440; a negative short stays negative and
        // fails isValid.
        return new TableWidth(3, width);
    }

    /**
     * Whether the unit type is known and the value not negative.
     */
    public boolean isValid() {
        return this.type >= 0 && this.type <= 3 && this.value >= 0;
    }
}
