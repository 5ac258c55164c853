package pdf;

import app.render.FontSource;
import app.render.MultiTypeHolder;

import java.io.EOFException;
import java.util.ArrayList;

public abstract class FontTableCodec {

	/**
	 * A tag's index in this table selects its case in transformFont, so reordering these names
	 * changes which transform each table gets.
	 */
	public static final ControlWordTable transformedTags = new ControlWordTable(new String[] { "hdmx", "VDMX", "cvt ", "loca", "glyf" });

	/**
	 * Writes a header, one pixelSize and maxWidth byte pair per record, and then bit codes for the
	 * widths. If the estimated size grows past the input length, the input is returned marked as
	 * uncompressed.
	 */
	public static byte[] transformGlyf(byte[] fontData, short numGlyphs, short indexToLocFormat, ElementCache hmtxMap) {
		ByteSink byteSink = new ByteSink(fontData, true);
		try {
			DataInput2 dataInput2 = new DataInput2(byteSink);
			// The "& 65535" reads the short as unsigned, so -1 becomes 65535 glyphs.
			FontTableIndex indexForGlyfPlan = FontTableIndex.read(dataInput2, numGlyphs & 65535);
			ByteSink buffer = new ByteSink(0);
			try {
				// Write the table header.
				DataInput dataOutput2 = new DataInput(buffer, 0);
				dataOutput2.writeShort(Strings.swapUnsigned((short) (indexForGlyfPlan.version & 65535)));
				dataOutput2.writeShort(Strings.swapBytes((short) indexForGlyfPlan.records.length));
				dataOutput2.writeInt(Strings.swapInt(indexForGlyfPlan.recordSize));
				for (int i = 0; i < indexForGlyfPlan.records.length; i++) {
					dataOutput2.writeByte(indexForGlyfPlan.records[i].pixelSize);
					dataOutput2.writeByte(indexForGlyfPlan.records[i].maxWidth);
				}

				// Encode each width's difference from its prediction as a unary bit code.
				BitOutputStream bitFile = new BitOutputStream(buffer, false);
				int totalPtSize = 0;
				for (int j = 0; j < indexForGlyfPlan.records.length; j++) {
					GlyphEntry glyphStream = indexForGlyfPlan.records[j];
					for (int k = 0; k < glyphStream.widths.length; k++) {
						int cursorPositionX = (glyphStream.widths[k] & 255) - Strings.predictWidth(indexForGlyfPlan.records[j], hmtxMap.advanceWidth(k), indexToLocFormat);
						// This is a rough byte estimate: with a difference of 3 and 10 bits
						// already written, (3 + 10 + 9) / 8 = 2, giving 10 bytes.
						int tripletBytes = (Math.abs(cursorPositionX) + totalPtSize + 9) / 8;
						int approxByteSize = 8 + tripletBytes;
						if (approxByteSize > fontData.length)
							return Strings.markUncompressed(fontData, (short) (65535 - (indexForGlyfPlan.version & 65535)));

						int xChange = (short) cursorPositionX;
						if (xChange == 0) {
							bitFile.writeBit(false);
							totalPtSize += 1;
						} else {
							boolean isNegative = xChange < 0;
							if (isNegative)
								xChange = -xChange;

							// Write out the '1' bits.
							for (int i = 0; i < xChange; i++)
								bitFile.writeBit(true);

							// Write out the terminating '0' bit.
							bitFile.writeBit(false);

							// Write the sign bit, set when the difference is negative.
							bitFile.writeBit(isNegative);
							// A nonzero difference costs its magnitude plus a stop bit and a sign
							// bit, so -3 is written as 11101, which is 5 bits.
							totalPtSize += (xChange + 2);
						}
					}
				}

				// Bits still pending in a partial byte are written out here, or up to seven
				// trailing bits would be lost.
				if (bitFile.bitCount > 0) {
					DataInput writer = bitFile.sink;
					writer.writeByte(bitFile.currentByte);
					writer.out.flush();
				}
				return buffer.toByteArray();
			} finally {
				buffer.release();
			}
		} finally {
			byteSink.release();
		}
	}

