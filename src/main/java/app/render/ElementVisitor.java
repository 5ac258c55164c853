/*
 * visit is called once per child with its parent to gather, and then forEachCollected handles what
 * was gathered.
 */
package app.render;

/**
 * Visits each child element with its parent, then handles what it gathered.
 */
public interface ElementVisitor {
    void visit(Element parent, Element child);

    void forEachCollected(Context context, Context outer);
}
