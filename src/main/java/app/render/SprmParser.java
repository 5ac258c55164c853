/*
 * Walks a grpprl byte array as a series of sprms, decoding each code, its type and its operand
 * size, then passing the operand stream to the handler. Each call copies the array into one
 * internal buffer that is reused across calls. Nested grpprls read from the table stream go to a
 * separate subParser, which is created on first need and marked nested so that it does not follow
 * further references. Word 6 uses one-byte codes mapped through a table, while later versions read
 * 16-bit codes whose top three bits give the operand size.
 */
package app.render;

import pdf.ByteSink;
import pdf.ByteStream;
import pdf.DataInput;
import pdf.Strings;

public final class SprmParser
{
  /**
   * Indexed by the top three bits of a 16-bit sprm. For example, 26182 is 0x6646, which gives
   * index 3 and a 4-byte operand, while 50709 gives index 6, where 0 means the length is read from
   * the stream.
   */
  public static final byte[] SPRM_SIZE_TABLE = new byte[] {(byte) 1,
                                                           (byte) 1,
                                                           (byte) 2,
                                                           (byte) 4,
                                                           (byte) 2,
                                                           (byte) 2,
                                                           (byte) 0,
                                                           (byte) 3};

  public final SprmHandler handler;
  public final DataInput tableStream;
  public final int wordVersion;
  public SprmParser subParser;
  public final DataInput stream;
  public boolean inMainStory = true;
  /**
   * Set only on the subParser, so a nested grpprl cannot start another table-stream lookup.
   */
  private boolean nested;

  public SprmParser(SprmHandler handler, DataInput tableStream, int wordVersion)
  {
    ByteSink sink = new ByteSink(0);
    sink.ensureCapacity(1024L);

    stream = new DataInput(sink, 1);

    this.handler = handler;
    this.tableStream = tableStream;
    this.wordVersion = wordVersion;
  }