	/**
	 * Writes the point count and both scales, then three ListWriter codes per point into the same
	 * sink that follows the header.
	 */
	public static void writeGlyphRecord(TableWriter dataOutput, GlyphTable.GlyphRecord glyph) {
		dataOutput.writeUnsignedShort(((GlyphPoint[]) glyph.points).length);
		dataOutput.writeShort(glyph.upperScale);
		dataOutput.writeShort(glyph.lowerScale);

		// The writer's stream must be a ByteSink, or this cast throws.
		ByteSink target = (ByteSink) dataOutput.writer.out;
		final var listWriter = new ListWriter(0);
		listWriter.bits = new BitOutputStream(target, false);

		// The predicted height starts at 8 and rises by one per point, so the third point is
		// compared with 10.
		short xCursor = 8;
		for (GlyphPoint aPt : ((GlyphPoint[]) glyph.points)) {
			int xOnCurve = aPt.height & 65535;
			int xLeftRsb = Strings2.scaleRound(xOnCurve, glyph.upperScale, 1024, 2048);
			// With lowerScale 2048 and height 10, this gives -(20480 + 1024) / 2048 = -10,
			// truncated toward zero.
			int yLeftRsb = -(glyph.lowerScale * xOnCurve + 1024) / 2048;
			int yDelta = aPt.upper - xLeftRsb;
			int xAdvance = aPt.lower - yLeftRsb;
			listWriter.encode((short) (xOnCurve - (xCursor & 65535)));
			listWriter.encode((short) yDelta);
			listWriter.encode((short) xAdvance);
			xCursor++;
		}

		BitOutputStream bitFile = (BitOutputStream) listWriter.bits;
		// Flushes a partial final byte, as in transformGlyf.
		if (bitFile.bitCount > 0) {
			DataInput dataOutput2 = bitFile.sink;
			dataOutput2.writeByte(bitFile.currentByte);
			dataOutput2.out.flush();
		}
	}

	/**
	 * Offsets are read as unsigned 16-bit absolute positions in the input, so every record must
	 * begin within its first 65535 bytes.
	 */
	public static byte[] transformLoca(byte[] locaData) {
		ByteSink byteSink = new ByteSink(locaData, true);
		try {
			DataInput2 dataInput2 = new DataInput2(byteSink);
			ByteSink buffer = new ByteSink(0);
			try {
				TableWriter dataOutput2 = new TableWriter(buffer);
				// Read the header.
				short majorVersion = dataInput2.readShort();
				short minorVersion = dataInput2.readShort();
				short numGlyphs = dataInput2.readShort();
				// The marker for the uncompressed fallback is 65535 minus the major version; a
				// major version of 1 gives 65534.
				short size = (short) (65535 - (majorVersion & 65535));
				// Copy the header.
				dataOutput2.writeUnsignedShort(majorVersion & 65535);
				dataOutput2.writeUnsignedShort(minorVersion & 65535);
				dataOutput2.writeUnsignedShort(numGlyphs & 65535);
				// Copy the four-byte records unchanged.
				byte[] offsetData = dataInput2.source.readBytes(4 * (numGlyphs & 65535));
				dataOutput2.writer.writeBytes(0, offsetData.length, offsetData);
				// Offsets of the groups.
				short[] oldGlyphSizes = new short[numGlyphs & 65535];
				// Read and copy the group offsets.
				for (int i = 0; i < (numGlyphs & 65535); i++) {
					oldGlyphSizes[i] = dataInput2.readShort();
					dataOutput2.writeUnsignedShort(oldGlyphSizes[i] & 65535);
				}
				// All offsets are read before any seek, because seeking moves the read position
				// away from the offset list.
				GlyphTable.GlyphRecord[] newGlyphs = new GlyphTable.GlyphRecord[numGlyphs & 65535];
				// Read each group at its offset.
				for (int i = 0; i < (numGlyphs & 65535); i++) {
					dataInput2.source.stream.seek(oldGlyphSizes[i] & 65535);
					newGlyphs[i] = GlyphTable.GlyphRecord.read(dataInput2);
				}

				// Encode each group, giving up once the output is larger than the input.
				for (int i = 0; i < (numGlyphs & 65535); i++) {
					writeGlyphRecord(dataOutput2, newGlyphs[i]);
					// The size is checked after each record, so the work stops as soon as the
					// output is larger than the input.
					if (buffer.size() > locaData.length)
						return Strings.markUncompressed(locaData, size);
				}

				return buffer.toByteArray();
			} finally {
				buffer.release();
			}
		} finally {
			byteSink.release();
		}
	}

