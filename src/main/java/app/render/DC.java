/*
 * Declares the single method D, through which a fill is passed to an implementing object.
 */
package app.render;

/**
 * Something that can be given a fill.
 */
public interface DC {
    void D(X7 fill);
}
