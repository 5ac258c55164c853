/*
 * Writes a font table with several subfonts in two passes. writeTo first removes optional keys and
 * sums section sizes in write order, storing each section's starting offset in the top and subfont
 * dictionaries. It then writes the sections in that same order, so any change to one pass must be
 * mirrored in the other.
 */
package pdf;

import java.util.ArrayList;
import java.util.List;

public final class MultiSubsetTable extends DocumentExporter
{
	public CharSetData charSetData;

	public DictBuilder[] subFonts;

	public DictBuilder[] subFontDicts;

	public IndexBlock[] subFontPrivates;

	@Override
	public final boolean hasSubfonts() {
		return true;
	}

	@Override
	public final NumberTable expandSubrs(NumberTable subrs) {
		return subrs;
	}

	@Override
	public final void writeTo(OutputSink output) {
		DictBuilder top = (DictBuilder) topDict;
		MapUtil.addKey(top.entries, 16);
		MapUtil.addKey(top.entries, 18);
		ElementCache cache = (ElementCache) privateData;
		DictBuilder dict;
		if (cache == null) {
			MapUtil.addKey(top.entries, 15);
		}

		for (int i = 0; i < subFonts.length; i++) {
			dict = subFonts[i];
			MapUtil.addKey(dict.entries, 15);
			dict = subFonts[i];
			MapUtil.addKey(dict.entries, 16);
			if (subFontPrivates[i] == null) {
				dict = subFontDicts[i];
				MapUtil.addKey(dict.entries, 19);
			}
		}

		// The top dictionary is measured after its optional keys are removed. Header, names, this
		// dictionary's one-entry index, topDicts and strings are summed to give the offset where
		// the cache bytes start.
		int byteLength = top.toBytes().length;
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
		int index2 = count;
		int totalLength = 0;
		if (cache != null) {
			top.put(15, index2);
			byte[] byteArray = (byte[]) cache.data;
			totalLength = byteArray.length;
		}

		// Offsets follow the write order. Key 1237 gets the position after the cache bytes, where
		// charSetData is written. Key 17 gets the position after charSetData, and key 1236 the
		// position after globalSubrs, where the subfont index begins.
		top.put(1237, index2 + totalLength);
		int entries = top.getValue(1237, 0, 0);
		count = entries;
		CharSetData charData = charSetData;
		entries = charData.data.length;
		top.put(17, count + entries);
		int charCount = top.getValue(17, 0, 0);
		IndexBlock globalSubrs = (IndexBlock) this.globalSubrs;
		count = globalSubrs.getSize() + charCount;
		top.put(1236, count);
		count = 0;

		for (int i = 0; i < subFonts.length; i++) {
			dict = subFonts[i];
			count += dict.toBytes().length;
		}

		int dictCount = subFonts.length;
		int arraySize = IndexBlock.sizeFor(dictCount, count);
		count = top.getValue(1236, 0, 0);
		// index now points just past the subfont index, where the first subfont dictionary is
		// written.
		index = count + arraySize;

		for (int i = 0; i < subFonts.length; i++) {
			dict = subFonts[i];
			dict.putRef(18, index, 1, 2);
			charCount = subFontDicts[i].toBytes().length;
			dict = subFonts[i];
			dict.putRef(18, charCount, 0, 2);
			if (subFontPrivates[i] != null) {
				dict = subFontDicts[i];
				// Key 19 gets the dictionary's own length, which is the distance to its private
				// block, written directly after it.
				dict.put(19, charCount);
				count = subFontPrivates[i].getSize();
			}
			else {
				count = 0;
			}

			// Each dictionary and its optional private block are laid out back to back. A
			// dictionary at 1000 of 40 bytes with a 60-byte private block puts the next dictionary
			// at 1100.
			index = charCount + count + index;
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
		if (cache != null) {
			byte[] byteArray = (byte[]) cache.data;
			writer.writeBytes(byteArray);
		}

		writer.writeBytes(charData.data);
		globalSubrs.writeTo(writer);
		objects = new ArrayList<>();

		for (int i = 0; i < subFonts.length; i++) {
			dict = subFonts[i];
			ListUtil.addBytes(objects, dict.toBytes());
		}

		dictBlock = new IndexBlock(objects);
		dictBlock.writeTo(writer);

		for (int i = 0; i < subFontDicts.length; i++) {
			dict = subFontDicts[i];
			DictWriter.write(output, dict);
			IndexBlock fontPrivate = subFontPrivates[i];
			if (fontPrivate != null) {
				fontPrivate.writeTo(writer);
			}
		}

	}

	public MultiSubsetTable(CharSetData char_set, IndexBlock names, DictBuilder top_dict, IndexBlock global_subrs, IndexBlock project_subrs, IndexBlock strings, ElementCache private_data) {
		super(char_set, names, top_dict, global_subrs, project_subrs, strings, private_data);
	}

}
