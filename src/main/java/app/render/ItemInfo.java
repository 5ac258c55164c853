/*
 * Abstract base whose subclasses report their kind as an int.
 */
package app.render;

/**
 * An item of some kind.
 */
public abstract class ItemInfo {
    public abstract int getKind();
}
