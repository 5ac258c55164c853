package app.render;

import java.util.ArrayList;
import java.util.Iterator;
import pdf.IdGenerator;
import pdf.PackedSize;
import pdf.Strings;

// Walks a document's node tree and collects the fields and paragraph
// ranges that fall within the configured scope.
public final class ContextScanner extends NodeVisitor {
	public final DocumentSource root;
	public final ScanOptions options;
	public final ArrayList results;
	// Scope node from which nodes are accepted; null when no scope is
	// configured, in which case everything is accepted.
	public PendingScope pending;
	public boolean accepting;
	public int depth;
	public String scopeKey;
	public String altScopeKey;
	public final ScopeMatcher matcher;
	// Paragraph emitted last, so the same paragraph is not emitted twice in a row.
	public Paragraph lastScope;

	public ContextScanner(DocumentSource root, ScanOptions options) {
		super(null);
		this.root = root;
		this.options = options;
		if (options.hasScope()) {
			pending = options.scope();
		} else {
			accepting = true;
		}
		matcher = new ScopeMatcher(options);
		results = new ArrayList();
	}

	@Override
	public final void scanNode() {
		ScanOptions sc = options;
		if (sc.hasScope() && !accepting) {
			return;
		}
		int nodeType = token.kind;
		ArrayList res = results;
		if (nodeType != 9) {
			if (nodeType != 11) {
				if (nodeType != 12) {
					return;
				}
				MailMergeSequenceField sf = (MailMergeSequenceField)currentNode();
				boolean match = false;
				if (!sc.isRef()) {
					return;
				}
				sf.advance();
				if (sf.tokens.hasSwitch("\\h")) {
					return;
				}
				sf.advance();
				if (sf.tokens.hasSwitch("\\c")) {
					return;
				}
				String sname = sf.getSequenceName();
				String nameKey = scopeKey;
				if (nameKey == null) {
					String scopeName = sc.getBookmarkName();
					if (Strings.isEmpty(scopeName)) {
						nameKey = "";
					} else {
						nameKey = scopeName.replace(' ', '_');
					}
					scopeKey = nameKey;
				}
				if (Strings.isMatch(6, sname, nameKey)) {
					match = true;
				}
				if (!match) {
					String alt = sf.getSequenceName();
					String altKey = altScopeKey;
					if (altKey == null) {
						String altName = sc.getAltName();
						if (Strings.isEmpty(altName)) {
							altKey = "";
						} else {
							altKey = altName.replace(' ', '_');
						}
						altScopeKey = altKey;
					}
					if (Strings.isMatch(6, alt, altKey)) {
						match = true;
					}
				}
				if (!match) {
					return;
				}
				GroupStart gs = (GroupStart)sf.state.currentGroup;
				Paragraph para = gs.paragraph();
				Node start;
				if (!Strings.isEmpty(sc.getAltName())) {
					BlockStart blockEnd = (BlockStart)sf.state.groupEnd;
					start = blockEnd.next;
					// skip ignorable nodes and empty text after the field
					do {
						if (start == null) {
							start = null;
							break;
						}
						if (!Drawing.isIgnorable(start.kind()) && (start.kind() != 21 || ((TextLeaf)start).text.length() != 0)) {
							break;
						}
						start = start.getNextSibling();
					} while (true);
					TextLeaf tl = TextLeaf.class.isInstance(start) ? (TextLeaf)start : null;
					if (tl != null) {
						if (!Strings.isAlpha(tl.text.charAt(0)) || tl.nodeAt(1) != null) {
							start = tl;
						} else {
							start = tl.next;
						}
					}
				} else {
					start = para.start;
				}
				Node end = para.end;
				NodePair bounds = start != null ? new NodePair(1, start, end) : NodePair.EMPTY;
				emitScope(para, bounds);
				return;
			}
			EmbedNode eb = (EmbedNode)currentNode();
			if (!sc.hasEmbedded()) {
				return;
			}
			DocumentSource doc = CharUtil.getSourceDocument(eb);
			if (doc == null) {
				return;
			}
			ScopeMatcher childOpts = new ScopeMatcher();
			childOpts.options = sc;
			ContextScanner child = new ContextScanner(doc, childOpts);
			child.walkParents();
			ArrayList childRes = child.results;
			if (childRes.size() == 0) {
				return;
			}
			SourceRegistry.register(doc);
			SourceHolder holder = new SourceHolder();
			holder.source = doc;
			int i = 0;
			int count = childRes.size();
			while (i < count) {
				ScanItem item = (ScanItem)childRes.get(i);
				EmitRecord record = new EmitRecord();
				record.document = doc;
				record.item = item;
				record.holder = holder;
				String placeholderKey = "_".concat(IdGenerator.instance().nextId("N"));
				record.key = placeholderKey;
				record.value = item.bind(record.key);
				res.add(record);
				i++;
			}
			return;
		}
		SymbolField sf = (SymbolField)currentNode();
		if ((sc.isSymbolMode() || sc.isRangeMode()) && sc.getSymbols().contains(sf.symbol)) {
			if (sc.getSectionIndex() >= 0) {
				int index = sc.getSectionIndex();
				sf.advance();
				FontRef sym = sf.tokens.findSwitch("\\f", false);
				if (index == CharUtil.parseNumber(sym)) {
					res.add(sf);
				}
			} else {
				res.add(sf);
			}
		}
	}

