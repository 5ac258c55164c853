/*
 * Ties a flag to the owner it was created with; subclasses decide through isFlagSet whether the
 * flag is on.
 */
package app.render;

/**
 * A flag kept by an owner.
 */
public abstract class FlagProperty {
    public final FlagOwner owner;

    public FlagProperty(FlagOwner owner) {
        this.owner = owner;
    }

    public abstract boolean isFlagSet();
}
