/*
 * Save settings for every output format, with layout and render options shared by all, and
 * abstract methods for the format's save number and format.
 */
package app.render;

import pdf.RenderOptions;

/**
 * Settings shared by the save options of every output format.
 */
public abstract class SaveOptionsBase {
    public Angle format;
    public final LayoutSettings layoutSettings = new LayoutSettings();
    public final RenderOptions renderOptions = new RenderOptions();

    public abstract int getSaveFormat();

    public abstract Angle getFormat();
}
