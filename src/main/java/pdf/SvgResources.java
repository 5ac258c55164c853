package pdf;

/**
 * What SVG outputs share; embedded outputs go inside another document.
 */
public final class SvgResources {
    public final boolean embedded;

    public SvgResources(boolean embedded) {
        this.embedded = embedded;
    }
}
