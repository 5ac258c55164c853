/*
 * A mutable holder shared while rendering; pages starts empty, and the list itself is never
 * replaced.
 */
package pdf;

/**
 * State of a document being rendered page by page: the output mode (0 SVG, others HTML), the
 * size in pixels so far, the target and exporter, the page being drawn and the pages done.
 */
public final class RenderState {
    public int mode;
    public int width;
    public int height;
    public Object target;
    public Object exporter;
    public RenderedPage currentPage;
    public final java.util.ArrayList<RenderedPage> pages = new java.util.ArrayList<>();
}
