/*
 * Exposes the inherited run text through getText without changing it.
 */
package app.render;

/**
 * A run of plain drawing text.
 */
public final class PlainRun extends RunBase {
    public final String getText() {
        return this.text;
    }
}
