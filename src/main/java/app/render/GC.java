/*
 * An interface requiring a single method, e, that returns an h3_2 value.
 */
package app.render;

/**
 * Something that knows the fonts of its document.
 */
public interface GC {
    h3_2 e();
}
