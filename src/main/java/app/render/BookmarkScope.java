/*
 * An abstract base for where bookmarks live; subclasses supply the owner, lookup and registration.
 * visit walks a document once. It remembers the latest sequence field whose name equals processor
 * and stores that field under each bookmark's name in starts or ends.
 */
package app.render;

import pdf.ObjectMap;

/**
 * Where bookmarks are registered and found, with the part that owns them and the styles of their
 * list contexts. Made with the name of a sequence as processor, visit walks a document and records,
 * at each bookmark start and end, the last field of that sequence before it (starts and ends, by
 * bookmark name; null when none came before).
 */
public abstract class BookmarkScope {
    public final Object processor;
    public final ObjectMap starts = new ObjectMap();
    public final ObjectMap ends = new ObjectMap();
    private MailMergeSequenceField lastSequence;

    protected BookmarkScope(Object processor) {
        this.processor = processor;
    }

    public abstract Parent getOwner();

    public abstract boolean isTopLevel();

    public abstract StyleEntry resolveStyle(ListContext context);

    public abstract void registerBookmark(InlineNode node);

    public abstract Bookmark findBookmark(ElementRef id);

    public final void visit(DocumentNode root) {
        root.accept(node -> {
            // processor.equals is called first, so processor must be non-null. A bookmark name met
            // twice in the same map keeps the later value.
            if (node instanceof MailMergeSequenceField && this.processor.equals(((MailMergeSequenceField) node).getSequenceName())) {
                // Only the latest matching field is kept, so a bookmark maps to the nearest one
                // before it in walk order. lastSequence survives between visit calls, so a second
                // visit starts with the last field found by the first.
                this.lastSequence = (MailMergeSequenceField) node;
            } else if (node instanceof Bookmark) {
                (((Bookmark) node).isStart() ? this.starts : this.ends).put(((Bookmark) node).name, this.lastSequence);
            }
            return 0;
        });
    }
}
