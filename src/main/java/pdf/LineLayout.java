/*
 * Lays out one text record read from the context's stream as positioned rows, and hands the
 * resulting layer tree to the host presenter. layoutLines reads the font key, rectangle and
 * string, and drops control characters. It builds a single Line from the style and font, splits
 * its text into kind-tagged runs, groups the runs into segments, and breaks the segments greedily
 * into LineBox rows against the width limit. A second pass stacks the rows, stops placing them
 * once the height limit is passed when that check is on, and aligns them horizontally and
 * vertically. Placed rows become child layers, which are rotated when the font's isRightToLeft
 * holds and clipped to the rectangle unless a flag or empty bounds skip it.
 */
package pdf;

import app.host.Host;
import app.render.CodePointIterator;
import app.render.LineMetrics;
import app.render.RenderState;
import java.util.ArrayList;

/**
 * Holds the graphics state and the layout context that every method reads. Both must be set before
 * any call, since they are dereferenced without checks.
 */
public final class LineLayout {
	public GraphicsState graphicsState;

	public LayoutContext layoutContext;

	public int lineMode;

	public boolean started;

	public PdfObject pdfObject;

	public boolean finished;

	public Placement placement;

	/**
	 * Returns 3 when settings flag 2 is set, and 2 otherwise.
	 */
	public final int getLayoutDirection() {
		if (!((TextSettings) this.layoutContext.settings).flags.isSet(2)) {
			return 2;
		}

		return 3;
	}

	/**
	 * Reads the next rectangle from the stream, in the four-short form when settings flag 1 is
	 * set, so it advances the reader just as readBounds does.
	 */
	public final Bounds getBounds() {
		return this.readBounds(((TextSettings) this.layoutContext.settings).flags.isSet(1));
	}