	public final boolean isPending(Node node) {
		PendingScope scope = pending;
		return scope != null && node == scope.getEnd();
	}

	public final void addEmit(Paragraph para, NodePair bounds) {
		EmitEntry entry = new EmitEntry();
		entry.paragraph = para;
		entry.depth = bounds.depth;
		entry.start = bounds.start;
		entry.end = bounds.end;
		if (!bounds.empty) {
			if (entry.start == null) {
				entry.start = para.getFirstNode();
			}
			if (entry.end == null) {
				entry.end = Drawing.boundary(para.end, false);
			}
		}
		results.add(entry);
	}

	public final void emitScope(Paragraph para, NodePair bounds) {
		ScanOptions opts = options;
		if (opts.isChecked() && para.getProperty(5) != null) {
			return;
		}
		if (lastScope == para) {
			return;
		}
		lastScope = para;
		if (depth > 0) {
			int d = bounds.depth;
			DepthEmit rec = new DepthEmit();
			para.checkEmit();
			rec.paragraph = para;
			rec.depth = d;
			results.add(rec);
			return;
		}
		DocumentNode emitStart = bounds.start;
		boolean emitOpen = bounds.empty;
		if (emitStart == null && !emitOpen) {
			emitStart = para.getFirstNode();
		}
		DocumentNode emitEnd = bounds.end;
		if (emitEnd == null && !emitOpen) {
			emitEnd = Drawing.boundary(para.end, false);
		}
		boolean emitted = false;
		if (emitStart != null && emitEnd != null) {
			boolean collecting = false;
			boolean emitting = false;
			Iterator iterator = new NodeRange(emitStart, emitEnd).iterator();
			while (true) {
				RangeIterator it = (RangeIterator)iterator;
				if (!it.advance(true, true)) {
					break;
				}
				Node n = it.current();
				if (n == emitStart) {
					collecting = true;
				}
				if (n == opts.getEnd()) {
					emitting = true;
				}
				if (n == opts.getStart() && n != emitStart && collecting) {
					Node resumeAt = (Node) opts.getStart().parent;
					addEmit(para, new NodePair(bounds.depth, emitStart, resumeAt));
					emitted = true;
					continue;
				}
				if (n == emitEnd && n != opts.getEnd() && emitting) {
					Node resumeFrom = opts.getEnd().next;
					addEmit(para, new NodePair(bounds.depth, resumeFrom, emitEnd));
					emitted = true;
				}
			}
		}
		if (!emitted) {
			addEmit(para, bounds);
		}
	}

	@Override
	public final int classifyStart(StartNode start) {
		if (isPending(start)) {
			return 2;
		}
		return 0;
	}

