/*
 * Gathers bookmark-start nodes (node type 2) from a container's content into the bookmarks map,
 * keyed by name, and reports itself as a top-level scope. collectBookmarks walks from one bookmark
 * up to another and recurses into the sub-documents of composite nodes. The bookmarks map and the
 * current bookmark are never created here, so the caller must assign them before registering,
 * collecting or resolving styles.
 */
package app.render;

import java.util.HashMap;
import pdf.RectUtil;

/** Collects bookmark-start elements from a document body, keyed by name. */
public final class BookmarkCollector extends BookmarkScope {
  public HashMap bookmarks;
  public Parent owner;
  public Bookmark current;

  public BookmarkCollector(Object processor) {
    super(processor);
  }

  @Override
  public final Parent getOwner() {
    return owner;
  }

  @Override
  public final boolean isTopLevel() {
    return true;
  }

  @Override
  public final StyleEntry resolveStyle(ListContext textProps) {
    // Styles come from the document that owns the current bookmark, so current must be set first.
    return current.getOwnerDocument().findStyle(textProps);
  }

  @Override
  public final void registerBookmark(InlineNode ie) {
    if (ie instanceof Bookmark && ie.getNodeType() == 2) {
      Bookmark bs = (Bookmark) ie;
      // A name seen again replaces the earlier bookmark.
      bookmarks.put(bs.name, bs);
    }
  }

  @Override
  public final Bookmark findBookmark(ElementRef id) {
    return (Bookmark) RectUtil.getValue(bookmarks, id);
  }

  public final void collectBookmarks(DocumentPart container, Bookmark from, Bookmark to) {
    WriteContext iterator = container.getContent().iterator();
    if (from != null) {
      // With no start bookmark the walk begins at the first node of the content.
      iterator.moveTo(from);
    } else {
      iterator.moveToStart();
    }
    while (true) {
      InlineNode child = (InlineNode) iterator.current();
      // The end bookmark stops the walk before it is registered, so the range excludes it.
      if (iterator.current() == to) break;
      if (child instanceof Bookmark && child.getNodeType() == 2) {
        Bookmark bs = (Bookmark) child;
        bookmarks.put(bs.name, bs);
      }
      if (child instanceof CompositeNode) {
        SubDocument sub = child.getSubDocument(false);
        // Sub-documents are scanned whole, with no start or end bound.
        if (sub != null) collectBookmarks(sub, null, null);
      }
      if (!iterator.moveNext()) break;
    }
    if (to != null) iterator.current();
  }
}
