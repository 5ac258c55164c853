/*
 * Reads ODF tracked-change markup into ChangedRegion objects, and marks text spans with the author
 * and date of the innermost open insertion. readTrackedChanges first sets the document's
 * track-changes setting, treating a missing attribute as true. It then reads each changed-region
 * child into a region with an id and the last change read, and stores it by id in styleChanges
 * while reading styles, otherwise in contentChanges. readChangeInfo fills the creator and date
 * Holder that insertions and deletions carry, and applyLastChange copies it onto a span. The
 * switches compare against positions in TYPE_NAMES, so they fix its order.
 */
package app.render;

import java.util.ArrayList;
import pdf.ControlWordTable;
import pdf.DateFactory;
import pdf.DateUtil;
import pdf.IntKeyHashMap;
import pdf.ListUtil;
import pdf.MapUtil;
import pdf.XmlNode;

public abstract class TrackedChanges {
    public static final ControlWordTable TYPE_NAMES = new ControlWordTable(new String[]{"deletion", "insertion", "format-change", "change-info", "p", "h", "list", "table", "numbered-paragraph", "soft-page-break", "regular-polygon", "page-thumbnail", "measure", "scene", "change", "change-end", "change-start", "section", "a", "caption", "circle", "connector", "control", "custom-shape", "ellipse", "frame", "g", "line", "path", "polygon", "polyline", "rect", "alphabetical-index", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "bibliography", "creator", "date"});

