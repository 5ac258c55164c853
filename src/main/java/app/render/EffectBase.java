package app.render;

import model.Host;

/**
 * Base of shapes and effects that belong to a host, and of style and field holders that belong
 * to a section.
 */
public abstract class EffectBase {
    public final Host owner;
    public core.Host section;

    public EffectBase(Host owner) {
        this.owner = owner;
    }

    public EffectBase(core.Host section) {
        this.owner = null;
        this.section = section;
    }

    public final core.Host getOwner() {
        return this.section;
    }
}
