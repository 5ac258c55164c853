/*
 * Holds the view kind, zoom kind, two page display switches and a zoom percent that starts at 100.
 */
package app.render;

/**
 * How the document is shown when opened: the view kind, the zoom and the page display switches.
 */
public final class ViewSettings {
    public int kind;
    public int zoomKind;
    public boolean showBackground;
    public boolean noBounds;
    private int scale = 100;

    /**
     * The zoom in percent, kept within 10 to 500.
     */
    public final void setScale(int percent) {
        // Clamps the value, so 5 becomes 10, 800 becomes 500 and 150 stays 150.
        this.scale = Math.max(10, Math.min(500, percent));
    }

    public final int getScale() {
        return this.scale;
    }
}
