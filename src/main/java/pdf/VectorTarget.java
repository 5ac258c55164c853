package pdf;

import app.render.XmlWriter;

/**
 * The exporter of HTML output; the head it writes ends where the body begins.
 */
public class VectorTarget extends DocumentExporter {
    public VectorTarget(XmlWriter writer, Document document, int kind) {
        super(writer, document, kind);
    }

    public void beginBody() {
        XmlWriter xml = (XmlWriter) this.writer;
        xml.startElement("head");
        xml.startElement("meta");
        xml.writeAttribute("charset", "utf-8");
        xml.closeElement(false);
        String title = this.document != null ? ((Document) this.document).title : null;
        xml.writeOptionalText("title", title);
        xml.closeElement(false);
    }
}
