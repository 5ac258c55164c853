/*
 * Base for text buffers built over a DocumentPartWriter. The constructor sizes a character array
 * from the source's index and an offset array from its owner list. insertChar writes one character
 * and pulls later offsets back by one. Subclasses supply flush.
 */
package app.render;

import app.docx.writer.DocumentPartWriter;
import java.util.ArrayList;
import pdf.ArrayUtil;
import pdf.CharBuffer;
import rtf.TextBuilder;

public abstract class TextBufferBase
{
  public final DocumentPartWriter source;
  public final TextBuilder builder;

  public TextBufferBase(DocumentPartWriter source)
  {
    this.source = source;
    TextBuilder b = new TextBuilder((byte) 0, 8);
    b.source = source;
    b.offsets = new int[((ArrayList) source.owner).size()];
    b.count = 0;
    int capacity = source.index;
    CharBuffer chars = new CharBuffer();
    ArrayUtil.requireNonNegative(capacity, "capacity");
    chars.chars = new char[capacity];
    b.content = chars;
    builder = b;
  }

  public final void insertChar(char c, int position, int width)
  {
    TextBuilder builder = this.builder;
    CharBuffer chars = (CharBuffer) builder.content;
    // The position must lie within the character array, and the check is made against length - 1.
    ArrayUtil.checkIndex(position, chars.chars.length - 1);
    chars.chars[position] = c;
    int index = 0;
    while (true) {
      int[] offsets = (int[]) builder.offsets;
      if (index >= offsets.length) {
        return;
      }
      int offset = offsets[index];
      // offsets behind the given one move back by one
      if (width < offset) {
        offset--;
        offsets[index] = offset;
      }
      index++;
    }
  }

  public abstract void flush();
}
