/*
 * Holds a fixed-length array of CasedChar units as a TextRun, each character carrying its own
 * style Position. The plain text is built from the units on the first request and then cached.
 * Lower-casing and replacement copy the run into a CharsEditor and return what it builds, so
 * neither edits the receiver's array. trimmed returns this for an empty run, EMPTY when every
 * character is a space, and otherwise a new run.
 */
package app.render;

import java.util.ArrayList;
import java.util.Iterator;
import pdf.ArrayIterator;
import pdf.ListUtil;
import pdf.PackedSize;
import pdf.Strings;
import pdf.TextRun;
import pdf.TextUnit;

public final class Characters extends TextRun {

    /**
     * Built with no arguments, so its array has length zero; trimmed returns it for all-space
     * runs.
     */
    public static final Characters EMPTY = new Characters();

    public final TextUnit[] chars;
    /**
     * Null until text() first runs, then reused; nothing in this class resets it.
     */
    public String cachedText;
    public ArrayList runs;

    public Characters(CasedChar... chars) {
        // Copies into a new array, so later writes to the caller's array do not show up here.
        this.chars = new CasedChar[chars.length];
        System.arraycopy(chars, 0, this.chars, 0, chars.length);
    }

    public Characters(ArrayList run) {
        this.chars = (TextUnit[])run.toArray(new TextUnit[0]);
    }

    public static Characters of(String text) {
        return create(new Position(), text);
    }

    public static Characters create(Position properties, String text) {
        // Null text gives null rather than EMPTY; an empty string gives a run of length zero.
        if (text == null) return null;

        final ArrayList run = new ArrayList(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Every character shares the same Position object.
            ListUtil.add(run, new CasedChar(ch, properties));
        }
        return new Characters(run);
    }

    @Override
    public final Iterator iterator() { return new ArrayIterator(0, chars); }

    /**
     * Casts each unit to CasedChar, so the array must hold only CasedChar units.
     */
    public final CasedChar runAt(int index) { return (CasedChar) chars[index]; }

    @Override
    public final TextUnit unitAt(int index) { return runAt(index); }

    @Override
    public final int getLength() { return chars.length; }

    @Override
    public final String text() {
        if (cachedText == null) {
            final StringBuilder buf = new StringBuilder(chars.length);
            for (TextUnit ch: chars) buf.append(ch.getChar());
            cachedText = buf.toString();
        }
        return cachedText;
    }

    @Override
    public final int indexOf(String value) {
        return Strings.indexOf(5, text(), value);
    }

    @Override
    public final TextRun toLowerCase() {
        final CharsEditor builder = new CharsEditor(this);
        // Each character is replaced by its lower-case form, with its style, before building.
        for (int i = 0; i < builder.runs.size(); i++) {
            builder.runs.set(i, ((CasedChar) builder.runs.get(i)).toLower());
        }
        return builder.build();
    }

    @Override
    public final TextRun replaceText(String search, String replace) {
        final CharsEditor builder = new CharsEditor(this);
        builder.replace(search, replace);
        return builder.build();
    }

    public final Characters trimmed() {
        if (chars.length == 0) {
            return this;
        }

        // Example: for "  ab " the scan ends with first = 2 and last = 3, which keeps "ab".
        int first = -1, last = -1;
        for (int i = 0; i < chars.length; i++) {
            if (!PackedSize.isSpace(runAt(i).character)) {
                if (first == -1) first = last = i;
                else last = i;
            }
        }
        if (first == -1) return EMPTY;

        final ArrayList buf = new ArrayList(0);
        for (int i = first; i <= last; i++) {
            ListUtil.add(buf, runAt(i));
        }
        return new Characters(buf);
    }
}
