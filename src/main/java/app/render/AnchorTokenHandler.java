/*
 * Collects index entry fields into a tree of IndexNode objects, filtering them by entry type and
 * by letter range, and records on the deepest node the layout span range each entry covers.
 * processToken handles three token kinds. Index entry fields become records. Sub-document fields
 * are walked by a child handler that feeds the same tree. Sequence fields whose name matches the
 * configured bookmark are remembered as the last anchor. pushEntry moves one level down per name,
 * while pendingLayout and depth hold the current position for the entry being built.
 */
package app.render;

import java.util.ArrayList;
import pdf.CollectionUtil;
import pdf.Letters;
import pdf.ListUtil;
import pdf.ObjectMap;
import pdf.OrderedMap;
import pdf.Strings;
import rtf.LayoutModel;

public final class AnchorTokenHandler extends NodeVisitor {
  public final IndexFieldOptions config;
  public final IndexNode parentLayout;
  public final DocumentScope nodeStyle;
  /**
   * Node the next pushEntry descends from; it is reset to parentLayout for each entry and left on
   * the deepest node pushed.
   */
  public IndexNode pendingLayout;
  /**
   * Starts at 1 for each entry and grows by one per pushed level, so pushEntry can enforce its
   * limit of seven levels.
   */
  public int depth;
  /**
   * Latest visited sequence field whose name equals config.bookmarkName; it becomes the range
   * start for entries without a range bookmark.
   */
  public MailMergeSequenceField lastAnchor;
  /**
   * Child handlers are built with false, so only the top handler recurses into sub-documents and
   * nesting stops after one level.
   */
  public final boolean ownsLayout;
  /**
   * Bookmark starts and ends keyed by name, collected from the source when config.bookmarkName is
   * set, otherwise null.
   */
  public final BookmarkCollector childLayout;

  public AnchorTokenHandler(IndexFieldOptions config, IndexNode parentLayout, boolean ownsLayout, BookmarkCollector childLayout, DocumentScope nodeStyle) {
    super(null);
    this.config = config;
    this.parentLayout = parentLayout;
    this.childLayout = childLayout;
    this.ownsLayout = ownsLayout;
    this.nodeStyle = nodeStyle;
  }

  public AnchorTokenHandler(IndexFieldOptions config, IndexNode parentLayout, boolean ownsLayout, DocumentNode source, DocumentScope nodeStyle) {
    this(config, parentLayout, ownsLayout, layoutFor(config.bookmarkName, source), nodeStyle);
  }

  /**
   * Returns null when no bookmark name is configured; otherwise it visits the whole source once to
   * collect starts and ends.
   */
  private static BookmarkCollector layoutFor(String anchor, DocumentNode source) {
    if (anchor == null) return null;
    BookmarkCollector target = new BookmarkCollector(anchor);
    target.visit(source);
    return target;
  }

