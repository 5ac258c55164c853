/*
 * Marks its kind of math element only through getType, which returns 26.
 */
package app.render;

/**
 * Scripts before their base.
 */
public final class PreSubSupElement extends MathAlignProperty {
    @Override
    public final int getType() {
        return 26;
    }
}
