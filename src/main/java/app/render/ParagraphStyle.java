/*
 * A keyed property store for a drawing text paragraph, with its own run defaults, bullet and, for
 * OpenDocument, a paragraph format bag.
 */
package app.render;

/**
 * The properties of a drawing text paragraph: keyed values (key 0 its list level), the defaults
 * of its runs and its bullet.
 */
public final class ParagraphStyle extends PropertyStore {
    public RunProps runDefaults = new RunProps();
    public BulletStyle bullet;
    /**
     * For the paragraph style of an OpenDocument import, the paragraph format it gives.
     */
    public PropertyBag properties;

    public final int getLevel() {
        Object level = get(0);
        // Level 0 when key 0 is unset or holds something that is not an Integer.
        return level instanceof Integer ? (Integer) level : 0;
    }

    public final RunProps getRunDefaults() {
        return this.runDefaults;
    }

    public final BulletStyle getBullet() {
        return this.bullet;
    }

    public final void setBullet(BulletStyle bullet) {
        this.bullet = bullet;
    }

    @Override
    public ParagraphStyle copy() {
        ParagraphStyle copy = (ParagraphStyle) super.copy();
        // runDefaults is replaced by its own copy, so edits to one style's run defaults do not
        // show in the other.
        copy.runDefaults = this.runDefaults.copy();
        return copy;
    }
}