  @Override public final void processToken() {
    IndexFieldOptions config = this.config;
    switch (token.kind) {
      case 4 -> {
        IndexEntryField pr = (IndexEntryField) tokenNode();
        IndexEntry tag = new IndexEntry();
        pr.ensureParsed();
        FieldCode code = pr.code;
        FieldArgument argument = code.argument(0);
        TextRange textRange;
        // Without a first argument, the range collapses to an empty range at a document position,
        // so tag.textRange is always set.
        if (argument != null) {
          textRange = argument.range;
        } else {
          DocumentPosition position = new DocumentPosition(((DocNode) code.field.fieldStart.parentNode).getDocument());
          textRange = new TextRange(position, true, position, false, null);
        }
        tag.textRange = textRange;
        pr.ensureParsed();
        tag.text = pr.code.argumentText(0, true, false);
        pr.ensureParsed();
        tag.bold = pr.code.hasSwitch("\\b");
        pr.ensureParsed();
        tag.italic = pr.code.hasSwitch("\\i");
        pr.ensureParsed();
        // The \f switch gives the entry type that is compared with config.entryType below.
        tag.entryType = CharUtil.parseEntryType(pr.code.switchArgument("\\f", false));
        pr.ensureParsed();
        tag.rangeBookmark = pr.code.switchArgument("\\r", false);
        pr.ensureParsed();
        FieldCode textCode = pr.code;
        FieldArgument textArgument = textCode.switchValue("\\t");
        TextRange crossReferenceRange;
        if (textArgument != null) {
          crossReferenceRange = textArgument.range;
        } else {
          DocumentPosition position = new DocumentPosition(((DocNode) textCode.field.fieldStart.parentNode).getDocument());
          crossReferenceRange = new TextRange(position, true, position, false, null);
        }
        tag.crossReferenceRange = crossReferenceRange;
        pr.ensureParsed();
        tag.crossReference = pr.code.switchArgument("\\t", false);
        pr.ensureParsed();
        pr.code.switchArgument("\\y", false);
        // Entries of another type, or entries that pr.fill rejects, add nothing to the tree.
        if (config.entryType != tag.entryType || !pr.fill(tag))
          return;
        // Skip entries whose first letter lies outside the requested range.
        if (config.letterRange != null) {
          String text = tag.text;
          // letterRange is read as two bounds: with "AM", an entry "nova" has first letter N and
          // is skipped.
          char first = Letters.toUpperCase(text.charAt(Strings.firstLetterIndex(text)));
          String range = config.letterRange;
          if (first < range.charAt(0) || first > range.charAt(1))
            return;
        }
        IndexNode parent = parentLayout;
        // Each entry starts at parentLayout with depth 1; comparing pendingLayout with this start
        // later shows whether any level was pushed.
        IndexNode target = pendingLayout = parent;
        depth = 1;
        TextRange entryRange = (TextRange) tag.textRange;
        int endColumn = -1;
        // A name without ':' is one level. Otherwise the splitter is run over the entry's range
        // with this handler attached, and the text left in its buffer is pushed last. Its range
        // runs from the splitter's start, or else the entry start, to the entry end.
        if (tag.text.indexOf(':') == -1) {
          pushEntry(tag.text, entryRange);
        } else {
          EntryNameSplitter scanner = new EntryNameSplitter(entryRange, true, true);
          scanner.buffer = new StringBuilder();
          scanner.handler = this;
          scanner.entry = tag;
          RangeWalker walker = new RangeWalker(0, entryRange, true);
          walker.listener = scanner;
          walker.run();
          TextLocation prefix = scanner.start != null ? scanner.start : ((TextRange) scanner.entry.textRange).start.toLocation();
          TextLocation local = entryRange.end.toLocation();
          String name = scanner.buffer.toString();
          scanner.buffer.setLength(0);
          TextRange guide = new TextRange(prefix, local, null);
          scanner.handler.pushEntry(name, guide);
        }
        IndexNode current = pendingLayout;
        // The record is attached only to the node pushEntry ended on; when no level was pushed,
        // the entry is dropped.
        if (current != target) {
          MailMergeSequenceField previousAnchor = lastAnchor;
          if (current.entries == null) {
            current.entries = new ArrayList<>();
          }
          pr.fill(tag);
          String tableId = tag.rangeBookmark;
          // The range bookmark is ignored when it lies outside the field's story.
          LayoutBookmark bookmark;
          if (Strings.hasText(tableId)) {
            bookmark = (LayoutBookmark) ((LayoutDocument) ((DocNode) pr.fieldStart.parentNode).getRoot().getLayout(true).document).bookmarks().find(tableId);
            if (bookmark != null && bookmark.startNode.getAncestor(0).id() != ((DocNode) pr.fieldStart.parentNode).getAncestor(0).id()) {
              bookmark = null;
            }
          } else {
            bookmark = null;
          }
          int startColumn;
          MailMergeSequenceField rangeStart = null;
          MailMergeSequenceField rangeEnd;
          // With a range bookmark, startIndex and endIndex are the span indices of the bookmark
          // start and end, and rangeStart and rangeEnd come from childLayout by bookmark name.
          // Without one, startIndex is the span containing the field (0 if none), endIndex stays
          // -1 and rangeStart falls back to lastAnchor.
          if (bookmark != null) {
            startColumn = LayoutSpan.indexOf(bookmark);
            endColumn = LayoutSpan.indexOf(bookmark.endSpan);
            BookmarkCollector collector = childLayout;
            if (collector != null) {
              rangeStart = (MailMergeSequenceField) ((ObjectMap) collector.starts).get(bookmark.getName());
              rangeEnd = (MailMergeSequenceField) ((ObjectMap) collector.ends).get(bookmark.getName());
            } else {
              rangeEnd = null;
            }
          } else {
            LayoutModel layout = ((DocNode) pr.fieldStart.parentNode).getRoot().getLayout(true);
            DocNode fieldParent = (DocNode) pr.fieldStart.parentNode;
            LayoutSpan cell = (LayoutSpan) CollectionUtil.findContaining(((LayoutDocument) layout.document).spans(), fieldParent);
            startColumn = cell != null ? LayoutSpan.indexOf(cell) : 0;
            rangeStart = previousAnchor;
            rangeEnd = null;
          }
          IndexEntryRecord xref = new IndexEntryRecord();
          xref.scope = nodeStyle;
          xref.startIndex = startColumn;
          xref.endIndex = endColumn;
          xref.rangeStart = rangeStart;
          xref.entry = tag;
          xref.field = pr;
          xref.rangeEnd = rangeEnd;
          ListUtil.add(current.entries, xref);
          // A single cross-referenced entry is enough to flag the node.
          if (tag.crossReference != null) {
            current.hasCrossReference = true;
          }
        }
      }
      // The child handler shares config and parentLayout, so sub-document entries merge into the
      // same tree; it gets a fresh DocumentScope only when a bookmark name is configured.
      case 11 -> {
        SubDocumentField subtype = (SubDocumentField) tokenNode();
        if (ownsLayout) {
          DocumentSource subDoc = CharUtil.subDocumentOf(subtype);
          if (subDoc != null) {
            DocumentScope childStyle = null;
            if (config.hasBookmark())
              childStyle = new DocumentScope(subDoc);
            new AnchorTokenHandler(this.config, parentLayout, false, subDoc, childStyle).visit(subDoc);
          }
        }
      }
      case 12 -> {
        MailMergeSequenceField field = (MailMergeSequenceField) tokenNode();
        if (config.hasBookmark()) {
          String seqId = field.getSequenceName();
          if (Strings.areEqual(config.bookmarkName, seqId)) {
            lastAnchor = field;
          }
        }
      }
      default -> {
      }
    }
  }

  /**
   * Finds or creates the child called name under pendingLayout and moves down to it. The guide
   * range is used only when a node is created, so a repeated name reuses the first node and its
   * range. Calls with depth above 7 are ignored: depth 1 allows the first push, and the eighth
   * call for an entry returns early.
   */
  public final void pushEntry(String name, TextRange guide) {
    if (depth > 7) return;
    IndexNode current = pendingLayout;
    OrderedMap children = current.children;
    IndexNode child;
    if (children != null) {
      child = (IndexNode) CollectionUtil.get(children, name);
    } else {
      // The children map is created on first use and ordered by IndexKeyComparator.
      current.children = new OrderedMap(IndexKeyComparator.INSTANCE);
      child = null;
    }
    if (child == null) {
      child = new IndexNode(guide);
      current.children.put(name, child);
    }
    pendingLayout = child;
    depth++;
  }
}
