/*
 * Writes a single-font table and can grow its subroutine table beforehand. expandSubrs runs each
 * listed program through a small interpreter; when state.width ends set, it adds the privateData
 * entries that match the two resulting codes through applyHint. writeTo removes optional keys and
 * computes each section's offset in the order the sections are later written. It stores those
 * offsets in the top and charSet dictionaries, then writes the sections.
 */
package pdf;

import java.util.ArrayList;
import java.util.List;

public final class SubsetTable extends DocumentExporter
{
	public DictBuilder charSet;
	public IndexBlock charStrings;
	public BitUtil footer;

	@Override
	public final boolean hasSubfonts() {
		return false;
	}

	@Override
	public final NumberTable expandSubrs(NumberTable subrs) {
		DictBuilder dict = (DictBuilder) topDict;
		// Unless key 1206 reads 2, the input table is returned as is.
		if (dict.getValue(1206, 0, 2) != 2) {
			return subrs;
		}

		// The copy gets its own keys, items and count, so entries that applyHint adds never change
		// the caller's table.
		NumberTable expanded = new NumberTable(0, 0);
		int length = subrs.keys.length;
		int[] keys = expanded.keys = new int[length];
		int[] sourceKeys = subrs.keys;
		expanded.items = new Object[sourceKeys.length];
		expanded.count = subrs.count;
		System.arraycopy(sourceKeys, 0, keys, 0, length);
		Object[] sourceItems = subrs.items;
		Object[] items = expanded.items;
		System.arraycopy(sourceItems, 0, items, 0, items.length);

		// Interprets each glyph's charstring and keeps the glyphs it refers to.
		for (int i = 0; i < subrs.count; i++) {
			// Only the input's entries are interpreted; entries appended to the copy are not
			// scanned.
			int index = subrs.valueAt(i);
			byte[] bytes = ((IndexBlock) globalSubrs).get(index);
			// Each program runs in a fresh state, with charStrings as localSubrs and strings as
			// globalSubrs.
			InterpreterState state = new InterpreterState();
			ReaderStack stack = state.stack = new ReaderStack();
			IntList operands = new IntList(0);
			ArrayUtil.checkNonNegative(48, "capacity");
			operands.elements = new int[48];
			state.operands = operands;
			state.transientArray = new int[32];
			state.localSubrs = charStrings;
			state.globalSubrs = (IndexBlock) strings;
			stack.push(new CharStringReader(bytes));

			while (!state.finished) {
				CharStringReader top = (CharStringReader) state.stack.peek();
				Operation operation;
				if (top.position < top.data.length) {
					CharStringReader reader = (CharStringReader) state.stack.peek();
					byte code = reader.read();
					if (code == 12) {
						// two-byte escape operator
						operation = OperatorTable.forCode((reader.read() & 0xff) + 1200);
					}
					else {
						int value = code & 0xff;
						// Bytes 0 to 27 and 29 to 31 are operators. Bytes 32 to 246 give -107 to
						// 107. Bytes 247 to 250 plus one more byte give 108 to 1131 (247 0 is 108,
						// 250 255 is 1131), and 251 to 254 give the matching negatives. Byte 255
						// reads a 32-bit big-endian value.
						if (value > 27 && (value < 29 || value > 31)) {
							if (code == 28) {
								byte high = reader.read();
								byte low = reader.read();
								// 28 is followed by two bytes, high first; they are combined
								// as a signed 16-bit value, so 0xFF 0xFF gives -1.
								operation = new NumberOperand((short) (low & 0xff | (high & 0xff) << 8));
							}
							else if (value >= 32 && value <= 246) {
								operation = new NumberOperand(value - 139);
							}
							else if (value >= 247 && value <= 250) {
								operation = new NumberOperand((value - 247) * 256 + (reader.read() & 0xff) + 108);
							}
							else if (value >= 251 && value <= 254) {
								operation = new NumberOperand(-((value - 251) * 256) - (reader.read() & 0xff) - 108);
							}
							else {
								byte b1 = reader.read();
								byte b2 = reader.read();
								byte b3 = reader.read();
								byte b4 = reader.read();
								operation = new NumberOperand(b4 & 0xff | ((b1 & 0xff) << 24 | (b2 & 0xff) << 16 | (b3 & 0xff) << 8));
							}
						}
						else {
							operation = OperatorTable.forCode(value);
						}
					}

					// A read flagged aborted marks the program failed, so nothing from it is
					// executed or used.
					if (((CharStringReader) state.stack.peek()).aborted) {
						state.finished = true;
						state.failed = true;
						operation = null;
					}
				}
				else {
					// Running out of bytes is not an error. An implicit operation, chosen by
					// whether a nested reader is on the stack, is executed instead.
					operation = state.stack.size() > 1 ? new ImplicitOperation(5) : new ImplicitOperation(18);
				}

				if (state.failed) {
					break;
				}

				operation.execute(state);
			}

			boolean width;
			int secondGlyph;
			int firstGlyph;
			if (state.failed) {
				width = false;
				secondGlyph = 0;
				firstGlyph = 0;
			}
			else {
				width = state.width;
				if (width) {
					int x = state.x;
					// A code missing from the default encoding yields Integer.MIN_VALUE and is
					// turned into 0, which applyHint ignores.
					firstGlyph = IntMap.lookup(EncodingTable.DEFAULT.codes, x);
					if (firstGlyph == Integer.MIN_VALUE) {
						firstGlyph = 0;
					}

					int y = state.y;
					secondGlyph = IntMap.lookup(EncodingTable.DEFAULT.codes, y);
					if (secondGlyph == Integer.MIN_VALUE) {
						secondGlyph = 0;
					}
				}
				else {
					secondGlyph = 0;
					firstGlyph = 0;
				}
			}

			if (width) {
				applyHint(firstGlyph, expanded);
				applyHint(secondGlyph, expanded);
			}
		}

		return expanded;
	}