	/**
	 * Reads hmtxData.length / 2 values, so an odd trailing byte is ignored.
	 */
	public static byte[] transformHmtx(byte[] hmtxData) {
		try {
			ByteSink byteSink = new ByteSink(hmtxData, true);
			try {
				byte[] byteString = new byte[16];
				Encodings.forCodePage(65001);
				ByteSink buffer = new ByteSink(0);
				try {
					DataInput dataOutput2 = new DataInput(buffer, 0);
					short curLsb = 0;

					// Write out the number of values.
					int loca2 = hmtxData.length / 2;
					dataOutput2.writeShort(Strings.swapBytes((short) loca2));

					// Encode each value as its difference from the previous one.
					for (int i = 0; i < loca2; i++) {
						if (2 > byteString.length)
							throw new IllegalArgumentException("numBytes");

						int read = 0;
						do {
							int count = byteSink.read(byteString, read, 2 - read);
							// A read count of 0 is treated as end of input; shorter reads are
							// retried until two bytes arrive.
							if (count == 0)
								throw new EOFException("End of file reached.");
							read += count;
						} while (read < 2);

						short lsb = Strings.swapBytes((short) (byteString[0] & 255 | ((byteString[1] & 255) << 8)));
						int diff = lsb - curLsb;
						boolean isNeg = diff < 0;

						int delta = isNeg ? -diff : diff;
						// Worked numbers: a difference of 100 is written as byte 100. A difference
						// of 500 gives 249 then 24. A difference of -500 gives 241 then 24. A
						// difference of -5 gives 239 then 5. Any magnitude of 2142 or more takes
						// the 238 escape followed by a two-byte value.
						int val = delta / 238;
						if (val > 8 || diff == -32768) {
							dataOutput2.writeByte((byte) 238);
							dataOutput2.writeShort(Strings.swapBytes((short) diff));
						} else {
							if (isNeg) {
								dataOutput2.writeByte((byte) (239 + val));
								dataOutput2.writeByte((byte) (delta - 238 * val));
							} else {
								if (val > 0)
									dataOutput2.writeByte((byte) (247 + val));

								dataOutput2.writeByte((byte) (delta - 238 * val));
							}
						}

						curLsb = lsb;
					}

					return buffer.toByteArray();
				} finally {
					buffer.release();
				}
			} finally {
				byteSink.release();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Compresses the tables of a font.
	 *
	 * @param unformattedFontData The font data to convert.
	 * @return The holder of the compressed font data, or null when the font header cannot be read.
	 */
	public static MultiTypeHolder transformFont(byte[] unformattedFontData) {
		// Process the input file into data that can be used.
		ByteSink byteSink = new ByteSink(unformattedFontData, true);
		MultiTypeHolder multiTypeHolder;

		try {
			// Open font data input file.
			MultiTypeHolder source = new MultiTypeHolder(byteSink);

			if (source.isValidSfnt()) {
			} else {
				return null;
			}

			// 1 - Read the 'head' table.
			source.seekTable("head");
			HeadTable fontData = HeadTable.read((DataInput2) source.first);

			// 2 - Get all the needed data from the 'maxp' table.
			source.seekTable("maxp");
			DataInput2 dataInput2 = (DataInput2) source.first;
			// Get the version and number of glyphs.
			final var version = dataInput2.readInt();
			final var numGlyphs = dataInput2.readShort();

			// Check the version.
			int versionInt = version;
			// These are the standard 'maxp' version values: 65536 is 0x00010000 (1.0) and 20480 is
			// 0x00005000 (0.5).
			boolean isOne = versionInt == 65536;
			boolean isHalf = versionInt == 20480;
			if (!isOne) {
				if (!isHalf) {
					throw new UnsupportedOperationException("Unsupported maximum profile version.");
				}
			} else {
				// Skip the remaining fields of the version 1.0 table.
				dataInput2.readShort();
				// Version 1.0 has thirteen more 16-bit fields after numGlyphs.
				dataInput2.readShort();
				dataInput2.readShort();
				dataInput2.readShort();
				dataInput2.readShort();
				dataInput2.readShort();
				dataInput2.readShort();
				dataInput2.readShort();
				dataInput2.readShort();
				dataInput2.readShort();
				dataInput2.readShort();
				dataInput2.readShort();
				dataInput2.readShort();
			}

			// 3 - Get all the needed data from the 'hhea' table.
			source.seekTable("hhea");

			// Get the version.
			dataInput2 = (DataInput2) source.first;

			final var hheaVersion = dataInput2.readInt();
			if (hheaVersion != 65536) {
				throw new UnsupportedOperationException("Unsupported font head version.");
			}

			// These fifteen reads move from the version to numberOfHMetrics; the count must stay
			// fifteen for maxHmetrics to be read correctly.
			dataInput2.readFWord();
			dataInput2.readFWord();
			dataInput2.readFWord();
			dataInput2.readShort();
			dataInput2.readFWord();
			dataInput2.readFWord();
			dataInput2.readFWord();
			dataInput2.readFWord();
			dataInput2.readFWord();
			dataInput2.readFWord();
			dataInput2.readFWord();
			dataInput2.readFWord();
			dataInput2.readFWord();
			dataInput2.readFWord();
			dataInput2.readFWord();
			final var maxHmetrics = dataInput2.readShort();

			// 4 - Get all the needed data from the 'hmtx' table.
			source.seekTable("hmtx");
			ElementCache hmtxMap = new ElementCache((DataInput2) source.first, maxHmetrics & 65535,
					numGlyphs & 65535);

			// 5 - Create the output font that receives the transformed tables.
			FontBuilder newFontData = new FontBuilder(((FontSource) source.second).version);
			// The 'glyf' case replaces this holder, so the holder returned is the one from
			// encodeGlyphs whenever that table is present.
			multiTypeHolder = new MultiTypeHolder(17, false);

			// 6 - Transform each table according to its tag.
			ArrayList<TableEntry> fontDataList = ((TableDirectory) source.third).entries();
			for (TableEntry tableEntry : fontDataList) {
				String tag = tableEntry.tag;
				switch (transformedTags.indexOf(tag)) {
					// Transform 'VDMX' table.
					case 1:
						newFontData.put(tag, transformLoca(source.readTableBytes(tag)));
						break;

					// Transform 'cvt ' table.
					case 2:
						newFontData.put(tag, transformHmtx(source.readTableBytes(tag)));
						break;

					// Transform 'glyf' table.
					case 4:
						multiTypeHolder = BitUtil.encodeGlyphs(source, fontData.locaFormat == 0);

						// The glyf bytes must be stored before line 442 overwrites slotB with the
						// built font.
						newFontData.put(tag, (byte[]) multiTypeHolder.first);
						break;

					// Transform 'hdmx' table.
					case 0:
						newFontData.put(tag, transformGlyf(source.readTableBytes(tag), numGlyphs, fontData.unitsPerEm, hmtxMap));
						break;

					// The 'loca' table is left empty.
					case 3:
						newFontData.put(tag, new byte[0]);
						break;

					default:
						newFontData.put(tag, source.readTableBytes(tag));
						break;
				}
			}

			multiTypeHolder.first = newFontData.build();
		} finally {
			byteSink.release();
		}

		return multiTypeHolder;
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
