/*
 * Ties together the parsing of one Word XML part. readElement sends the current element, by its
 * local name, to a registered reader, which places nodes in container through append or
 * insertAfter and moves a cursor. resolveId maps relationship ids to targets. With an empty
 * handler map, every element is skipped.
 */
package app.render;

import java.util.HashMap;
import pdf.XmlToken;

/**
 * What the element readers of one Word XML part share: the parser, the document and the part that
 * read nodes go into, the readers of the elements by name and the part's relationships.
 */
public class ReaderContext {
    public final ParserState parser;
    public final DocumentSource document;
    /**
     * The part that appended nodes go into.
     */
    public Part container;
    public final NodeCursor cursor = new NodeCursor();
    public final HashMap<String, ModelElement> handlers = new HashMap<>();
    /**
     * Relationship targets by relationship id.
     */
    public final HashMap<String, String> relationships = new HashMap<>();

    public ReaderContext(ParserState parser, DocumentSource document, Part container) {
        this.parser = parser;
        this.document = document;
        this.container = container;
    }

    public final ParserState getParser() {
        return this.parser;
    }

    /**
     * The parser, for a walk over the current element's attributes.
     */
    public final ParserState getAttributes() {
        // Returns the same parser as getParser.
        return this.parser;
    }

    public final DocumentSource getDocument() {
        return this.document;
    }

    /**
     * The target of a relationship; an id with no relationship is returned as it is.
     */
    public final String resolveId(String id) {
        // With an empty map, every id comes back unchanged.
        return this.relationships.getOrDefault(id, id);
    }

    /**
     * Reads the current element with the reader registered for its name; an element with none is
     * skipped.
     */
    public final void readElement() {
        // The current token must be an XmlToken, and its local name without a prefix is the lookup
        // key.
        ModelElement handler = this.handlers.get(((XmlToken) this.parser.token).getLocalName());
        if (handler != null) {
            handler.handleHyperlink(this);
        } else {
            this.parser.skipElement();
        }
    }

    /**
     * Appends node to the container and moves the cursor onto it.
     */
    public final void append(Node node) {
        this.container.append(node);
        this.cursor.node = node;
    }

    /**
     * Puts node right after after in its part, or first in the container when after is null; with
     * move the cursor goes onto node.
     */
    public final void insertAfter(NodeCursor cursor, Node node, Node after, boolean move) {
        // A null after, or one whose parent is not a Part, makes the container the target part.
        Part part = after != null && after.parent instanceof Part ? (Part) after.parent : this.container;
        // indexOf gives -1 when after is not among the part's children, so the node then goes
        // first, at index 0.
        part.children.add(after != null ? part.children.indexOf(after) + 1 : 0, node);
        node.parent = part;
        if (move) {
            // Moves the cursor passed in, which need not be this context's own cursor.
            cursor.node = node;
        }
    }
}
