/*
 * Dispatches document-body elements one at a time and tracks open editable ranges in the context's
 * openRanges map. A permStart puts an entry keyed "perm" plus its id, and the permEnd with the
 * same id removes it.
 */
package app.render;

/**
 * Reads the elements of a document body, one dispatch per element.
 */
public abstract class ElementHandler {
    public abstract void dispatch(ContentContext context);

    /**
     * Dispatches each child of the current element.
     */
    public abstract void dispatchChildren(ContentContext context);

    /**
     * The start of an editable range (w:permStart): it is open until its end.
     */
    public final void readPermStart(ContentContext context) {
        String id = context.getReader().getAttribute("id", "");
        // For example, id 5 gives the key "perm5". A second start with the same id replaces the
        // first entry.
        context.openRanges.put("perm" + id, id);
    }

    public final void readPermEnd(ContentContext context) {
        // The key is built the same way as in readPermStart, so a start and an end pair only when
        // their ids are equal.
        context.openRanges.remove("perm" + context.getReader().getAttribute("id", ""));
    }
}
