/*
 * Measures a one-row table with LayoutMeasurer. A helper builds a table state holding one row of
 * two linked cells, and only the first cell has a layout result. The tests check the measured size
 * inside a text box and the null result outside one.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LayoutMeasurerTest {
    private static LayoutState table(boolean textBox) {
        LayoutState table = new LayoutState();
        table.data.txbx = textBox;
        table.data.wrapping = true;
        table.data.font = Font.fromValue(300);
        RowNode row = new RowNode();
        row.parent = table;
        row.props = new Grid();
        table.head = row;
        LayoutNode2 cell = new LayoutNode2();
        LayoutNode2 end = new LayoutNode2();
        for (LayoutNode2 c : new LayoutNode2[] {cell, end}) {
            c.parent = row;
            c.endCoord = 1;
            c.content = new CellContent();
            c.props = new CellProps();
        }
        cell.next = end;
        // Both links of the first cell point to the end cell, so the row's chain closes on itself
        // in either direction.
        cell.previous = end;
        cell.layoutResult = new Version2(100, 200, 120, 1);
        row.head = cell;
        return table;
    }

    @Test
    public void measuresASimpleTextBoxTableFromItsCells() {
        Version2 size = new LayoutMeasurer().measure(table(true));
        // The width comes straight from the first cell's layout result.
        assertEquals(100, size.major);
        // The at-least height of 300 lifts the cells' 200.
        assertEquals(300, size.revision);
        assertEquals(300, size.minor);
    }

    @Test
    public void givesNothingForATableOutsideATextBox() {
        assertNull(new LayoutMeasurer().measure(table(false)));
    }
}
