/*
 * Bundles the mutable state shared while writing HTML: a markup writer and an empty style deque
 * made per context, plus bookmark ids and parts, which start null.
 */
package app.render;

import java.util.ArrayDeque;
import pdf.ObjectMap;

/**
 * State of an HTML write: the markup writer, the stack of inline styles, the new ids of renamed
 * bookmarks and the output parts.
 */
public final class HtmlWriterContext {
    public TextXmlWriter html = new TextXmlWriter();
    public final ArrayDeque<InlineStyle> styles = new ArrayDeque<>();
    /**
     * Bookmark name to the id written for it; null when no bookmark was renamed.
     */
    public ObjectMap bookmarkIds;
    /**
     * Null when everything goes into one part.
     */
    public HtmlPartSet parts;
    public HtmlPart currentPart;
}
