/*
 * Declares the three steps of a fixed-page writer's output, and a helper that copies options every
 * such format shares.
 */
package app.render;

/**
 * Base of the writers of fixed-page formats: save starts the output, render draws the pages
 * into it and getMimeType ends it, giving the content type written.
 */
public abstract class DocumentWriterBase {
    public abstract void save(WriterContext context, pdf.DocumentInfo metadata);

    public abstract void render(pdf.PageVisitor context);

    public abstract MimeResult getMimeType();

    /**
     * Takes the rendering options all fixed-page formats share into settings.
     */
    public static void applyCommonOptions(pdf.PageOptions settings, pdf.RenderOptions common) {
        // With no common options, settings keep their own strict value.
        if (common != null) {
            settings.strict = common.strict;
        }
    }
}