	@Override
	public final int updateAccepting(BookmarkStart node) {
		boolean active = accepting;
		if (!active) {
			PendingScope scope = pending;
			if (scope != null && node == (BookmarkStart)scope.node) {
				active = true;
			} else {
				active = false;
			}
		} else {
			active = true;
		}
		accepting = active;
		return 0;
	}

	@Override
	public final int onEnterBlock(BlockStart start) {
		int action = BlockTypes.classify(start.type);
		boolean shouldDecrement;
		if (action != 0) {
			if (action != 1) {
				if (action != 2) {
					throw new IllegalArgumentException();
				}
				shouldDecrement = false;
			} else {
				shouldDecrement = !start.getContent().isEmpty();
			}
		} else {
			shouldDecrement = true;
		}
		if (shouldDecrement && depth > 0) {
			depth -= 1;
		}
		super.onEnterBlock(start);
		return 0;
	}

	@Override
	public final int onExitBlock(BlockEnd end) {
		if (depth > 0) {
			depth -= 1;
		}
		super.onExitBlock(end);
		return 0;
	}

	@Override
	public final int onEnterGroup(GroupStart gs) {
		depth += 1;
		super.onEnterGroup(gs);
		return 0;
	}

	public final boolean scanRange(Paragraph p, EmitMask filter) {
		boolean scoped = accepting;
		boolean skip = false;
		boolean found = false;
		boolean seen = false;
		int depth = 0;
		Iterator iterator = new NodeRange(p, p).iterator();
		while (true) {
			RangeIterator it = (RangeIterator)iterator;
			if (!it.advance(true, true)) {
				break;
			}
			Node node = it.current();
			int type = node.kind();
			// nodes inside type 13 groups are skipped
			if (type == 22) {
				if (((GroupStart)node).type == 13) {
					skip = true;
				}
			} else if (type == 24 && ((BlockStart)node).type == 13) {
				skip = false;
			}
			if (skip) {
				continue;
			}
			if (type == 21) {
				if (scoped) {
					TextLeaf tl = (TextLeaf)node;
					ScopeMatcher matcher = this.matcher;
					int result;
					// only the first text with visible content is matched
					if (!seen) {
						for (int scan = 0; scan < tl.text.length(); scan++) {
							char c = tl.text.charAt(scan);
							if (c != '\f' && c != '\u000e' && !PackedSize.isTextChar(c) && !tl.isBreakable()) {
								depth = matcher.match(tl, filter, p);
								seen = true;
							}
							if (seen) {
								break;
							}
						}
						result = depth;
					} else {
						result = -1;
					}
					if (EmitMask.isValid(result)) {
						RunNode run = tl;
						RunNode tail = tl;
						Iterator inner = new NodeRange(run, false, p, true, null).iterator();
						while (true) {
							RangeIterator innerIt = (RangeIterator)inner;
							if (!innerIt.advance(true, true)) {
								break;
							}
							Node n = innerIt.current();
							int t = n.kind();
							if (t == 21) {
								TextLeaf next = (TextLeaf)n;
								if (result == matcher.match(next, matcher.options.getEmitMask(), p)) {
									tail = next;
									continue;
								}
							} else if (t != 34) {
								continue;
							}
							break;
						}
						NodePair bounds = new NodePair(result, run, tail);
						emitScope(run.paragraph(), bounds);
						found = true;
					}
				}
			} else if (type == 9) {
				boolean newScoped = false;
				if (scoped) {
					newScoped = true;
				} else {
					PendingScope scope = pending;
					if (scope != null && node == (BookmarkStart)scope.node && canReach(p, (BookmarkStart)node)) {
						newScoped = true;
					} else {
						newScoped = false;
					}
				}
				scoped = newScoped;
			} else if (type == 10) {
				if (isPending(node)) {
					break;
				}
			}
		}
		return found;
	}

