/*
 * Carries the source, the output and the RTF run state for one write, and walks a fixed list of
 * items with an index that starts at -1. Callers iterate with hasNext and next, or with moveNext
 * and current; seek, moveToStart and setStart move the cursor directly. switchRun and resetRun
 * cast output to RtfWriter, props to ScriptProps and source to ListReader, so those fields must be
 * set before either is called. addColor adds to the context's own colour table unless another
 * table is given.
 */
package app.render;

import java.util.Collections;
import java.util.List;

/**
 * State shared by the steps of one write: what is written from (source) and what it is written
 * to (output). Made over a list of items, it is also a cursor over them: it starts before the
 * first item; the items are nodes.
 */
public class WriteContext {
    public Object source;
    public Object output;
    /**
     * In an RTF save: the script properties of the run being written (a ScriptProps), and the
     * colour table (a color.ColorIndex). The save's source is then its ListReader and its output
     * the RtfWriter.
     */
    public Object props;
    public Object colorIndex;
    private final List<?> items;
    /**
     * -1 means before the first item; next and moveNext each advance the index by one.
     */
    private int index = -1;

    public WriteContext() {
        // With an empty list, hasNext is false from the start.
        this(Collections.emptyList());
    }

    public WriteContext(List<?> items) {
        this.items = items;
    }

    public final boolean hasNext() {
        // With 3 items and an index of 2, 3 < 3 is false, so there is no next item.
        return this.index + 1 < this.items.size();
    }

    /**
     * Moves on and returns the item there.
     */
    public final Object next() {
        // hasNext must be true here; past the end, List.get throws IndexOutOfBoundsException.
        return this.items.get(++this.index);
    }

    public final boolean moveNext() {
        if (!hasNext()) {
            return false;
        }
        this.index++;
        return true;
    }

    /**
     * The item at the cursor, or null before the first or after the last.
     */
    public final Node current() {
        // The items must be Node instances, or this cast fails.
        return this.index >= 0 && this.index < this.items.size() ? (Node) this.items.get(this.index) : null;
    }

    /**
     * Puts the cursor on the given item; an item not in the list leaves it before the first.
     */
    public final void seek(Object item) {
        // indexOf finds the first equal item and returns -1 when there is none, which is the
        // before-first position. With duplicates, the cursor lands on the first of them.
        this.index = this.items.indexOf(item);
    }

    public final void moveTo(Object item) {
        seek(item);
    }

    /**
     * Puts the cursor on the first item.
     */
    public final void moveToStart() {
        // This puts the cursor on item 0, not before it, so next then returns item 1.
        this.index = 0;
    }

    /**
     * The bytes of source from offset to its end.
     */
    public static byte[] readBytes(int offset, pdf.ByteSink source) {
        byte[] all = source.toByteArray();
        // The offset is clamped to the array, so -5 gives all the bytes and an offset past the end
        // gives an empty array.
        int start = Math.max(0, Math.min(offset, all.length));
        return java.util.Arrays.copyOfRange(all, start, all.length);
    }

    /**
     * Puts the cursor on the item at index.
     */
    public final void setStart(int index) {
        // The index is not checked: outside the list, current returns null, and next reads index +
        // 1.
        this.index = index;
    }

    /**
     * Writes the first word and the run's attributes of one script, then the second word and those
     * of the other; each flag picks the complex script attributes (langAttrs) over the
     * left-to-right ones (fontAttrs).
     */
    public final void switchRun(String first, String second, boolean firstComplex, boolean secondComplex) {
        ((RtfWriter) this.output).writeWord(first);
        writeAttributes(firstComplex);
        ((RtfWriter) this.output).writeWord(second);
        writeAttributes(secondComplex);
    }

    /**
     * Writes the run's left-to-right attributes when font is set and its complex script ones when
     * complex is set, with no direction words.
     */
    public final void resetRun(boolean font, boolean complex) {
        if (font) {
            // When both flags are set, the left-to-right attributes are written before the complex
            // script ones.
            writeAttributes(false);
        }
        if (complex) {
            writeAttributes(true);
        }
    }

    private void writeAttributes(boolean complex) {
        ScriptProps run = (ScriptProps) this.props;
        RtfWriter out = (RtfWriter) this.output;
        // Each attribute's code picks its RTF control word; codes not listed in the switch are
        // skipped.
        for (Attribute attribute : complex ? run.langAttrs : run.fontAttrs) {
            Object value = attribute.value;
            switch (attribute.code) {
                // Toggle codes hold a PropValue whose isOn sets the switch. Size and language
                // codes must hold an Integer, or the cast fails.
                case 60: out.writeToggle("\\b", ((PropValue) value).isOn()); break;
                case 250: out.writeToggle("\\ab", ((PropValue) value).isOn()); break;
                case 70: out.writeToggle("\\i", ((PropValue) value).isOn()); break;
                case 260: out.writeToggle("\\ai", ((PropValue) value).isOn()); break;
                case 190: out.writeValue((Integer) value, "\\fs"); break;
                case 350: out.writeValue((Integer) value, "\\afs"); break;
                case 380: out.writeValue((Integer) value, "\\lang"); break;
                case 390: out.writeValue((Integer) value, "\\langfe"); break;
                case 340: out.writeValue((Integer) value, "\\alang"); break;
                // Font codes pass their HashUtil value and the ListReader source to
                // RtfBodyWriter.writeFont, with false for code 230 and true for code 270.
                case 230: rtf.RtfBodyWriter.writeFont((ListReader) this.source, false, (HashUtil) value); break;
                case 270: rtf.RtfBodyWriter.writeFont((ListReader) this.source, true, (HashUtil) value); break;
                default: break;
            }
        }
    }

    /**
     * Adds the colour to the table (this context's own when table is null) and returns its index.
     */
    public final int addColor(pdf.RgbColor value, color.ColorIndex table) {
        // When table is null, the context's colorIndex is used, so it must already be set to a
        // color.ColorIndex.
        return (table != null ? table : (color.ColorIndex) this.colorIndex).add(value);
    }
}
