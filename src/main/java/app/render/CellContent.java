/*
 * Single flag, false by default, that tells whether the cell sizes itself to its content.
 */
package app.render;

/**
 * What a table cell of the layout holds, and whether it sizes itself to that.
 */
public final class CellContent {
    public boolean autoSized;

    public final boolean isAutoSized() {
        return this.autoSized;
    }
}
