/*
 * Keeps the source object given at construction; it cannot be replaced.
 */
package app.render;

/**
 * Makes document parts from a source.
 */
public final class PartFactory {
    public final Object source;

    public PartFactory(Object source) {
        this.source = source;
    }
}
