package pdf;

/**
 * Metrics of one glyph: its advance width in font units.
 */
public final class ToggleSettings {
    public int width;

    public ToggleSettings(int width) {
        this.width = width;
    }
}
