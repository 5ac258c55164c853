package app.render;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import pdf.ControlList;
import pdf.EntryIterator;
import pdf.IntKeyHashMap;
import pdf.RgbColor;
import pdf.StringHashMap;
import pdf.Strings;
import util.Enumerator;

/**
 MarkdownConverter turns the nodes of a Markdown syntax tree into
 paragraphs, runs and styles through a DocumentWriter.

 It is also responsible for assigning the style names of generated
 TextStyle instances, resembling the naming signatures of MS Word.
 */
public final class MarkdownConverter {

	/** When set, the next closeParagraph() call only clears it instead of ending the paragraph. */
	public boolean							skipLineBreak;

	/** Single previous node, set at end of exitNode(). */
	public TextNodeBase						previousNode;

	/** The DocumentWriter instance that handles all writing to the document. */
	public DocumentWriter					writer;

	/** Cache of numbering blocks per bullet kind. */
	public IntKeyHashMap/*<TextBlock>*/		glyphCache;

	public IntKeyHashMap/*<TextStyle>*/		styleCache;		// hash -> TextStyle

	/** Numbering blocks last used per nesting level. */
	public TextBlock[]						numberingFonts;

	/** Maps numbering block ids to the list container they were created for. */
	public IntKeyHashMap					anchorIndex;

	/** Registry of generated names with increasing number. */
	public StringHashMap					nameTable;

	public int  boldDepth;
	public int  italicDepth;
	public int  strikeDepth;

	/** ListContext to temporarily hold the content opened on entering node type 10. */
	public ListContext						currentItem;

	public int  savedBoldDepth;
	public int  savedItalicDepth;
	public int  savedStrikeDepth;

	public static void applyCodeStyle(TextStyle cstyle) {
		cstyle.blockProps.setFontName("Consolas");
		cstyle.blockProps.setColor(new RgbColor(199, 37, 78));
		cstyle.blockProps.setProperty(20, new RgbColor(249, 242, 244));
		cstyle.blockProps.setFontSize(20);
		cstyle.blockProps.setIndentFirst(20);
	}

	/** Removes the numbering reference from the given properties. */
	public final void clearAnchor(PropertySet props) {
		// A property value of 0 means there is no numbering block to unregister.
		int id = (Integer) props.getProperty(1120);
		if (id != 0) {
			this.anchorIndex.remove(id);
		}
		props.removeProperty(1120);
		props.removeProperty(1110);
	}

