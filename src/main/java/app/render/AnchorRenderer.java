/*
 * Renders hyperlinks as HTML anchor elements through a shared RunWriter and HtmlWriterContext,
 * checks fragment links against bookmarks under linkBase, and rewrites link targets. writeLink and
 * closeLink must be called as a pair. writeLink flushes pending runs, opens the a element and
 * pushes a style. closeLink ends the element, pops that style and writes the bookmarks that were
 * deferred while the link was open. resolveUrl maps bookmark ids and adds the file name of another
 * output part when the target lies there.
 */
package app.render;

import pdf.ObjectMap;
import pdf.StreamFilter;
import pdf.Strings;
import text.StringBuilders;

public final class AnchorRenderer extends HyperlinkWriter {
  public HtmlWriterContext context;
  public RunWriter writer;
  public DocumentNode linkBase;
  public boolean checkLinks;

  @Override
  public final boolean isValidFragment(String frag, boolean isLabel) {
    // Labels, and any call while checkLinks is off, accept every fragment; only values matched by
    // the '#' prefix check are looked up, and all other targets pass.
    if (!isLabel && checkLinks) {
      if (Strings.startsWith(5, frag, "#")) {
        // Internal (fragment) link: strip the leading '#' and check that
        // the bookmark exists in the document.
        String name = frag.substring(1);
        BookmarkFinder r = new BookmarkFinder(name, true);
        // The finder walks the whole linkBase tree; a null result means no bookmark has that name,
        // so the link is rejected.
        linkBase.accept(r);
        if (r.result == null)
          return false;
      }
    }
    return true;
  }

  @Override
  public final void writeLink(String linkPath, String localFile, String tip, boolean embedded) {
    RunWriter w = writer;
    w.inLink = true;
    // Text already buffered is flushed before the start tag so it stays outside the anchor.
    w.flush();
    HtmlWriterContext context = this.context;
    context.html.startElement(0, "a");
    context.html.writeAttribute("href", linkPath);
    // The target and title attributes are written only when their values have text, so null or
    // empty arguments add nothing.
    if (Strings.hasText(localFile)) {
      context.html.writeAttribute("target", localFile);
    }
    if (Strings.hasText(tip)) {
      context.html.writeAttribute("title", tip);
    }
    // Every anchor suppresses text decoration; embedded links also carry the -aw-ignore marker.
    InlineStyle anchorStyle = new InlineStyle();
    anchorStyle.setDecoration("none");
    if (embedded) {
      anchorStyle.set("-aw-ignore", "true");
    }
    // The anchor style is pushed onto the style stack here and is popped in closeLink.
    context.styles.push(anchorStyle);
  }

  @Override
  public final void closeLink() {
    context.html.endElement("a");
    context.styles.pop();
    RunWriter w = writer;
    w.inLink = false;
    // Bookmarks deferred while the link was open are written now.
    for (Object entry : w.deferredBookmarks) {
      String kind = (String) entry;
      // Each deferred entry is written as a start and end pair that uses its stored string.
      w.writeStart(9, kind);
      w.writeEnd(10, kind);
    }
    // Clearing keeps the same bookmarks from being written again at the next closeLink.
    w.deferredBookmarks.clear();
  }

  @Override
  public final String resolveUrl(String href) {
    HtmlWriterContext context = this.context;
    if (!StreamFilter.isFragment(href)) {
      if (StreamFilter.hasScheme(href) || !StreamFilter.isAbsolutePath(href)) {
        return href;
      }
      return Strings.format("file:///{0}", href);
    }
    // The id after '#' is mapped through bookmarkIds when a mapping exists. The part lookup uses
    // the unmapped id, so '#b' whose part has file name p2.html, not the current part, becomes
    // p2.html#b or p2.html followed by the mapped fragment.
    String id = href.substring(1);
    ObjectMap idMap = context.bookmarkIds;
    if (idMap != null) {
      String bookmark = (String) idMap.get(id);
      if (bookmark != null) {
        href = "#" + bookmark;
      }
    }
    HtmlPartSet r = context.parts;
    if (r != null) {
      HtmlPart frag = (HtmlPart) r.fragments.get(id);
      if (frag != null && frag != context.currentPart) {
        href = StringBuilders.concat(new StringBuilder(), frag.fileName, href);
      }
    }
    return href;
  }

}
