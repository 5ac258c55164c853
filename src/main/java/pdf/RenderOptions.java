/*
 * A mutable option holder in which strict starts as false.
 */
package pdf;

/**
 * Options of a page rendering.
 */
public final class RenderOptions {
    public boolean strict;
}
