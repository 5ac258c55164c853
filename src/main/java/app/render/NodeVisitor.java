/*
 * Turns a node walk into a set of callbacks. visit records the node as current and sets token from
 * the node's field class. It then calls processToken and scanNode, and finally hands the node to
 * the one callback that fits its class. Every default does nothing or returns 0, so subclasses
 * override only the hooks they need. The int returned decides whether the walk goes on.
 */
package app.render;

/**
 * Walks the nodes of a document in order and hands each to processToken and scanNode, with token
 * holding the node's field type: 4 an index entry field, 9 a table of contents entry field, 11 a
 * referenced-document field, 12 a sequence field, 0 any other node. As the visitor nodes accept, it then hands paragraphs, field
 * marks and bookmarks to their own callbacks; a callback returns 0 to go on and 2 to stop.
 */
public abstract class NodeVisitor implements visitors.NodeVisitor {
    public final Object owner;
    public Token token = new Token(0);
    private Node current;

    protected NodeVisitor(Object owner) {
        this.owner = owner;
    }

    public final void visit(DocumentNode root) {
        // Sends every node that the root's accept walk meets through visit(Node).
        root.accept(node -> {
            return visit(node);
        });
    }

    @Override
    public int visit(Node node) {
        // current and token are set before any hook runs, so hooks read this node's state through
        // tokenNode and token.
        this.current = node;
        this.token = new Token(fieldType(node));
        processToken();
        scanNode();
        // The class checks run in this order and the first match wins, so a node matching more
        // than one class reaches only the first of those callbacks.
        if (node instanceof Paragraph) {
            return visitRoot((Paragraph) node);
        } else if (node instanceof GroupStart) {
            return onEnterGroup((GroupStart) node);
        } else if (node instanceof BlockStart) {
            return onEnterBlock((BlockStart) node);
        } else if (node instanceof BlockEnd) {
            return onExitBlock((BlockEnd) node);
        } else if (node instanceof BookmarkStart) {
            return updateAccepting((BookmarkStart) node);
        } else if (node instanceof StartNode) {
            return classifyStart((StartNode) node);
        }
        // Nodes of any other class let the walk go on.
        return 0;
    }

    /**
     * The node being visited.
     */
    public final Node tokenNode() {
        return this.current;
    }

    public final Node currentNode() {
        // Returns the same node as tokenNode.
        return this.current;
    }

    public void processToken() {
    }

    public void scanNode() {
    }

    public int visitRoot(Paragraph paragraph) {
        return 0;
    }

    public int onEnterGroup(GroupStart start) {
        return 0;
    }

    public int onEnterBlock(BlockStart separator) {
        return 0;
    }

    public int onExitBlock(BlockEnd end) {
        return 0;
    }

    public int updateAccepting(BookmarkStart start) {
        return 0;
    }

    public int classifyStart(StartNode start) {
        return 0;
    }

    private static int fieldType(Node node) {
        if (node instanceof IndexEntryField) {
            return 4;
        } else if (node instanceof SymbolField) {
            return 9;
        } else if (node instanceof SubDocumentField) {
            return 11;
        } else if (node instanceof MailMergeSequenceField) {
            return 12;
        }
        return 0;
    }
}
