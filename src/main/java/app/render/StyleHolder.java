/*
 * Effect holding a list level that starts at 1, a list style and a StyleInfo that getStyle creates
 * on first call for the owner's document and reuses afterwards.
 */
package app.render;

import core.Host;

public final class StyleHolder extends EffectBase {
    public int level;
    public ListStyleInfo listStyle;
    public StyleInfo style;

    public StyleHolder(Host section) {
        super(section);
        this.level = 1;
    }

    public final StyleInfo getStyle() {
        if (this.style == null) {
            this.style = new StyleInfo(getOwner().getDocument());
        }
        return this.style;
    }
}