  public final boolean parse(byte[] grpprl)
  {
    // An empty or null grpprl counts as successfully parsed.
    if (grpprl == null || grpprl.length == 0) {
      return true;
    }
    DataInput stream = this.stream;
    ByteStream buffer = stream.buffer;
    // The buffer is rewound, filled and rewound again so that reads start at the first sprm; the
    // loop stops at grpprl.length even if bytes from an earlier, longer grpprl remain beyond it.
    buffer.setPosition(0L);
    buffer.write(grpprl, 0, grpprl.length);
    buffer.setPosition(0L);

    boolean ok = true;
    boolean isWord6 = false;

    int i = 0;
    while (buffer.position() < grpprl.length) {
      int wv = wordVersion;
      isWord6 = WordVersion.isWord6(wv);
      int operandSize = 2;
      // Word 6 codes take one byte and later ones take two; if fewer bytes remain, parsing ends
      // with false.
      int estimateSize = isWord6 ? 1 : 2;
      if (!Strings.hasBytes(stream, estimateSize)) {
        return false;
      }
      buffer.position();
      int sprm;
      int sprmType;
      if (isWord6) {
        int section = stream.readByte() & 0xFF;

        // The Word 6 type comes from the code's range, so 120 gives type 3; codes outside the
        // listed ranges get type 1.
        if (65 <= section && section < 119) {
          sprmType = 2;
        } else if (119 <= section && section < 124) {
          sprmType = 3;
        } else if (131 <= section && section < 182) {
          sprmType = 4;
        } else if (182 <= section && section < 200) {
          sprmType = 5;
        } else {
          sprmType = 1;
        }
        // one-byte codes are mapped through a lookup table
        if (section >= 201) {
          sprm = 0;
        } else {
          sprm = CharUtil.WORD6_SPRM_MAP[section];
        }
      } else {
        short s = stream.readShort();
        // Bits 10 to 12 hold the type; for example, 0x2403 & 0x1C00 = 0x0400, which gives type 1.
        sprmType = (s & 0x1C00) >> 10;
        sprm = s & 0xFFFF;
      }
      if (sprm == 0) {
        // Code 0 has no operand in Word 6 and a one-byte operand in later versions.
        operandSize = isWord6 ? 0 : 1;
      } else {
        int secondOp;
        if (!isWord6 || sprm >= 208) {
          // operand size comes from the top three bits of the sprm
          secondOp = (sprm & 0xE000) >> 13;
          operandSize = SPRM_SIZE_TABLE[secondOp] & 0xFF;
        } else {
          // Mapped Word 6 codes below 208 take fixed sizes. Codes 38 to 43, 93 and 110 keep the
          // default of 2, and an unlisted code throws.
          switch (sprm) {
            case 73:
              operandSize = 3;
              break;
            case 74:
              operandSize = 0;
              break;
            case 111:
              operandSize = 1;
              break;
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 93:
            case 110:
              break;
            case 64:
            case 68:
            case 79:
            case 113:
            case 116:
            case 133:
            case 179:
            case 191:
              operandSize = 0;
              break;
            case 193:
              operandSize = 5;
              break;
            case 197:
              operandSize = 12;
              break;
            default:
              throw new IllegalStateException(
                Strings.format("Unexpected Word60 sprm {0}.", sprm));
          }
        }
        // a size of zero means the operand carries its own length
        if (operandSize == 0) {
          switch (sprm) {
            case 50709:
              // For 50709 the length is a single byte, and the value 255 throws.
              operandSize = stream.readByte() & 0xFF;
              if (operandSize == 255) {
                throw new IllegalStateException(
                  "Complex custom tab stops with tolerance encountered.");
              }

              break;
            case 54790:
            case 54792:
              // For 54790 and 54792 the size is one less than the 16-bit count; for example, a
              // count of 10 gives 9.
              int countOperand = stream.readShort() & 0xFFFF;
              operandSize = countOperand - 1;
              break;
            default:
              operandSize = stream.readByte() & 0xFF;
          }
        }
      }

      SprmHandler handler = this.handler;
      // Only outside nested parsing, 26182 as the first sprm, or 25707 while in the main story, is
      // replaced by the grpprl its operand points to.
      if (!nested && (sprm == 26182 && i == 0 ||
                      sprm == 25707 && inMainStory))
      {
        // the operand is an offset of a further grpprl in the table stream
        int offset = stream.readInt();

        // A negative offset skips the sprm once its four bytes are read. A table stream too short
        // for the length or the data ends parsing with false.
        if (offset >= 0) {
          DataInput reader = tableStream;
          if (reader == null) {
            throw new NullPointerException("reader");
          }
          reader.buffer.seek(0, offset);
          if (!Strings.hasBytes(reader, 2)) {
            return false;
          }
          int length = reader.readShort();
          if (length < 0 || !Strings.hasBytes(reader, length)) {
            return false;
          }
          byte[] b = reader.readBytes(length);

          if (this.subParser == null) {
            this.subParser = new SprmParser(handler, reader,
                                            wordVersion);
            this.subParser.nested = true;
          }
          SprmParser subParser = this.subParser;
          subParser.inMainStory = inMainStory;
          // When the nested grpprl parses successfully, the rest of this grpprl is skipped;
          // otherwise the loop continues after the offset.
          if (b.length != 0 && subParser.parse(b)) {
            buffer.setPosition(grpprl.length);
          }
        }
      } else {
        int pos2 = (int) buffer.position();
        int operandOffset = pos2 + operandSize;

        if (!handler.handleSprm(sprm, sprmType, operandSize, stream)) {
          ok = false;
        }
        // If the handler reads nothing, the position moves past the operand. Any other mismatch
        // throws, except for the four listed codes, whose position is kept as the handler left it.
        if (buffer.position() != operandOffset) {
          if (buffer.position() == pos2) {
            buffer.setPosition((long) operandOffset);
          } else {
            switch (sprm) {
              case 54802:
              case 54896:
              case 50701:
              case 51825:
                break;
              default:
              {
                throw new IllegalStateException(
                  Strings.format("Incorrectly read SPRM:{0:X}. Expected {1}, but read {2} bytes.",
                                 sprm,
                                 operandSize,
                                 (buffer.position() - pos2)));
              }
            }
          }
        }
      }
      i++;
    }
    return ok;
  }
}