	public final void layoutLines() {
		// The reset happens before the paint is read further down, so the line gets the paint as
		// it stands after the reset.
		this.graphicsState.reset();

		LayoutContext ctx = this.layoutContext;
		// Stream fields are read in a fixed order: font key, an int passed to readString, the
		// rectangle, then the string. These reads come before the style check, so the reader moves
		// past the whole record even when no style matches.
		int id = ((StreamReader) ctx.reader).readInt();
		int nameIndex = ((StreamReader) ctx.reader).readInt();
		Bounds bounds = ((StreamReader) ctx.reader).readRect();
		String text = ((StreamReader) ctx.reader).readString(nameIndex);
		int styleIndex = ((TextSettings) ctx.settings).flags.getValue();
		Layer layer;
		// Resources come from the layout context stored as the render context's payload, not from
		// ctx itself. The style key is the value of the settings flags.
		LayoutContext owner = (LayoutContext) ((RenderContext) ctx.context).payload;
		StyleEntry styleEntry = (StyleEntry) ((IntKeyHashMap) ((Resources) owner.resources).styles).get(styleIndex);
		// When no style exists for the key, no layout is done and null is presented.
		if (styleEntry != null) {
			TextStyle style = styleEntry.buildStyle(owner);
			FontInfo font = (FontInfo) ((IntKeyHashMap) ((Resources) owner.resources).fonts).get(id);
			// A missing font key falls back to a default FontInfo instead of failing.
			if (font == null) {
				font = new FontInfo();
			}

			Paint paint = graphicsState.getPaint();
			StringBuilder sb = new StringBuilder();
			int charIndex = 0;
			int codePoint = 0;
			// Decodes the text one code point at a time. A high surrogate followed by a low one
			// becomes a single code point and advances two chars, while a lone surrogate passes
			// through as its char value.
			while (true) {
				boolean hasCurrent;
				if (charIndex >= text.length()) {
					hasCurrent = false;
				} else {
					char ch = text.charAt(charIndex);
					int next = charIndex + 1;
					if (Strings.isHighSurrogate(ch) && next < text.length() && Strings.isLowSurrogate(text.charAt(next))) {
						codePoint = Strings.toCodePoint(ch, text.charAt(next));
						charIndex += 2;
					} else {
						charIndex = next;
						codePoint = ch;
					}

					hasCurrent = true;
				}

				String value = "";
				if (!hasCurrent) {
					break;
				}

				if (charIndex == 0) {
					throw new IllegalStateException("Enumerator has not been started.");
				}

				// control characters other than CR and LF are dropped
				if (codePoint == '\r' || codePoint == '\n' || codePoint < 0 || codePoint > 31) {
					value = Strings.codePointToString(codePoint);
				}

				sb.append(value);
			}

			String textValue = sb.toString();
			RenderState render = (RenderState) owner.render;
			// Font flag bit 1 marks the owner's render state as invalidated.
			if ((font.flags & 1L) != 0L) {
				render.invalidated = true;
			}

			Line line = new Line();
			line.text = textValue;
			line.fontInfo = font;
			line.paint = paint;
			line.style = style;
			line.order = styleEntry.order;

			// The font's indent becomes the line spacing amount.
			LineSpacing spacing = new LineSpacing(1);
			spacing.amount = font.indent;
			line.spacing = spacing;

			// Both limits become Float.MAX_VALUE, meaning unbounded, when font flag 0x1000 is set
			// or when BitUtil.isNonFinite reports the bound.
			long size = PackedSize.pack(
					((font.flags & 0x1000L) != 0L) || BitUtil.isNonFinite(bounds.width)
							? Float.MAX_VALUE
							: bounds.width,
					(font.flags & 0x1000L) != 0L || BitUtil.isNonFinite(bounds.height)
							? Float.MAX_VALUE
							: bounds.height);
			Bounds lineBounds = bounds;
			if (font.isRightToLeft()) {
				// rotated text: swap the width and height limits
				size = PackedSize.pack(PackedSize.unpackHigh(size), Float.intBitsToFloat((int) size));
				// The origin is kept and only the width and height are exchanged, so the rows are
				// laid out as if the box were turned.
				long pos = lineBounds.packedOrigin();
				long packed = PackedSize.pack(lineBounds.height, lineBounds.width);
				lineBounds = new Bounds(pos, packed);
			}

			TokenFactory tokenFactory = (TokenFactory) render.tokenFactory;
			// The token factory travels as this context's payload and is used further down to pick
			// a font face for pieces that need one.
			RenderContext context = new RenderContext('\0', 11);
			context.payload = tokenFactory;
			ArrayList<LineBox> lines = new ArrayList<>();
			Float.intBitsToFloat((int) size);
			// The high half of size is the height limit checked when overflow handling is on. top
			// is the rectangle's y before vertical alignment.
			double maxHeight = PackedSize.unpackHigh(size);
			double top = lineBounds.y;
			// Only one Line is ever listed, so entries has exactly one element and each loop over
			// entries runs once.
			ArrayList<Line> lineList = new ArrayList<>(1);
			ListUtil.append(lineList, line);
			int lineCount = lineList.size();
			LineEntry[] entries = new LineEntry[lineCount];
			for (int k = 0; k < lineList.size(); k++) {
				Line current = (Line) lineList.get(k);
				LineEntry entry = new LineEntry(6);
				entry.lines = new ArrayList<>();
				entry.line = current;
				entry.context = context;
				float intBits = Float.intBitsToFloat((int) size);
				ArrayList<Segment> segments = new ArrayList<>();
				ArrayList<Line> parts = new ArrayList<>(1);
				ListUtil.append(parts, current);
				// The low 32 bits of size, read as a float, give the width limit that each row is
				// broken against.
				double lineLimit = intBits;
				for (Object item : parts) {
					Line part = (Line) (Line.class.isInstance(item) ? item : null);
					if (part == null) {
						continue;
					}

					// segments is still empty for the single part, so lastSegment starts as null
					// and the first run opens a new segment.
					Segment lastSegment = segments.size() > 0
							? (Segment) androidx.constraintlayout.motion.utils.a_2.e(1, segments)
							: null;
					new ArrayList<>();
					ArrayList<TextRun> runs = new ArrayList<>();
					String target = part.text != null ? part.text : "";
					CodePointIterator iterator = new CodePointIterator(target);
					boolean hasNext = iterator.hasNext();
					int kind = 0;
					int pending = -1;
					// Splits the text into runs of one kind. The first code point whose kind
					// differs ends the chunk and starts the next one.
					while (hasNext) {
						// collect code points of the same kind: 0 text, 1 blank, 2 line break, 3 separator
						StringBuilder chunk = new StringBuilder();
						boolean first = true;
						while (true) {
							// pending replays the code point that ended the previous chunk instead
							// of losing it. The outer loop still runs for it, because hasNext is
							// cleared only after a code point has been appended and the iterator
							// is empty.
							int next = pending >= 0 ? pending : iterator.next();
							pending = -1;
							int charKind;
							// Space and tab count as blank, LF and CR as breaks, code points that
							// Strings.isSeparator accepts as separators, and everything else as
							// text.
							if (next != 32 && next != 9) {
								if (next != 10 && next != 13) {
									charKind = Strings.isSeparator((char) next) ? 3 : 0;
								} else {
									charKind = 2;
								}
							} else {
								charKind = 1;
							}

							if (first) {
								first = false;
								kind = charKind;
							}

							if (charKind != kind) {
								pending = next;
								break;
							}

							chunk = chunk.append(Strings.codePointToString(next));
							if (!iterator.hasNext()) {
								hasNext = false;
								break;
							}
						}

						String chunkText = chunk.toString();
						TextStyle partStyle = part.style;
						// The style may split a chunk further. A piece flagged needsFont gets a
						// face looked up from its font index and its first char, and a copy of the
						// style that uses that face.
						TextSplitter splitter = new StyledSplitter(partStyle, chunkText);
						while (splitter.hasNext()) {
							String piece = splitter.next();
							FontFace face = null;
							if (splitter.needsFont) {
								face = ((TokenFactory) context.payload).withFlag(splitter.fontIndex, piece.charAt(0),
										true);
							}

							TextStyle pieceStyle = partStyle;
							if (face != null) {
								pieceStyle = new TextStyle(partStyle.fontSize, partStyle.fontId, face);
							}

							TextRun run;
							// Text, blank and separator pieces keep their text in a WordRun. A
							// break becomes a SpaceRun whose spaceWidth is one space measured in
							// the piece's style.
							if (kind == 0 || kind == 1) {
								run = new WordRun(part, pieceStyle, piece, kind);
							} else if (kind == 2) {
								run = new SpaceRun(part, pieceStyle, kind);
								((SpaceRun) run).spaceWidth = pieceStyle.measure(" ");
							} else {
								if (kind != 3) {
									throw new IllegalArgumentException();
								}

								run = new WordRun(part, pieceStyle, piece, kind);
							}

							ListUtil.append(runs, run);
						}
					}

					for (TextRun run : runs) {
						// A new segment opens after a break, when a text segment meets a non-text
						// run, or when a blank segment meets a non-blank run; otherwise the run
						// joins the current segment. A separator opens a text-type segment that
						// the text after it joins, so text, separator, text becomes two segments,
						// giving a break point just before the separator.
						if (lastSegment == null || (lastSegment.getType() == 2)
								|| (lastSegment.getType() == 0 && run.kind != 0)
								|| (lastSegment.getType() == 1 && run.kind != 1)) {
							Segment segment;
							switch (run.kind) {
								case 0 :
								case 3 :
									segment = new RunSegment(0);
									break;
								case 1 :
									segment = new RunSegment(1);
									break;
								case 2 :
									segment = new BreakSegment();
									break;
								default :
									throw new IllegalArgumentException();
							}

							lastSegment = segment;
							ListUtil.append(segments, segment);
						}

						// Break segments are not RunSegments, so a break run is stored in no
						// segment and only marks where the row ends.
						RunSegment runSegment = (RunSegment) (RunSegment.class.isInstance(lastSegment) ? lastSegment : null);
						if (runSegment != null) {
							runSegment.addRun(run);
						}
					}
				}

				entry.segments = segments;
				FontInfo lineFont = current.fontInfo;
				float ascent = lineFont.ascent;
				float fontSize = current.style.fontSize;
				// The available width subtracts ascent times font size and 0.81 of descent times
				// font size, the same amounts later used as left and right margins. For example,
				// limit 200, size 10, ascent 0.9 and descent 0.2 give 200 - 9 - 1.62 = 189.38.
				double available = lineLimit - ascent * fontSize - lineFont.descent * fontSize * 0.81F;
				double firstAvailable = available - 0.0;
				ArrayList<Segment> items = (ArrayList<Segment>) entry.segments;
				ArrayList<LineBox> boxes = new ArrayList<>();
				int position = 0;
				int lineStart = 0;
				boolean firstLine = true;
				// Each pass builds one row starting at position. A window over items from
				// lineStart to position then becomes a LineBox.
				while (position < items.size()) {
					double limit;
					if (firstLine) {
						limit = firstAvailable;
						firstLine = false;
					} else {
						limit = available;
					}

					Segment segment = items.get(position);
					if (segment.getType() != 2) {
						// Only a text segment wider than the limit is cut. A wide blank segment
						// stays whole and overflows its row.
						if (segment.getWidth() > limit) {
							Segment wide = items.get(position);
							// a word wider than the line is split where it stops fitting
							if (wide.getType() == 0 && !(wide.getAdvance() <= limit)) {
								RunSegment head = new RunSegment(0);
								RunSegment tail = new RunSegment(0);
								ArrayList<?> wideRuns = ((RunSegment) wide).runs;
								int runCount = wideRuns.size();
								double used = 0.0;
								int runIndex = 0;
								boolean split = false;
								// Runs that fit go to head. The first run that does not fit is cut
								// by code points: its fitting part ends head, and its rest,
								// followed by every later run, goes to tail. A blank run is never
								// cut and goes wholly into head.
								while (runIndex < runCount) {
									Object runItem = wideRuns.get(runIndex);
									runIndex++;
									TextRun run = (TextRun) runItem;
									if (split) {
										tail.addRun(run);
									} else if (run.getWidth() + used <= limit) {
										head.addRun(run);
										used = run.getWidth() + used;
									} else {
										double remaining = limit - used;
										TextRun[] pieces;
										if (run.kind != 1) {
											StringBuilder fitting = new StringBuilder();
											StringBuilder rest = new StringBuilder();
											String runText = run.getText();
											if (runText == null) {
												runText = "";
											}

											int textIndex = 0;
											boolean full = false;
											int code = 0;
											while (true) {
												boolean hasCode;
												if (textIndex >= runText.length()) {
													hasCode = false;
												} else {
													code = runText.charAt(textIndex);
													int previous = textIndex;
													textIndex = previous + 1;
													if (Strings.isHighSurrogate((char) code) && (textIndex < runText.length()
															&& Strings.isLowSurrogate(runText.charAt(textIndex)))) {
														code = Strings.toCodePoint((char) code, runText.charAt(textIndex));
														textIndex = previous + 2;
													}

													hasCode = true;
												}

												if (!hasCode) {
													break;
												}

												if (textIndex == 0) {
													throw new IllegalStateException("Enumerator has not been started.");
												}

												// Each candidate prefix is measured with a fresh
												// WordRun. For example, at 10 per code point with 50
												// remaining, "abcdef" yields fitting "abcde" and
												// rest "f".
												if (full) {
													rest.append(Strings.codePointToString(code));
												} else {
													String candidate = fitting.toString() + Strings.codePointToString(code);
													if (!(new WordRun(run.line, run.style, candidate, run.kind).width <= remaining)) {
														// keep at least one code point on the line
														if (fitting.length() == 0) {
															fitting.append(Strings.codePointToString(code));
														} else {
															rest.append(Strings.codePointToString(code));
														}

														full = true;
														continue;
													}

													fitting.append(Strings.codePointToString(code));
												}
											}

											WordRun fitRun = new WordRun(run.line, run.style, fitting.toString(), run.kind);
											WordRun restRun;
											if (rest.length() == 0) {
												restRun = null;
											} else {
												restRun = new WordRun(run.line, run.style, rest.toString(), run.kind);
											}

											pieces = new TextRun[]{fitRun, restRun};
										} else {
											pieces = new TextRun[]{run, null};
										}

										head.addRun(pieces[0]);
										TextRun restPiece = pieces[1];
										if (restPiece != null) {
											tail.addRun(restPiece);
										}

										split = true;
									}
								}

								// When nothing spilled into tail, the segment is left unchanged.
								// Otherwise head replaces it and tail is inserted after it, so
								// tail starts the next row.
								if (tail.runs.size() != 0) {
									items.set(position, head);
									items.add(position + 1, tail);
								}
							}
						}

						// After the first segment, following segments are added while the sum
						// stays within the limit plus 0.02, which absorbs rounding. For example,
						// with limit 100 and 60 used, a next segment of 40.01 still fits. A break
						// segment is consumed and ends the row.
						double lineUsed = items.get(position).getWidth() + 0.0;
						position++;
						while (true) {
							if (position < items.size()) {
								Segment next = items.get(position);
								if (next.getType() == 2) {
									position++;
									break;
								}

								if (!(next.getWidth() + lineUsed > limit + 0.02)) {
									lineUsed += next.getWidth();
									position++;
									continue;
								}
							}

							// If the first segment alone already exceeds the limit, the row ends
							// at once and does not absorb trailing blanks.
							if (lineUsed > limit) {
								break;
							}

							// trailing blanks stay on the current line
							for (; position < items.size() && items.get(position).getType() == 1; position++) {}
							break;
						}
					} else {
						// A break at the start of a row is consumed on its own, giving a row with
						// no text, so consecutive breaks produce empty rows.
						position++;
					}

					// lineStart is clamped to the list size, and the window is then positioned to
					// start at lineStart and reach up to position, covering this row's segments.
					ListWindow view = new ListWindow();
					view.items = items;
					int end = view.offset + view.count;
					int offset;
					if (end >= 0) {
						offset = 0;
					} else {
						offset = end;
					}

					view.offset = offset;
					view.advance(end - offset);
					view.advance(items.size());
					int viewEnd = view.offset + view.count;
					if (lineStart > viewEnd) {
						lineStart = viewEnd;
					}

					view.offset = lineStart;
					view.advance(viewEnd - lineStart);
					int viewOffset = view.offset;
					view.advance(position < viewOffset ? 0 : position - viewOffset);
					LineBox box = new LineBox();
					box.metrics = new LineMetrics();
					// runs keeps the whole row, including trailing blanks and the break, for
					// height metrics. view is a copy that is trimmed below and used for widths,
					// alignment and drawing.
					box.runs = view;
					box.view = view.copy();
					// drop trailing segments that are not text
					while (true) {
						ListWindow trimmed = box.view;
						int last = trimmed.count;
						if (last <= 0) {
							break;
						}

						last--;
						if (((Segment) trimmed.get(last)).getType() == 0) {
							break;
						}

						ListWindow shrinking = box.view;
						int viewStart = shrinking.offset;
						int newEnd = shrinking.count + viewStart - 1;
						shrinking.advance(newEnd < viewStart ? 0 : newEnd - viewStart);
					}

					box.spaceWidth = 0.0;
					box.textWidth = 0.0;
					LineMetrics metrics = box.metrics;
					metrics.width = 0.0;
					metrics.leading = 0.0;
					metrics.advance = 0.0;
					// Text and blank widths are summed separately so that alignment can treat
					// blanks apart from text; breaks add no width.
					for (int index = 0; index < box.view.count; index++) {
						Segment measured = (Segment) box.view.get(index);
						switch (measured.getType()) {
							case 0 :
								box.textWidth += measured.getWidth();
								break;

							case 1 :
								box.spaceWidth += measured.getWidth();
								break;

							case 2 :
								break;

							default :
								throw new IllegalArgumentException();
						}
					}

					// Heights come from every segment in the untrimmed window, so a trailing break
					// still counts toward the row's metrics.
					for (int runIndex = 0; runIndex < box.runs.count; runIndex++) {
						metrics.add(((Segment) box.runs.get(runIndex)).getHeight());
					}

					ListUtil.append(boxes, box);
					// The next row starts where this one stopped, so rows cover consecutive,
					// non-overlapping ranges of items.
					lineStart = position;
				}

				entry.lines = boxes;
				entries[k] = entry;
			}

			// Rows are stacked top to bottom: usedHeight grows by each placed row's metrics
			// advance, and a row's top is top plus usedHeight plus its metrics width.
			boolean overflowed = false;
			double usedHeight = 0.0;
			for (int entryIndex = 0; entryIndex < lineCount; entryIndex++) {
				LineEntry entry = entries[entryIndex];
				Line entryLine = (Line) entry.line;
				ArrayList<Line> sizeParts = new ArrayList<>(1);
				ListUtil.append(sizeParts, entryLine);
				double maxSize = 0.0;
				for (Object item : sizeParts) {
					Line part = (Line) item;
					double partSize = part.style.fontSize;
					if (maxSize < partSize) {
						maxSize = partSize;
					}
				}

				double spacingBefore = maxSize * 0.0;
				ArrayList<Line> sizeParts2 = new ArrayList<>(1);
				ListUtil.append(sizeParts2, entryLine);
				maxSize = 0.0;
				for (Object item : sizeParts2) {
					Line part = (Line) item;
					double partSize = part.style.fontSize;
					if (maxSize < partSize) {
						maxSize = partSize;
					}
				}

				double spacingAfter = maxSize * 0.0;
				if (entryIndex != 0 && overflowed) {
					usedHeight += spacingBefore;
				}

				for (int lineIndex = 0; lineIndex < ((ArrayList<LineBox>) entry.lines).size(); lineIndex++) {
					LineBox box = ((ArrayList<LineBox>) entry.lines).get(lineIndex);
					Line boxLine = (Line) entry.line;
					double indentWidth;
					if (lineIndex != 0) {
						indentWidth = boxLine.fontInfo.ascent * boxLine.style.fontSize;
					} else {
						indentWidth = boxLine.fontInfo.ascent * boxLine.style.fontSize + 0.0;
					}

					double descentWidth = boxLine.fontInfo.descent * boxLine.style.fontSize * 0.81F;
					((ArrayList<LineBox>) entry.lines).size();
					// Font alignment 1 centers and 2 aligns right; any other value aligns left.
					int alignment = boxLine.fontInfo.alignment;
					int align = (alignment == 1) ? 1 : (alignment == 2) ? 2 : 0;
					// Once one row overflows, every later row is marked unplaced and is skipped
					// when layers are built.
					if (overflowed) {
						box.placed = false;
					} else {
						// The height check runs only when font flag 0x2000 is set or wrap is
						// nonzero, and never while lines is empty, so the first row is placed even
						// if it is taller than the limit.
						if (((font.flags & 0x2000L) != 0L || font.wrap != 0) && lines.size() != 0) {
							LineMetrics metrics = box.metrics;
							double lineTop = metrics.width * 1.0;
							if (!(metrics.leading * 1.0 + lineTop + usedHeight <= maxHeight)) {
								box.placed = false;
								overflowed = true;
								continue;
							}
						}

						LineMetrics metrics = box.metrics;
						double lineTop = metrics.width * 1.0;
						double lineAdvance = metrics.advance * 1.0;
						box.top = top + usedHeight + lineTop;
						ListUtil.append(lines, box);
						box.placed = true;
						float boundsLeft = lineBounds.x;
						usedHeight += lineAdvance;
						double lineLeft = boundsLeft + indentWidth;
						float boundsRight = boundsLeft + lineBounds.width;
						box.left = lineLeft;
						// room is the width between the left margin and the right edge, less the
						// descent margin. For example, room 180 and total 100 shift a centered row
						// by 40 and a right-aligned row by 80.
						double room = boundsRight - descentWidth - lineLeft;
						double spaceWidth = box.spaceWidth;
						double textWidth = box.textWidth;
						double total = spaceWidth + textWidth;
						switch (align) {
							case 0 :
								box.offsetBy(0.0);
								break;

							case 1 :
								box.offsetBy((room - total) / 2.0);
								break;

							case 2 :
								box.offsetBy(room - total);
								break;

							case 3 :
								// justify: stretch the blanks to fill the line
								double stretch = (room - textWidth) / spaceWidth;
								double x = 0.0;
								for (int segmentIndex = 0; segmentIndex < box.view.count; segmentIndex++) {
									Segment placed = (Segment) box.view.get(segmentIndex);
									placed.setWidth(placed.getType() == 1 ? placed.getWidth() * stretch
											: placed.getWidth());
									placed.setX(x);
									x += placed.getAdvance();
								}
								break;

							default :
								throw new IllegalArgumentException(
										"Specified argument was out of the range of valid values.\r\nParameter name: alignment");
						}
					}
				}

				if (entryIndex != lineCount - 1 && overflowed) {
					usedHeight += spacingAfter;
				}
			}

			int verticalMode = 0;
			FontInfo lineInfo = line.fontInfo;
			// Vertical alignment 0 means top and 2 means bottom, with the two exchanged when
			// isRightToLeft holds; 1 centers, and any other value means top.
			switch (lineInfo.verticalAlignment) {
				case 0 :
					verticalMode = lineInfo.isRightToLeft() ? 2 : 0;
					break;

				case 1 :
					verticalMode = 1;
					break;

				case 2 :
					verticalMode = lineInfo.isRightToLeft() ? 0 : 2;
					break;
			}

			double offsetY = 0.0;
			// For example, with height 100 and 60 used, centering moves the rows down by 20 and
			// bottom alignment by 40, while mode 0 leaves them in place.
			switch (verticalMode) {
				case 1 :
					offsetY = (lineBounds.height - usedHeight) / 2.0;
					break;

				case 2 :
					offsetY = lineBounds.height - usedHeight;
					break;
			}

			// top equals lineBounds.y, so the shift reduces to offsetY. It is applied only to rows
			// that were placed.
			double shift = lineBounds.y + offsetY - top;
			for (LineBox placedLine : lines) {
				placedLine.top += shift;
			}

			// Builds the tree: buffer holds one layer per entry, and each of those holds one layer
			// per placed row, carrying the row's trimmed segment geometry and a path that starts
			// at the row's left and top.
			Layer buffer = new Layer();
			for (int entryIndex = 0; entryIndex < lineCount; entryIndex++) {
				LineEntry entry = entries[entryIndex];
				Layer entryLayer = new Layer();
				for (Object item : (ArrayList<?>) entry.lines) {
					LineBox box = (LineBox) item;
					if (!box.placed) {
						continue;
					}

					Layer lineLayer = new Layer();
					for (int segmentIndex = 0; segmentIndex < box.view.count; segmentIndex++) {
						lineLayer.addGeometry(((Segment) box.view.get(segmentIndex)).getGeometry());
					}

					lineLayer.path = new PathShape();
					lineLayer.path.moveTo((float) box.left, (float) box.top);
					lineLayer.parent = entryLayer;
					ListUtil.append(entryLayer.children, lineLayer);
				}

				entryLayer.parent = buffer;
				ListUtil.append(buffer.children, entryLayer);
			}

			// The content is rotated 90 degrees about the original rectangle's origin and moved
			// right by its width, matching the earlier swap of width and height.
			if (font.isRightToLeft()) {
				if (buffer.path == null) {
					buffer.path = new PathShape();
				}

				buffer.path.rotate(bounds.packedOrigin(), 90.0F);
				buffer.path.translate(bounds.width, 0.0F, 1);
			}

			// Font flag 0x4000 or an empty rectangle skips clipping; otherwise the buffer is
			// wrapped in a layer clipped to the original bounds.
			if (((font.flags & 0x4000L) != 0L) || bounds.isEmpty()) {
				layer = buffer;
			} else {
				layer = new Layer();
				ClipShape shape = ClipShape.fromBounds(bounds);
				layer.clip = shape;
				buffer.parent = layer;
				ListUtil.append(layer.children, buffer);
			}
		} else {
			layer = null;
		}

		((Presenter) ((Host) ctx.host).presenter).present(layer);
	}

	/**
	 * The short form reads four shorts in x, y, width, height order; otherwise one rectangle is
	 * read in the reader's own format. Either way the reader advances, so callers must match the
	 * stream's layout.
	 */
	public final Bounds readBounds(boolean shortForm) {
		LayoutContext ctx = layoutContext;
		if (shortForm) {
			short x = ((StreamReader) ctx.reader).readShort();
			short y = ((StreamReader) ctx.reader).readShort();
			short width = ((StreamReader) ctx.reader).readShort();
			short height = ((StreamReader) ctx.reader).readShort();
			return new Bounds(x, y, width, height);
		}

		return ((StreamReader) ctx.reader).readRect();
	}
}
