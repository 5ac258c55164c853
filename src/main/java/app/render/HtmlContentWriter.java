/*
 * Streams a document's HTML through one TextWriter that every write method shares, so the calls
 * must go writeHead, writeBody, writeTail in that order to form one page. The head declares the
 * charset that the writer itself encodes with, and adds a title only when the document has one.
 * The body walks sections and their paragraphs, escaping text unless a piece is marked raw. Only
 * writeHead reads the standalone flag, so the flag must be set before that call.
 */
package app.render;

import pdf.ByteSink;
import pdf.TextWriter;

/**
 * Writes a document as one HTML file: the head with the encoding and title, the paragraphs of
 * every section, and the end.
 */
public final class HtmlContentWriter {
    public final Document document;
    public final MhtmlOptions options;
    public final WriterContext context;
    public final ResourceCollector resources;
    /**
     * Whether the file stands alone, with a doctype; false when it is a part of a message.
     */
    public boolean standalone = true;
    private final TextWriter out;

    public HtmlContentWriter(Document document, ByteSink stream, Object fonts, MhtmlOptions options, WriterContext context,
            ResourceCollector resources, Object images) {
        this.document = document;
        this.options = options;
        this.context = context;
        this.resources = resources;
        // The text bytes and the charset named in the head's meta element both come from
        // options.encoding, so the declared and actual encodings agree.
        this.out = new TextWriter(stream, options.encoding.encoding);
    }

    public final void writeHead() {
        if (this.standalone) {
            this.out.writeLine("<!DOCTYPE html>");
        }
        this.out.writeLine("<html>");
        this.out.writeLine("<head>");
        this.out.writeLine("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + this.options.encoding.charset.webName + "\" />");
        String title = this.document.properties.getTitle();
        if (title != null) {
            this.out.writeLine("<title>" + escape(title) + "</title>");
        }
        this.out.writeLine("</head>");
    }

    /**
     * Each paragraph of each section becomes a p element; markup written raw is kept as it is.
     */
    public final void writeBody() {
        this.out.writeLine("<body>");
        for (Section section : this.document.sections) {
            // A section with no body writes nothing.
            if (section.body == null) {
                continue;
            }
            for (Object item : section.body.items) {
                // Items that are not paragraphs produce no output at all.
                if (item instanceof Paragraph) {
                    StringBuilder p = new StringBuilder("<p>");
                    for (Object child : ((Paragraph) item).children) {
                        if (child instanceof TextPiece) {
                            TextPiece piece = (TextPiece) child;
                            p.append(piece.raw ? piece.text : escape(piece.text));
                        } else if (child instanceof Node) {
                            p.append(escape(((Node) child).getText()));
                        }
                    }
                    this.out.writeLine(p.append("</p>").toString());
                }
            }
        }
        this.out.writeLine("</body>");
    }

    public final void writeTail() {
        this.out.writeLine("</html>");
    }

    private static String escape(String text) {
        // & is replaced first so that the & in the later &lt; and &gt; is not escaped again: a<b &
        // c becomes a&lt;b &amp; c. Quotes are left as they are.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
