package app.render;

/**
 * Walks the nodes of a document in order and hands each to processToken, with token holding the
 * node's field type: 4 an index entry field, 11 a referenced-document field, 12 a sequence field,
 * 0 any other node.
 */
public abstract class NodeVisitor {
    public final Object owner;
    public Token token = new Token(0);
    private Node current;

    protected NodeVisitor(Object owner) {
        this.owner = owner;
    }

    public final void visit(DocumentNode root) {
        root.accept(node -> {
            this.current = node;
            this.token = new Token(fieldType(node));
            processToken();
            return 0;
        });
    }

    /**
     * The node being visited.
     */
    public final Node tokenNode() {
        return this.current;
    }

    public void processToken() {
    }

    private static int fieldType(Node node) {
        if (node instanceof IndexEntryField) {
            return 4;
        } else if (node instanceof SubDocumentField) {
            return 11;
        } else if (node instanceof MailMergeSequenceField) {
            return 12;
        }
        return 0;
    }
}
