package app.render;

import model.Host;

/**
 * Base of shapes and effects that belong to a host.
 */
public abstract class EffectBase {
    public final Host owner;

    public EffectBase(Host owner) {
        this.owner = owner;
    }
}
