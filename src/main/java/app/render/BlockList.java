/*
 * An ArrayList of untyped entries that also records the owning document and a kind fixed at
 * construction.
 */
package app.render;

import java.util.ArrayList;

/**
 * Blocks of a document, such as the paragraphs of a list or a table read as a whole, in order;
 * kind 1 for content read from a tracked deletion.
 */
public final class BlockList extends ArrayList<Object> {
    public final Document document;
    public final int kind;

    public BlockList(Document document, int kind) {
        this.document = document;
        this.kind = kind;
    }
}
