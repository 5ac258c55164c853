/*
 * A base that only keeps the context passed to its constructor.
 */
package app.render;

/**
 * Writes document parts into a package; f holds the save context (f.b_3) and the package (f.c).
 */
public abstract class fL {
    public final I0_2 f;

    protected fL(I0_2 context) {
        this.f = context;
    }
}
