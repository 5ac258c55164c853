package app.render;

import java.util.ArrayList;

/**
 * Drawing properties of a table cell: its text direction (1 and 5 turn the text a quarter turn,
 * 3 the other way) and the controls drawn in it.
 */
public final class CellProps extends PropertyStore {
    public int direction;
    public final ArrayList<Object> controls = new ArrayList<>();

    public final ArrayList<Object> getControls() {
        return this.controls;
    }
}
