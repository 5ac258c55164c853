/*
 * The base of formatting spans: subclasses say whether they give a colour, copy themselves, name a
 * kind and work out a colour in a render context.
 */
package app.render;

import pdf.RgbColor;

/**
 * A formatting span that may give a colour; spans of the same class compare equal.
 */
public abstract class Span {
    public abstract boolean hasColor();

    public abstract Span copy();

    public abstract int getKind();

    public abstract RgbColor toColor(RenderContext context);

    /**
     * Copies the state kept here to target; a span keeps none of its own.
     */
    public void copyTo(Span target) {
    }

    @Override
    public boolean equals(Object o) {
        // Equality looks only at the runtime class, so two spans of one class are equal whatever
        // their state, and a subclass is never equal to its parent class.
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        // The hash is the kind, so spans that report the same kind share a hash.
        return getKind();
    }

}
