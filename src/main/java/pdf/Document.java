/*
 * A mutable holder read by the exporters. resources starts as an empty ResourceMap and embedImages
 * starts true, while title and both option fields start null.
 */
package pdf;

/**
 * A document as it is exported: its title, its shared resources, the options it renders and
 * exports with, and whether its images go inside the output rather than beside it.
 */
public final class Document {
    public String title;
    public app.render.ResourceMap resources = new app.render.ResourceMap();
    public RenderOptions renderOptions;
    public ExportOptions exportOptions;
    public boolean embedImages = true;
}