	public static boolean canReach(Paragraph p, BookmarkStart node) {
		Node current = node;
		if (!node.isInside(p)) {
			return false;
		}
		while (current != p) {
			while (true) {
				Node parent = (Node) current.parent;
				if (parent != null) {
					if (!(parent instanceof GroupNode)) {
						current = parent;
						continue;
					}
					TextLeaf leaf = TextLeaf.class.isInstance(parent) ? (TextLeaf)parent : null;
					if (leaf == null || !Strings.isSymbol(leaf.text, SymbolConst.marker)) {
						return false;
					}
					current = parent;
				}
				current = current.ascend();
				break;
			}
		}
		return true;
	}

	public final void walkParents() {
		NodeVisitor self = this;
		Document doc = root.getDocument();
		Iterator iter = new NodeIterator(doc);
		while (iter.hasNext()) {
			Visitable next = (Visitable)iter.next();
			if (!next.getVisitor().accept(self)) {
				break;
			}
		}
	}

	@Override
	public final int visitRoot(Paragraph p) {
		if ((!p.isContainer() || p.getRows().getCount() != 0) && (depth <= 0 || p.checkEmit())) {
			ScanOptions opts = options;
			if (!opts.isSymbolMode() || opts.isFinal() || opts.isNested()) {
				boolean hit = false;
				boolean emitted = opts.isNested();
				if (emitted) {
					int depth = opts.resolve(p, p.nodeAfter(1));
					if (tryEmit(depth, p)) {
						hit = true;
					} else {
						hit = scanRange(p, EmitMask.ANY);
					}
				} else {
					hit = false;
				}
				if (!hit) {
					if (opts.usesStyle()) {
						if (!opts.isNested() || opts.isFinal()) {
							int s = (Integer)p.getStyleProp(1280, 1);
							int depth;
							switch (s) {
								case 0:
									depth = 1;
									break;
								case 1:
									depth = 2;
									break;
								case 2:
									depth = 3;
									break;
								case 3:
									depth = 4;
									break;
								case 4:
									depth = 5;
									break;
								case 5:
									depth = 6;
									break;
								case 6:
									depth = 7;
									break;
								case 7:
									depth = 8;
									break;
								case 8:
									depth = 9;
									break;
								default:
									depth = -1;
									break;
							}
							EmitMask filter = opts.getEmitMask();
							if (filter.contains(depth)) {
								hit = tryEmit(depth, p);
							} else {
								hit = false;
							}
						} else {
							hit = false;
						}
					} else {
						hit = false;
					}
				}
				if (!hit && (!opts.isRef() || opts.isFinal())) {
					if (opts.isNested() && !opts.isFinal()) {
						return 0;
					}
					checkStyle: {
						if (opts.usesStyle()) {
							int style = (Integer)p.getStyleProp(1280, 1);
							int depth;
							switch (style) {
								case 0:
									depth = 1;
									break;
								case 1:
									depth = 2;
									break;
								case 2:
									depth = 3;
									break;
								case 3:
									depth = 4;
									break;
								case 4:
									depth = 5;
									break;
								case 5:
									depth = 6;
									break;
								case 6:
									depth = 7;
									break;
								case 7:
									depth = 8;
									break;
								case 8:
									depth = 9;
									break;
								default:
									depth = -1;
									break;
							}
							// an out-of-range style level goes straight to the range scan
							if (depth == -1) {
								break checkStyle;
							}
						}
						if (tryEmit(matcher.resolveDepth(p), p)) {
							return 0;
						}
					}
					scanRange(p, opts.getEmitMask());
				}
			}
		}
		return 0;
	}

	public final boolean tryEmit(int depth, Paragraph para) {
		NodePair bounds = null;
		if (EmitMask.isValid(depth)) {
			if (accepting) {
				bounds = new NodePair(depth, null, null);
			} else {
				PendingScope scope = pending;
				if (scope != null && canReach(para, (BookmarkStart)scope.node)) {
					bounds = new NodePair(depth, (BookmarkStart)scope.node, null);
				}
			}
		}
		boolean emitted = bounds != null;
		if (emitted) {
			emitScope(para, bounds);
		}
		return emitted;
	}
}
