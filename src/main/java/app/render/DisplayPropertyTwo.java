/*
 * Style rule that sets "display" to CssValues.DISPLAY_VALUE and ignores the text flags.
 */
package app.render;

public final class DisplayPropertyTwo extends StyleRule {
    @Override
    public final void apply(TextFlags tf, StyleTarget style) {
        style.set(new StyleProperty("display", CssValues.DISPLAY_VALUE));
    }
}