	/**
	 * Return a TextStyle instance corresponding to the given AST node.
	 * Styles are cached by a hash over the node and its ancestors, so the
	 * same nesting yields the same style.
	 *
	 * @param node          the current AST node
	 * @return a TextStyle instance
	 */
	public final TextStyle buildBlock(TextNodeBase node) {
		// The key is built outward from the node: each ancestor folds its hash in as sign = sign *
		// 397 ^ hash, so a cache hit at any level covers the whole chain from the node up to that
		// ancestor. The walk stops at the first node of type 0 or at a null parent.
		int sign = 0;
		boolean skip = false;
		TextStyle style = null;
		TextNodeBase prev = null;
		TextNodeBase parent;
		for (TextNodeBase nd = node; nd != null && nd.getType() != 0; nd = parent) {
			byte type = nd.getType();
			int hash;
			switch (type) {
				case 14:
					hash = 13;
					break;
				case 15:
				case 16:
					hash = nd.getType() * 397 ^ ((HeadingNode) nd).level;
					break;
				case 23:
					hash = nd.getType() * 397 ^ ((FencedNode) nd).info.hashCode();
					break;
				case 24:
				case 25: {
					NestedNodeBase list = (NestedNodeBase) nd;
					hash = ((nd.getType() * 397 ^ list.depthB) * 397 ^ list.depthA) * 397 ^ list.countNested();
					break;
				}
				default:
					hash = nd.getType();
					break;
			}
			sign = sign * 397 ^ hash;
			TextStyle cached = (TextStyle) styleCache.get(sign);
			if (cached == null) {
				byte nt = nd.getType();
				if (nt != 16) {
					// list levels not entered through their first child take no style of their own
					if ((nt == 24 || nt == 25) && prev != null) {
						if (prev.getKind() != 2) {
							ElementGroup prevParent = prev.next;
							if (prevParent == null || prevParent.childAt(0) != prev) {
								skip = true;
							}
						} else {
							skip = true;
						}
					}
				} else {
					// a setext heading inherits from the heading style of the same level
					style = getOrCreateStyle(1, Strings.format("{0} {1}", "Heading", ((HeadingNode) nd).level));
				}
				if (skip) {
					skip = false;
				} else {
					byte kind = nd.getType();
					String key = "Quote";
					TextStyle sty = null;
					// search style table for a matching prefixed style
					String prefix = null;
					int level = 0;
					if (kind == 17) {
						level = -1;   // indicate top level
						prefix = "Quote";
					} else if (kind == 24 || kind == 25) {
						level = ((NestedNodeBase) nd).countNested();
						prefix = "List";
					}
					if (prefix != null) {
						// Reuses an existing style of the same category prefix and base, so equal
						// quotes or lists share one style instead of creating numbered duplicates.
						Iterator iterator = styleCache.values().iterator();
						while (true) {
							EntryIterator entries = (EntryIterator) iterator;
							if (!((Enumerator) entries.enumerator).hasMore()) {
								break;
							}
							TextStyle token = (TextStyle) ((Enumerator) entries.enumerator).next();
							if (Strings.matchesKind(5, token.category, prefix) && token.getBase() == style) {
								TextBlock sig = token.getBlock();
								// A level of -1 (quotes) only matches styles without a numbering
								// block; lists need a block that matchesReference accepts, and for
								// type 25 the stored level must also equal the nesting count.
								if (level == -1 && sig == null || level != -1 && sig != null
										&& ((Integer) token.charFormat.getProperty(1110) == level || nd.getType() == 24)
										&& matchesReference(sig, (NestedNodeBase) nd)) {
									sty = token;
									break;
								}
							}
						}
					}
					if (sty == null) {
						String name;
						switch (nd.getType()) {
							case 15:
								name = Strings.format("{0} {1}", "Heading", ((HeadingNode) nd).level);
								break;
							case 16:
								name = Strings.format("{0}{1}", "SetextHeading", ((HeadingNode) nd).level);
								break;
							case 17:
							case 21:
							case 24:
							case 25: {
								// these names get an increasing number
								byte t = nd.getType();
								if (t != 17) {
									if (t != 21) {
										if (t != 24 && t != 25) {
											throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: "
													+ Strings.format("Unexpected block type: {0}", Byte.valueOf(nd.getType())));
										}
										key = "List";
									} else {
										key = "Footnote Text";
									}
								}
								// The first use of a key takes the bare name and stores 1; later
								// uses append the stored number and increment it, giving "List",
								// "List1", "List2".
								int assign = nameTable.getInt(key);
								if (StringHashMap.isAbsent(assign)) {
									name = key;
									assign = 1;
								} else {
									name = Strings.format("{0}{1}", key, assign);
									assign++;
								}
								nameTable.insertInt(assign, key, false);
								break;
							}
							case 22:
								name = "IndentedCode";
								break;
							case 23: {
								String info = ((FencedNode) nd).info;
								// The info string is appended after a dot only when it is
								// non-empty, e.g. "FencedCode.java" or just "FencedCode".
								name = Strings.format("{0}{1}{2}", "FencedCode", info.length() > 0 ? "." : "", info);
								break;
							}
							default:
								name = "Normal";
								break;
						}
						TextStyle created = getOrCreateStyle(1, name);
						if (created.styleType != 0 && style != null)		// don't inherit for builtin 'Normal'
							created.inheritFrom(style.styleId);

						byte bt = nd.getType();
						if (bt != 4) {
							if (bt != 17) {
								switch (bt) {
									case 22:
									case 23: {
										CodeBlockFormat fmt = new CodeBlockFormat();
										fmt.setBackground(RgbColor.fromColor(Color.rgb(226, 226, 226)));
										fmt.borderStyle = null;
										fmt.leftPadding = null;
										fmt.rightPadding = null;
										fmt.setIndent(1);
										created.charFormat.setProperty(1460, fmt);
										created.blockProps.setFontName("Consolas");
										created.blockProps.setFontSize(20);
										created.blockProps.setIndentFirst(20);
										break;
									}
									case 24: {
										NestedNodeBase list = (ListBlockNode) nd;
										TextBlock block = getCodeFont(list.depthA);
										created.charFormat.setBlockIndex(block.id);
										StyleProperties props = created.charFormat;
										int depth = list.countNested();
										// Depths outside the valid range fall back to level 0, so
										// the stored level is always one the numbering accepts.
										if (!Line.isValidLevel(depth)) {
											depth = 0;
										}
										props.setProperty(1110, depth);
										break;
									}
									case 25: {
										ListItemNode item = (ListItemNode) nd;
										applyReference(created.charFormat, item);
										break;
									}
									default:
										break;
								}
							} else {
								// left border of the quote
								created.charFormat.setProperty(1360, new BorderStyle(1, 18, new RgbColor(159, 159, 159)));
							}
						} else {
							applyCodeStyle(created);
						}
						// Cached under the key of the whole chain so far, so the same nesting
						// finds this style on the next call.
						styleCache.insert(true, created, sign);
						style = created;
					} else {
						style = sty;
					}
				}
			} else {
				style = cached;
			}
			// The field next holds the parent container; prev keeps the child that the walk came
			// from, for the first-child test above.
			parent = nd.next;
			prev = nd;
		}
		return style;
	}

	/**
	 * Handle node leaving event.
	 *
	 * @param node  the current TextNodeBase instance
	 */
	public final void exitNode(TextNodeBase node) {
		byte tp = node.getType();
		DocumentWriter writer = this.writer;
		switch (tp) {
			case 2:
				boldDepth--;
				writer.currentRun().setBold(boldDepth > 0);
				break;
			case 3:
				italicDepth--;
				writer.currentRun().setItalic(italicDepth > 0);
				break;
			case 4:
			case 6:
				writer.currentRun().setStyle(writer.document.styles.lookup(65, true));
				break;
			case 5:
				strikeDepth--;
				writer.currentRun().setStrikethrough(strikeDepth > 0);
				break;
			case 8: { // Link
				TextNodeBase link = (IndexedNode) node;
				// A link takes a target only when its next sibling is a LinkTargetNode; the last
				// child has none.
				int iNext = link.indexInParent() + 1;
				TextNodeBase next = iNext < link.next.children.size()
						? link.next.childAt(iNext)
						: null;
				LinkTargetNode target = (LinkTargetNode) (LinkTargetNode.class.isInstance(next)
						? next
						: null);
				if (target != null) {
					writer.setAttribute(88, true);
					writer.currentRun().setStyle(writer.document.styles.lookup(65, true));
				}
				break;
			}
			case 10:
				// Leaving type 10 must undo exactly what enterNode pushed: position, paragraph
				// position, properties and the three format depths, in that order of restore.
				writer.addParagraph(currentItem.getParagraph());
				currentItem = null;
				// restore cursor position
				if (writer.entryStack == null)
					writer.entryStack = new ControlList();
				if (writer.entryStack.size() > 0) {
					if (writer.entryStack == null)
						writer.entryStack = new ControlList();
					StackEntry entry = (StackEntry) writer.entryStack.pop();
					writer.position = entry.position;
					writer.currentParagraph().positions = entry.paragraphPosition;
				}
				if (writer.propertyStack == null)
					writer.propertyStack = new ControlList();
				if (writer.propertyStack.size() > 0) {
					Paragraph line = writer.currentParagraph();
					if (writer.propertyStack == null)
						writer.propertyStack = new ControlList();
					line.props = (PropertySet) writer.propertyStack.pop();
				}
				// The depths saved on entry are restored, because inside the item they were reset
				// to 0.
				boldDepth = savedBoldDepth;
				italicDepth = savedItalicDepth;
				strikeDepth = savedStrikeDepth;
				break;

			case 13:
			case 14:
			case 15:
			case 16:
			case 22:
			case 23: {
				TextStyle sty = this.buildBlock(node);
				PropertySet props = writer.currentParagraph().props;
				props.setIntProperty(1000, sty.styleId);
				applyReference(props, node);
				break;
			}
			case 19: {
				// fill the row up to the cell count of the header row
				TableRowNode row = (TableRowNode) node;
				TableNode table = (TableNode) row.findFirstOfType((byte) 20);
				// Rows shorter than the header row are padded with empty cells taking the header
				// cell's alignment; longer rows are left as they are.
				for (int size = row.children.size(); size < table.headerRow.children.size(); size++) {
					writer.addTableCell().getParagraph().props.setAlignment(((TableCellNode) table.headerRow.childAt(size)).getAlignment());
				}
				writer.endTableRow();
				break;
			}
			case 20:
				writer.endTable();
				// After a table the paragraph that follows must not keep the numbering reference.
				clearAnchor(writer.currentParagraph().props);
				break;
			default:
				break;
		}

		previousNode = node;
	}

	/**
	 * Handle node entering event.
	 *
	 * @param node  the current TextNodeBase instance
	 */
	public final void enterNode(TextNodeBase node) {
		byte tp = node.getType();
		DocumentWriter writer = this.writer;
		switch (tp) {
			case 2:
				writer.currentRun().setBold(true);
				boldDepth++;
				return;

			case 3:
				writer.currentRun().setItalic(true);
				italicDepth++;
				return;

			case 4: {	// InlineCode
				String code = ((CodeNode) node).code;

				String csign = Strings.format("{0}{1}", "InlineCode",
						code.length() > 1 ? Strings.format(".{0}", Integer.valueOf(code.length())) : "");
				TextStyle cstyle = getOrCreateStyle(2, csign);
				writer.currentRun().setStyle(cstyle);
				applyCodeStyle(cstyle);
				return;
			}

			case 5:
				writer.currentRun().setStrikethrough(true);
				strikeDepth++;
				return;

			case 6:
				writer.currentRun().setStyle(writer.document.styles.lookup(85, true));
				return;

			case 8: {	// Link
				TextNodeBase link = (IndexedNode) node;
				int iNext = link.indexInParent() + 1;
				TextNodeBase next = iNext < link.next.children.size()
						? link.next.childAt(iNext)
						: null;
				LinkTargetNode target = (LinkTargetNode) (LinkTargetNode.class.isInstance(next)
						? next
						: null);
				if (target != null) {
					writer.currentRun().setStyle(writer.document.styles.lookup(85, true));
					writer.appendLink(target.getUrl(), "", target.getTitle(), false);
				}
				break;
			}

			case 10: {
				// Opens the item content and saves writer state, so exitNode for type 10 can
				// return to the surrounding paragraph.
				currentItem = writer.startList(0, "", null);
				// save cursor position and paragraph properties
				if (writer.entryStack == null)
					writer.entryStack = new ControlList();
				Stack entries = writer.entryStack;
				Position position = writer.getPosition();
				Position paragraphPosition = (Position) writer.currentParagraph().positions.peekPosition();
				StackEntry entry = new StackEntry();
				entry.position = position;
				entry.paragraphPosition = paragraphPosition;
				entries.push(entry);
				if (writer.propertyStack == null)
					writer.propertyStack = new ControlList();
				writer.propertyStack.push(writer.snapshotProps());
				savedBoldDepth = boldDepth;
				savedItalicDepth = italicDepth;
				savedStrikeDepth = strikeDepth;

				// start from an empty paragraph
				writer.position.reset();
				writer.currentParagraph().props.clear();
				// Formatting inside the item starts fresh; exitNode restores the saved counts.
				boldDepth = 0; italicDepth = 0; strikeDepth = 0;
				return;
			}

			case 13:
			case 14:
			case 15:
			case 16:
			case 22:
			case 23:
				closeParagraph();
				return;

			case 17:
				// consecutive top level quotes are separated by a Normal paragraph
				if (node.next.getType() == 0) {
					TextNodeBase previous = this.previousNode;
					if (previous != null && previous.getType() == 17) {
						closeParagraph();
						writer.paragraphFormat().setStyle(getOrCreateStyle(1, "Normal"));
						return;
					}
				}
				break;

			case 18: {
				PropertySet props = writer.addTableCell().getParagraph().props;
				props.setAlignment(((TableCellNode) node).getAlignment());
				clearAnchor(props);
				return;
			}

			case 20: {
				// consecutive tables are separated by a Normal paragraph
				TextNodeBase previous = this.previousNode;
				// Returns without the default handling, so the separating Normal paragraph is the
				// only thing written on entry.
				if (previous != null && previous.getType() == 20) {
					writer.endParagraph();
					writer.paragraphFormat().setStyle(getOrCreateStyle(1, "Normal"));
					return;
				}
				break;
			}

			default: break;
		}
	}

	/**
	 * Ends the current paragraph. Inside the content opened on entering node
	 * type 10, the single initial paragraph is reused, else a new one is added.
	 */
	public final void closeParagraph() {
		ListItem item = this.currentItem;
		DocumentWriter writer = this.writer;
		if (item != null) {
			Paragraph pe;
			// The initial paragraph is reused while it is the only one and still holds a single
			// element; otherwise a new one is appended.
			if (currentItem.getContent().getCount() == 1 && currentItem.getContent().first().getContent().getCount() == 1) {
				pe = currentItem.getContent().first();
			} else {
				pe = new Paragraph(writer.document);
				currentItem.getContent().add(pe);
			}
			writer.addParagraph(pe);
			// A single-paragraph item gets a space appended after the paragraph is added.
			if (currentItem.getContent().getCount() == 1) {
				writer.appendText(" ", false);
			}
			return;
		}
		// The flag suppresses one paragraph end only, then clears itself.
		if (skipLineBreak) {
			skipLineBreak = false;
			return;
		}
		writer.endParagraph();
	}

	/** Sets the numbering reference of the list enclosing the node, or clears it. */
	public final void applyReference(PropertySet props, TextNodeBase node) {
		TextBlock frame = null;
		NestedNodeBase refer = (NestedNodeBase) (NestedNodeBase.class.isInstance(node)
				? node : null);
		if (refer == null) {
			refer = (NestedNodeBase) node.findFirstOfTypes((byte) 24, (byte) 25);
		}
		if (refer != null) {
			ElementGroup parent = node.next;
			int chr;
			// the bullet kind applies only to the first child of the list node
			if (parent == refer && parent != null && parent.childAt(0) == node || node == refer) {
				chr = refer.depthA;
			} else {
				chr = 0;
			}
			TextBlock[] glyphs = numberingFonts;
			// Bullet kinds other than 4 and 5 share one cached block per kind; kinds 4 and 5 get
			// blocks per list container, reused only when matchesReference accepts them.
			if (chr != 4 && chr != 5) {
				frame = this.getCodeFont(chr);
			} else {
				int k = refer.countNested();
				TextBlock ux = glyphs[k];
				// When no block is stored for this level, the block of the level just outside is
				// tried.
				if (ux == null && k > 0) {
					ux = glyphs[k - 1];
				}
				if (matchesReference(ux, refer)) {
					frame = ux;
				}
				if (frame == null) {
					frame = writer.document.drawing.addBlock(2);
					int id = frame.id;
					TextNodeBase check = refer;		// start at list item root
					// Climbs outward until reaching a node that is the first child of its parent,
					// the root of the list; the new block is indexed by that root's container.
					while (true) {
						ElementGroup checkParent = check.next;
						if (checkParent != null && checkParent.childAt(0) == check) {
							break;
						}
						TextNodeBase outer = (NestedNodeBase) check.findFirstOfTypes((byte) 24, (byte) 25);
						if (outer == null) {
							break;
						}
						check = outer;
					}
					this.anchorIndex.insert(true, check.next, id);
				}
				int renderLevel = refer.countNested();
				// Each level's line is drawn once; the indent grows by 720 per level, e.g. level 2
				// gives 2160, with a hanging indent of -360.
				if (frame.getLines().getLine(renderLevel).getText().length() == 0) {
					int off = (1 + renderLevel) * 720;
					Drawing.drawText(frame, renderLevel, 0, Strings.format("{0}{1}", (char) renderLevel, CharUtil.charOf(refer.depthA)),
							0, off, off, -360, 12287, 0);
					frame.getLines().getLine(renderLevel).setDepth(refer.depthB);
				}
			}
			int delay = refer.countNested();
			// Kind 0 blocks are not remembered per level, so they never become reuse candidates
			// for kinds 4 and 5.
			if (chr != 0)
				glyphs[delay] = frame;
			props.setIntProperty(1120, frame.id);
			props.setIntProperty(1110, delay);
			return;
		}
		clearAnchor(props);
	}

	/** Test if the given numbering block can be reused for the given list node. */
	public final boolean matchesReference(TextBlock frame, NestedNodeBase refer) {
		if (frame != null) {
			if (refer.getType() == 25) {
				// the block must belong to the same list container
				TextNodeBase check = refer;
				while (true) {
					ElementGroup checkParent = check.next;
					if (checkParent != null && checkParent.childAt(0) == check) {
						break;
					}
					TextNodeBase outer = (NestedNodeBase) check.findFirstOfTypes((byte) 24, (byte) 25);
					if (outer == null) {
						break;
					}
					check = outer;
				}
				ElementGroup root = check.next;
				int id = frame.id;
				// A block belonging to another list container is rejected.
				if (root != anchorIndex.get(id)) {
					return false;
				}
			}
			int k = refer.getType() == 25 ? refer.countNested() : 0;
			Line badge = frame.getLines().getLine(k);
			if (badge.getText().length() != 0) {
				// The last character of the drawn text encodes the bullet kind, which must match
				// the list's.
				int srcLevel = CharUtil.levelOf(badge.getText().charAt(badge.getText().length() - 1));
				if (refer.depthA != srcLevel) {
					return false;
				}
				if (refer.getType() == 25) {
					ArrayList<TextNodeBase> children = refer.next.children;
					// If a list node comes before this item among its siblings the block is
					// accepted without comparing depth.
					for (TextNodeBase u : children) {
						if (u == refer) break;		// found current
						if (u.getType() == 25 || u.getType() == 24)
							return true;			// found preceding list node
					}
					return badge.getDepth() == refer.depthB;
				}
			}
			return true;
		}
		return false;
	}

	// find or create named TextStyle instance
	public final TextStyle getOrCreateStyle(int styleType, String name) {
		DocumentWriter hlp = writer;
		TextStyle sty = hlp.document.styles.find(name, true);
		return sty == null ? hlp.document.styles.create(styleType, name) : sty;
	}

	/** Returns the cached numbering block for a bullet kind, creating it on first use. */
	public final TextBlock getCodeFont(int chr) {
		if (glyphCache == null) {
			glyphCache = new IntKeyHashMap(4);
		}
		TextBlock u = (TextBlock) glyphCache.get(chr);
		// The cache is created lazily; blocks are created once per bullet kind and reused
		// afterward.
		u = u != null ? u : null;
		if (u == null) {
			u = Drawing.createBlock(writer.document.drawing, 0);
			u.getLines().getLine(0).getCharFormat().setFontName("Courier New");
			String txt = Character.toString(CharUtil.charOf(chr));
			u.getLines().getLine(0).setText(txt);
			if (chr == 0) {
				// Kind 0 fills levels 1 to 8 with the same glyph as level 0, so every nesting
				// level shows it.
				for (int idx = 1; idx < 9; idx++) {
					u.getLines().getLine(idx).setText(txt);
				}
			}
			if (glyphCache == null) {
				glyphCache = new IntKeyHashMap(4);
			}
			glyphCache.insert(true, u, chr);
		}
		return u;
	}
}
