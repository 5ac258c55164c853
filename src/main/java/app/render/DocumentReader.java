/*
 * Reads the body of a Word XML document on top of ReaderContext, which supplies the parser and the
 * append target. It implements DocumentContext for table properties readers. resolveId turns style
 * ids into numbers through styleIds. finishProperties merges a table style's cell properties into
 * props. bookmarks and revisions hold what is still open while reading goes on.
 */
package app.render;

import java.util.HashMap;

/**
 * Reads the body of a Word XML document: the styles by id, the open bookmarks and the tracked
 * changes that apply to what is read.
 */
public class DocumentReader extends ReaderContext implements DocumentContext {
    /**
     * Names of the bookmarks started and not yet ended, by annotation id.
     */
    public final HashMap bookmarks = new HashMap();
    /**
     * Holds the tracked changes open at the point being read.
     */
    public final RevisionStack revisions = new RevisionStack();
    public final StyleSheet styles;
    /**
     * Style numbers by style id.
     */
    public final HashMap<String, Integer> styleIds = new HashMap<>();

    public DocumentReader(ParserState parser, DocumentSource document, Part container, StyleSheet styles) {
        super(parser, document, container);
        this.styles = styles;
    }

    /**
     * getReader and reader both return the same parser.
     */
    public final ParserState getReader() {
        return this.parser;
    }

    @Override
    public final ParserState reader() {
        return this.parser;
    }

    public final void appendNode(Node node) {
        append(node);
    }

    public final void skipElement() {
        this.parser.skipElement();
    }

    @Override
    public final int resolveId(int kind, String id) {
        // Example: if "Heading1" maps to 3, the result is 3; a null id or an id not in the map
        // gives kind.
        Integer number = id == null ? null : this.styleIds.get(id);
        return number != null ? number : kind;
    }

    @Override
    public final void finishProperties(LayoutProps props, int type) {
        TextStyle style = this.styles.getStyle(props.getOutlineLevel(), TextStyle.NONE);
        // Props are merged only when the style found is a TableStyle of the requested type;
        // otherwise props are left as they were.
        if (style instanceof TableStyle && style.type == type) {
            props.merge(((TableStyle) style).cellProps, null);
        }
    }
}
