package pdf;

/**
 * Options given to a rendering.
 */
public final class RenderOptions {
    public boolean strict;
}
