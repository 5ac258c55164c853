/*
 * Writes one RTF list level per call to e. The writer and the two property writers come from the
 * state held in c. The level text is built as escaped characters, and the positions of its place
 * holders are collected alongside it.
 */
package app.render;

/**
 * Writes list levels (\listlevel) for the save state c; b is the type of the list being
 * written.
 */
public final class An {
    /**
     * Fixed by the constructor.
     */
    public final int kind;
    /**
     * Must hold a gp before e is called, because e casts it.
     */
    public Object c;
    public int b;

    public An(int kind) {
        this.kind = kind;
    }

    /**
     * Writes a level: number format, alignment, follow character, start value, the level text
     * (its length, then the text with place holders as their level numbers) and the positions
     * of the place holders, then its paragraph and run properties. A hybrid list's levels are
     * marked \lvltentative when they follow the first.
     */
    public final void e(a2_2 level, int index, boolean hybrid) {
        gp state = (gp) c;
        Nq writer = state.b;
        writer.h("\\listlevel");
        writer.C(level.numberFormat, "\\levelnfc");
        writer.C(level.numberFormat, "\\levelnfcn");
        writer.C(level.alignment, "\\leveljc");
        writer.C(level.alignment, "\\leveljcn");
        writer.C(level.follow, "\\levelfollow");
        writer.C(level.startAt, "\\levelstartat");
        writer.f("\\levellegal1", level.legal);
        writer.f("\\levelnorestart1", level.noRestart);
        writer.f("\\lvltentative", hybrid && index > 0);
        StringBuilder text = new StringBuilder();
        StringBuilder numbers = new StringBuilder();
        // The length counts characters before escaping, so a text of a place holder and a dot, two
        // characters, gives \'02.
        text.append(String.format("\\'%02x", level.text.length()));
        for (int i = 0; i < level.text.length(); i++) {
            char ch = level.text.charAt(i);
            // A character below 9 is a place holder, written as its value. Its 1-based position
            // goes to the numbers. A place holder for level 0 at the start gives \'00 in the text
            // and \'01 in the numbers.
            if (ch < 9) {
                text.append(String.format("\\'%02x", (int) ch));
                numbers.append(String.format("\\'%02x", i + 1));
            } else if (ch == '\\' || ch == '{' || ch == '}') {
                // Backslash and braces would otherwise end or open RTF groups or control words, so
                // each one gets a backslash before it.
                text.append('\\').append(ch);
            } else if (ch < 0x80) {
                text.append(ch);
            } else {
                text.append("\\u").append((int) (short) ch).append(' ');
            }
        }
        writer.h("\\leveltext");
        writer.c(text.append(';').toString());
        writer.w();
        writer.h("\\levelnumbers");
        writer.c(numbers.append(';').toString());
        writer.w();
        state.e.b(level.paragraph, false, false);
        state.d.j(level.run, false);
        writer.w();
    }
}