	@Override
	public final void writeTo(OutputSink output) {
		DictBuilder dict = (DictBuilder) topDict;
		// Key 16 is set to 0 first so it is present when the top dictionary is measured. It is
		// overwritten once the offset of footer is known.
		dict.put(16, 0);

		ElementCache cache = (ElementCache) privateData;
		if (cache == null) {
			MapUtil.addKey(dict.entries, 15);
		}

		DictBuilder entries = charSet;
		IndexBlock first = charStrings;
		if (first == null) {
			MapUtil.addKey(entries.entries, 18);
		}

		int byteLength = dict.toBytes().length;
		int index = IndexBlock.sizeFor(1, byteLength);
		CharSetData header = (CharSetData) this.header;
		int count = header.data.length;

		IndexBlock names = (IndexBlock) this.names;
		count += names.getSize();
		count += index;

		IndexBlock topDicts = (IndexBlock) this.topDicts;
		count += topDicts.getSize();

		IndexBlock strings = (IndexBlock) this.strings;
		count += strings.getSize();

		BitUtil footer = this.footer;
		// count is now the offset of footer. Adding footer's size gives the offset where the cache
		// bytes start.
		dict.put(16, footer.offsetSizeFor(count));
		count = footer.size() + count;

		int totalLength = 0;
		if (cache != null) {
			dict.put(15, count);
			totalLength = ((byte[]) cache.data).length;
		}

		// Key 17 marks where globalSubrs starts, after the optional cache bytes. Key 18 gets, in
		// slot 1, where the charSet dictionary starts and, in slot 0, that dictionary's byte
		// length.
		dict.put(17, count + totalLength);

		int offset = dict.getValue(17, 0, 0);
		IndexBlock globalSubrs = (IndexBlock) this.globalSubrs;
		dict.putRef(18, globalSubrs.getSize() + offset, 1, 2);
		dict.putRef(18, entries.toBytes().length, 0, 2);

		if (first != null) {
			// charStrings is written right after the charSet dictionary, so it lies at a distance
			// equal to that dictionary's length.
			entries.put(19, dict.getValue(18, 0, 0));
		}

		SectionWriter writer = new SectionWriter(output, 15);
		writer.writeBytes(header.data);
		names.writeTo(writer);

		List<Object> objects = new ArrayList<>();
		ListUtil.addBytes(objects, ((DictBuilder) topDict).toBytes());
		IndexBlock dictBlock = new IndexBlock(objects);
		dictBlock.writeTo(writer);

		topDicts.writeTo(writer);
		strings.writeTo(writer);
		footer.writeTo(writer);
		if (cache != null) {
			writer.writeBytes((byte[]) cache.data);
		}

		globalSubrs.writeTo(writer);
		DictWriter.write(output, entries);
		if (first != null) {
			first.writeTo(writer);
		}

	}

	public SubsetTable(CharSetData char_set, IndexBlock names, DictBuilder top_dict, IndexBlock global_subrs, IndexBlock project_subrs, IndexBlock strings, ElementCache private_data) {
		super(char_set, names, top_dict, global_subrs, project_subrs, strings, private_data);
	}

	/**
	 * A hint of 0 adds nothing. Otherwise, every privateData entry whose object equals the hint
	 * adds its value to blobs as both key and value, once for each match.
	 */
	public final void applyHint(int hint, NumberTable blobs) {
		if (hint == 0) {
			return;
		}

		for (int i = 0; i < ((NumberTable) ((ElementCache) privateData).values).count; i++) {
			NumberTable values = (NumberTable) ((ElementCache) privateData).values;
			int hint2 = ((Integer) values.objectAt(i)).intValue();
			if (hint2 == hint) {
				blobs.add(((NumberTable) ((ElementCache) privateData).values).valueAt(i), ((NumberTable) ((ElementCache) privateData).values).valueAt(i));
			}
		}

	}

}
