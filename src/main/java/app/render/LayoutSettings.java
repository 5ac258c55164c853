package app.render;

import pdf.RenderTarget;

/**
 * How pages are laid out for an output.
 */
public final class LayoutSettings {
    public int mode;

    public final LayoutContext createContext(RenderTarget target, boolean measureOnly) {
        return new LayoutContext(target, this.mode, measureOnly);
    }
}
