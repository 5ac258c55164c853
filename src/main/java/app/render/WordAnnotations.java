/*
 * Reads Word annotation elements from the parser and turns bookmarks, comment ranges, insertions,
 * deletions and formatting changes into document nodes or revision data. Each annotation's header
 * is parsed by AnnotationInfo, and its type is mapped to an index in TAG_NAMES.
 * readAnnotationElement adds nodes through the converter, and the converter's bookmarks map
 * carries bookmark names from a start to its matching end. readAnnotation works on a LayoutProps
 * block instead and stores insertions and deletions as attributes on it.
 */
package app.render;

import java.util.HashMap;

public final class WordAnnotations {
	/**
	 * Every case label in this class is an index into this array, for example 4 for Word.Insertion
	 * and 12 for r, so reordering or inserting names breaks every switch.
	 */
	public static final pdf.StringSwitch TAG_NAMES = new pdf.StringSwitch(
		new java.lang.String[] {
			"Word.Bookmark.Start", "Word.Bookmark.End",
			"Word.Comment.Start", "Word.Comment.End",
			"Word.Insertion", "Word.Deletion",
			"Word.Numbering", "Word.Formatting",
			"content", "pPr", "sectPr", "rPr",
			"r", "annotation"});

	public ImportContext context;
	public ImportOptions options;

	/**
	 * Does nothing if the header fails to read; any type other than insertion, deletion or
	 * formatting has its whole element skipped.
	 */
	public static void readAnnotation(LayoutProps block, DocumentReader context, boolean compatMode) {
		ParserState plainVisitor = context.getReader();
		AnnotationInfo state = new AnnotationInfo(plainVisitor);
		if (state.read()) {
			switch (TAG_NAMES.indexOf(state.type)) {
				case 4: // Word.Insertion
				{
					writeRevision(block, state, 0);
					return;
				}
				case 5: // Word.Deletion
				{
					writeRevision(block, state, 1);
					return;
				}
				case 7: // Word.Formatting
				{
					while (plainVisitor.readChild(0, "annotation")) {
						switch (TAG_NAMES.indexOf(((pdf.XmlElement) plainVisitor.current).getName())) {
							default: {
								plainVisitor.skip();
								break;
							}

							case 8: // content
							{
								// Assumes the block's current node is a Paragraph; any other node
								// type makes this cast throw.
								Paragraph element = (Paragraph) block.getCurrentNode();
								String s3;
								if (element.needsReset()) {
									element.reset();
								}
								block.enter(10010);
								// compatMode chooses which of the two readers applies the table
								// properties.
								if (compatMode) {
									TablePropsReader.applyTableProperties(block, context, false);
								} else {
									TableStyleConverter.applyTableProperties(block, context);
								}
								element.attach(block, -1);
								s3 = state.author;
								// Each content child adds one revision, all sharing the author and
								// date from this annotation's header.
								block.addRevision(new Revision(element, s3, state.date));
								break;
							}
						}
					}
					return;
				}
				default: {
					context.skipElement();
					break;
				}
			}
		}
	}

	/**
	 * Adds nodes for bookmark and comment boundaries; for insertions and deletions, reads the
	 * nested content with the revision active.
	 */
	public static void readAnnotationElement(DocumentReader converter) {
		ParserState plainVisitor = converter.getReader();
		AnnotationInfo state = new AnnotationInfo(plainVisitor);
		if (state.read()) {
			int tag = TAG_NAMES.indexOf(state.type);
			HashMap map = converter.bookmarks;
			switch (tag) {
				case 0: // Word.Bookmark.Start
				{
					// A repeated id overwrites the earlier name, so a later end uses the newest
					// name.
					map.put(state.id, state.name);
					BookmarkStart bookmark = new BookmarkStart(converter.getDocument(), state.name, 0);
					// Columns are set only when both values are non-negative; for example, first 2
					// and last -1 leave the bookmark without a column range.
					if (state.firstColumn >= 0 && state.lastColumn >= 0) {
						bookmark.setFirstColumn(state.firstColumn);
						bookmark.setLastColumn(state.lastColumn);
					}
					converter.appendNode(bookmark);
					break;
				}

				case 2: // Word.Comment.Start
				{
					converter.appendNode
						(new CommentRangeStart(converter.getDocument(),
								 state.id));
					break;
				}

				case 1: // Word.Bookmark.End
				{
					String bookmarkId = (String) pdf.RectUtil.get(map, state.id);
					// skip an annotation if there is no corresponding bookmark
					if (bookmarkId != null) {
						converter.appendNode(new BookmarkEnd(converter.getDocument(), bookmarkId));
						// Removing the entry means a second end with the same id finds nothing and
						// is dropped.
						pdf.MapUtil.remove(map, state.id);
					}
					break;
				}

				case 3: // Word.Comment.End
				{
					converter.appendNode(new CommentRangeEnd(converter.getDocument(), state.id));
					break;
				}

				case 5: // Word.Deletion
				{
					RevisionInfo revision = createRevision(state, 1);
					RevisionStack converterStack = converter.revisions;
					// The push and pop bracket readContent, so only content read inside this
					// element, including nested annotations, sees this revision.
					converterStack.push(revision);
					readContent(converter);
					converterStack.pop(revision);
					break;
				}

				case 4: // Word.Insertion
				{
					RevisionInfo revision = createRevision(state, 0);
					RevisionStack converterStack = converter.revisions;
					converterStack.push(revision);
					readContent(converter);
					converterStack.pop(revision);
					break;
				}

				default: {
					converter.skipElement();
					break;
				}
			}
		}
	}

	/**
	 * Type 0 is an insertion and 1 a deletion, the same codes writeRevision accepts.
	 */
	public static RevisionInfo createRevision(AnnotationInfo state, int type) {
		RevisionInfo r = new RevisionInfo(type);
		r.author = state.author;
		r.date = state.date;
		return r;
	}

	/**
	 * An insertion goes to attribute 14 and a deletion to attribute 12; any other type throws.
	 */
	public static void writeRevision(LayoutProps block, AnnotationInfo state, int type) {
		switch (type) {
			case 0: {
				block.setAttribute(14, new RevisionInfo(type,
						state.author,
						state.date));
				break;
			}
			case 1: {
				block.setAttribute(12, new RevisionInfo(type,
						state.author,
						state.date));
				break;
			}
			default: {
				throw new IllegalArgumentException("Unexpected revision type.");
			}
		}
	}

	/**
	 * Descends only into content children; inside them, runs go to RunReader, nested annotations
	 * recurse through readAnnotationElement, and all other elements are skipped.
	 */
	public static void readContent(DocumentReader converter) {
		ParserState plainVisitor = converter.getReader();
		while (plainVisitor.readChild(0, "annotation")) {
			pdf.XmlElement el = (pdf.XmlElement) plainVisitor.current;
			switch (TAG_NAMES.indexOf(el.getName())) {
				case 8: // content
				{
					while (plainVisitor.readChild(0, "content")) {
						// el is the reader's live node, so its name is the current inner child's.
						switch (TAG_NAMES.indexOf(el.getName())) {
							case 12: // r
							{
								RunReader.INSTANCE.read(converter, null);
								break;
							}
							case 13: // annotation
							{
								readAnnotationElement(converter);
								break;
							}
							default: {
								plainVisitor.skip();
								break;
							}
						}
					}
					break;
				}
				default: {
					plainVisitor.skip();
					break;
				}
			}
		}
	}
}
