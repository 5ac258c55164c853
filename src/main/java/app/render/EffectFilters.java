/*
 * Blurs an image in place through the editor. When the settings give a colour, every fully
 * transparent pixel is filled with it first. The blur radius is the settings' radius rounded to
 * whole pixels.
 */
package app.render;

import graphics.ImageEditor;

/**
 * The image filters of a blur.
 */
public final class EffectFilters {
    private final BlurSettings settings;

    private EffectFilters(BlurSettings settings) {
        this.settings = settings;
    }

    public static EffectFilters create(BlurSettings settings, Theme theme) {
        return new EffectFilters(settings);
    }

    /**
     * Blurs the image in place; the format and options of a later encoding are not needed here.
     */
    public void apply(ImageEditor editor, int format, Object options) {
        // With no colour set, the image is only blurred.
        if (this.settings.color != null) {
            int fill = this.settings.color.value;
            // argb >>> 24 is the alpha byte. For example, 0x00FF0000 gives 0 and takes the fill,
            // while 0x80FF0000 gives 128 and is kept.
            editor.applyOp(argb -> argb >>> 24 == 0 ? fill : argb);
        }
        // Rounds half up: a radius of 2.5 gives 3 and 2.4 gives 2.
        editor.blur((int) Math.round(this.settings.radius));
    }
}
