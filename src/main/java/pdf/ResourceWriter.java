/*
 * Emits SVG defs content through writer, which must be set before either call. exporter, kind and
 * the three name providers are only stored here.
 */
package pdf;

import app.render.XmlWriter;

/**
 * Writes the paint resources of an SVG document into its defs: gradient stops, and images
 * repeated as patterns.
 */
public final class ResourceWriter {
    public final Object exporter;
    public final int kind;
    public XmlWriter writer;
    public NameProvider gradients;
    public NameProvider clips;
    public NameProvider patterns;

    public ResourceWriter(DocumentExporter exporter, int kind) {
        this.exporter = exporter;
        this.kind = kind;
    }

    public void writeStop(RgbColor color, float offset) {
        this.writer.startElement("stop");
        this.writer.writeAttribute("offset", StreamFilter.formatNumber(offset));
        this.writer.writeAttribute("stop-color", StreamFilter.formatColor(color));
        // Opaque stops leave stop-opacity out; alpha 128 writes 128/255, about 0.502.
        if (color.alpha != 255) {
            this.writer.writeAttribute("stop-opacity", StreamFilter.formatNumber(color.alpha / 255f));
        }
        this.writer.closeElement(false);
    }

    /**
     * Writes a pattern that repeats the image, as a PNG data URI, at the size of the original
     * image when there is one, else at the size of the encoded one.
     */
    public void writeContent(byte[] encoded, byte[] original, String id) {
        // The original's size wins when it is given, so a re-encoded image is tiled at the
        // source's dimensions.
        ImageInfo info = ImageReader.readInfo(original != null ? original : encoded);
        String width = Integer.toString(info.width);
        String height = Integer.toString(info.height);
        this.writer.startElement("pattern");
        this.writer.writeAttribute("id", id);
        // userSpaceOnUse puts width and height in user units, so one tile matches the image drawn
        // inside it.
        this.writer.writeAttribute("patternUnits", "userSpaceOnUse");
        this.writer.writeAttribute("width", width);
        this.writer.writeAttribute("height", height);
        this.writer.startElement("image");
        this.writer.writeAttribute("width", width);
        this.writer.writeAttribute("height", height);
        // The href always names image/png and carries the encoded bytes, never the original.
        this.writer.writeAttribute("xlink:href", "data:image/png;base64," + HashUtil.toBase64(encoded));
        this.writer.closeElement(false);
        // Two closes, the image first and then the pattern.
        this.writer.closeElement(false);
    }
}
