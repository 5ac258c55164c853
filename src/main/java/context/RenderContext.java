/*
 * Carries the settings shape effects are drawn with. getSource exposes the host to code that sees
 * this only as a Host, and mode returns the render mode.
 */
package context;

/**
 * What shape effects are drawn with: the host (an EffectHost), the area drawn (a Bounds), the units
 * per point of the shapes, whether effects are made into images, and the render mode (0 draft, no
 * blurring; 2 full).
 */
public class RenderContext implements app.core.Host {
    public Object host;
    public Object bounds;
    /**
     * Defaults to one unit per point.
     */
    public int resolution = 1;
    public boolean rasterize;
    public int renderMode;

    public int mode() {
        return this.renderMode;
    }

    @Override
    public Object getSource() {
        return this.host;
    }
}
