package pdf;

import app.render.XmlWriter;

/**
 * The device SVG pages are rendered on: start writes the svg element, render has the pages drawn
 * through an SvgPainter, and finish writes the definitions and the pages, one under the other.
 */
public final class SvgWriter extends RenderTarget {
    public final SvgOptions options;
    public final SvgExporter exporter;
    public final SvgPainter painter;

    public SvgWriter(Stream stream, SvgOptions options, FontSource fonts, SvgResources resources) {
        this.options = options;
        Document document = new Document();
        document.title = options.generator;
        document.embedImages = options.imageMode == 0;
        SvgExporter exporter = new SvgExporter(new XmlWriter(stream, options.indent), document, 0);
        exporter.options = new ExportMode(this);
        exporter.options.fontMode = options.embedFonts ? 0 : 1;
        exporter.options.embedded = resources.embedded;
        exporter.fontNamer = new NameProvider(exporter, 3);
        exporter.clipNamer = new NameProvider(exporter, 4);
        exporter.imageCache = new ElementCache(false);
        exporter.imageCache.data = new ImageList();
        exporter.fontSource = fonts != null ? fonts : new FontSource(new byte[0]);
        this.exporter = exporter;
        RenderState state = new RenderState();
        state.target = exporter;
        state.exporter = exporter;
        this.painter = new SvgPainter(exporter, state) {
        };
    }

    public void start() {
        this.painter.writeHeader();
    }

    public void render(PageVisitor context) {
        context.visit(this.painter);
    }

    public void finish() {
        this.painter.writeContent();
    }
}