    public static void readTrackedChanges(OdfReadContext context) {
        XmlCursor cursor = context.reader;
        Document document = context.document;
        // Only an explicit value other than "true" turns tracking off.
        document.settings.trackChanges = "true".equals(cursor.attribute("track-changes", "true"));
        while (cursor.nextChild(0, "tracked-changes")) {
            // Children of tracked-changes other than changed-region are skipped whole.
            if (!"changed-region".equals(((XmlNode)cursor.current).localName())) {
                cursor.skip();
                continue;
            }
            OdfCursor regionCursor = context.reader;
            ChangedRegion region = new ChangedRegion();
            XmlNode node;
            // Reads attributes until none remain. text:id and xml:id both set the id, so when both
            // appear the one read later wins.
            while (true) {
                boolean hasAttribute = regionCursor.nextAttribute(true);
                node = (XmlNode)regionCursor.current;
                if (!hasAttribute) {
                    break;
                }
                if ("id".equals(node.localName())) {
                    if ("text".equals(node.prefix())) {
                        region.id = node.value();
                    }
                    if ("xml".equals(node.prefix())) {
                        region.id = node.value();
                    }
                }
            }
            while (regionCursor.nextChild(0, "changed-region")) {
                // node follows the cursor, so it names the current child on every pass.
                String string = node.localName();
                ControlWordTable typeNames = TrackedChanges.TYPE_NAMES;
                int n = typeNames.indexOf(string);
                switch (n) {
                    // Unknown children, and any TYPE_NAMES entry without a case here, are skipped.
                    // When a region holds several changes, region.change keeps the last one read.
                    default: {
                        regionCursor.skip();
                        break;
                    }
                    // A format change is not stored; it only raises a warning.
                    case 2: {
                        context.warn(1, "changed-region", true);
                        break;
                    }
                    case 1: {
                        InsertionChange insertion = new InsertionChange();
                        // Only change-info children are read; everything else inside the insertion
                        // is skipped.
                        while (regionCursor.nextChild(0, "insertion")) {
                            if ("change-info".equals(node.localName())) {
                                TrackedChanges.readChangeInfo(regionCursor, insertion);
                                continue;
                            }
                            regionCursor.skip();
                        }
                        region.change = insertion;
                        break;
                    }
                    case 0: {
                        OdfCursor deletionCursor = context.reader;
                        DeletionChange deletion = new DeletionChange();
                        deletion.content = new ArrayList<>();
                        // Deleted content is rebuilt as ordinary document blocks in
                        // deletion.content.
                        while (deletionCursor.nextChild(0, "deletion")) {
                            XmlNode child = (XmlNode)deletionCursor.current;
                            String childName = child.localName();
                            // Switches on the child's local name looked up in TYPE_NAMES;
                            // childName keeps that name for applyStyle.
                            switch (typeNames.indexOf(child.localName())) {
                                case 3: {
                                    TrackedChanges.readChangeInfo(deletionCursor, deletion);
                                    continue;
                                }
                                // Paragraphs and headings (indices 4 and 5) are read as in the
                                // body: attributes first, then the paragraph style looked up in
                                // the current style scope and applied under the element's own
                                // name, then content and finish.
                                case 4: 
                                case 5: {
                                    Paragraph paragraph = new Paragraph(document);
                                    ParagraphReader.readAttributes(context, paragraph);
                                    ParagraphStyle style = (ParagraphStyle)context.styles.lookup(context.styleScope, "paragraph", context.inStyles, true);
                                    ParagraphReader.applyStyle(context, paragraph, childName, style == null ? null : style.properties);
                                    ParagraphReader.readContent(context, style, paragraph);
                                    ParagraphReader.finish(paragraph);
                                    ListUtil.add(deletion.content, paragraph);
                                    continue;
                                }
                                // Lists and tables both become a BlockList(document, 1) filled by
                                // their own reader.
                                case 6: {
                                    BlockList list = new BlockList(document, 1);
                                    ListReader.read(context, list, null);
                                    ListUtil.add(deletion.content, list);
                                    continue;
                                }
                                case 7: {
                                    BlockList table = new BlockList(document, 1);
                                    TableReader.read(context, table);
                                    ListUtil.add(deletion.content, table);
                                    continue;
                                }
                                // Names at indices 8 to 38, from numbered-paragraph to
                                // bibliography, are not kept: each raises a text:deletion warning
                                // and is skipped. Cases 3 to 7 continue past the skip below,
                                // leaving the element to their readers.
                                case 38: 
                                case 37: 
                                case 36: 
                                case 35: 
                                case 34: 
                                case 33: 
                                case 32: 
                                case 31: 
                                case 30: 
                                case 29: 
                                case 28: 
                                case 27: 
                                case 26: 
                                case 25: 
                                case 24: 
                                case 23: 
                                case 22: 
                                case 21: 
                                case 20: 
                                case 19: 
                                case 18: 
                                case 17: 
                                case 16: 
                                case 15: 
                                case 14: 
                                case 13: 
                                case 12: 
                                case 11: 
                                case 10: 
                                case 9: 
                                case 8: {
                                    context.warn(1, "text:deletion", true);
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                            deletionCursor.skip();
                        }
                        region.change = deletion;
                        break;
                    }
                }
            }
            MapUtil.put(context.inStyles ? context.styleChanges : context.contentChanges, region.id, region);
        }
    }

    /**
     * Marks the span with the author and date of the innermost open change. Spans inside any other
     * type of change, or inside an insertion without change info, are left unmarked.
     */
    public static void applyLastChange(OdfReadContext context, TextSpan textSpan) {
        // Only the entry under key size - 1 is checked, which is the top of the stack when its
        // entries are keyed from 0 upward.
        IntKeyHashMap changeStack = context.changeStack;
        if (changeStack.size() > 0) {
            ChangedRegion region = (ChangedRegion)changeStack.get(changeStack.size() - 1);
            if (region != null && region.change instanceof InsertionChange && ((InsertionChange)region.change).info != null) {
                Holder info = (Holder)((InsertionChange)region.change).info;
                // The RevisionInfo is built from 0, the creator text in info.first and the parsed
                // date in info.second, as readChangeInfo stored them.
                textSpan.props.set(14, new RevisionInfo(0, (String)info.first, (DateFactory)info.second));
                return;
            }
        }
    }

    /**
     * Replaces any earlier info with a new Holder, then reads the children of change-info. Creator
     * text goes into first (index 39) and the date parsed by DateUtil into second (index 40);
     * other children are skipped. A repeated creator or date overwrites the earlier one.
     */
    public static void readChangeInfo(OdfCursor cursor, ChangeRecord record) {
        record.info = new Holder();
        while (cursor.nextChild(0, "change-info")) {
            XmlNode node = (XmlNode)cursor.current;
            String string = node.localName();
            int n = TYPE_NAMES.indexOf(string);
            switch (n) {
                case 40: {
                    ((Holder)record.info).second = DateUtil.parse(node.text());
                    break;
                }
                case 39: {
                    ((Holder)record.info).first = node.text();
                    break;
                }
                default: {
                    cursor.skip();
                }
            }
        }
    }
}
