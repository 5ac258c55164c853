/*
 * Holds the document, theme and effect options used when drawing shape effects, and counts the
 * effects that fall back to drawing without the effect, logging a warning for each.
 */
package document;

import app.render.Theme;
import java.util.logging.Logger;

/**
 * The document that shape effects are drawn for (a DocumentSource), with its theme and effect
 * options; effects it cannot draw are counted and logged.
 */
public class EffectHost {
    public Object document;
    public Theme theme;
    /**
     * Created once per host, so options() always returns this same instance.
     */
    public final EffectOptions options = new EffectOptions();
    public int unsupportedCount;

    public Theme theme() {
        return this.theme;
    }

    public EffectOptions options() {
        return this.options;
    }

    /**
     * Each call adds one to unsupportedCount and logs once, so an effect met repeatedly gives
     * repeated warnings.
     */
    public void warnUnsupported() {
        this.unsupportedCount++;
        Logger.getLogger(EffectHost.class.getName()).warning("A shape effect is not supported and is drawn without it.");
    }
}
