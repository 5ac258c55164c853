/*
 * Static helpers that write RTF through a state's Nq writer. props is the shared table-driven
 * writer: callers pass matching sorted key and keyword arrays, and each value is written by its
 * Java type, with fonts and colours turned into table numbers through the state. The other helpers
 * each write one construct: a font table entry, a border, a date or hex group, the default
 * properties, a link result kind, OLE object data, math properties or the ends of an editable
 * range. The groups that b0 and H open are left open for the caller to close.
 */
package app.render;

import java.nio.charset.StandardCharsets;

/**
 * RTF writing helpers: property tables, font table entries, borders, dates, binary data,
 * objects, math objects and editable ranges.
 */
public final class vo {
    /**
     * Writes the properties that have a keyword: a Boolean as the keyword (or keyword0), an
     * Integer after it, a font or colour as its table number, a toggle as on or off, a border
     * as a border group and a revision group by its id.
     */
    public static void props(gp state, NI props, int[] keys, String[] words) {
        Nq writer = state.b;
        // Goes through the set in its own order, so properties come out in the order the set holds
        // them, not in the order of keys.
        for (int n = 0; n < props.getCount(); n++) {
            int key = props.L(n);
            // Binary search needs keys in ascending order; a negative result means the key has no
            // keyword, and it is skipped.
            int k = java.util.Arrays.binarySearch(keys, key);
            if (k < 0) {
                continue;
            }
            String word = words[k];
            Object value = props.X(n);
            if (value instanceof Boolean) {
                // A Boolean gives, for example, \keep for true and \keep0 for false.
                writer.i((Boolean) value ? word : word + "0");
            } else if (value instanceof Integer) {
                writer.C((Integer) value, word);
            } else if (value instanceof gJ) {
                writer.i(((gJ) value).on ? word : word + "0");
            } else if (value instanceof Hh) {
                // A font (Hh) is written as the number state.a gives it.
                writer.C(state.a((Hh) value), word);
            } else if (value instanceof pdf.D7) {
                // A colour is written as the number state.j.add returns for it.
                writer.C(state.j.add((pdf.D7) value), word);
            } else if (value instanceof l_2) {
                // For a border, the keyword is the side (such as \brdrt) and o0 writes the border
                // group after it.
                o0(state, word, (l_2) value);
            } else if (value instanceof vH) {
                writer.C(((vH) value).b, word);
            }
        }
    }

    /** Content controls have no RTF form: only their content is written. */
    public static void m0(gp state, Sw tag, int start) {
    }

    /** Content controls have no RTF form: only their content is written. */
    public static void n0(gp state, Tw tag, int start) {
    }

    /** Starts an editable range for its editor (\protstartN, N the editor's table index). */
    public static void j0(gp state, d0 start) {
        // A range with no editor is written for "Everyone", so it gets the number of that entry in
        // state.k.
        state.b.C(state.k.d(start.editor == null ? "Everyone" : start.editor), "\\protstart");
    }

    /** Ends an editable range (\protendN). */
    public static void i0(gp state, c0_2 end) {
        // The end uses the same name lookup as the start, so a start and an end with the same
        // editor get the same number.
        state.b.C(state.k.d(end.editor == null ? "Everyone" : end.editor), "\\protend");
    }

    /** Writes a font table entry. */
    public static void r0(Nq writer, int index, y1_2 font, int themeKey) {
        writer.x();
        writer.C(index, "\\f");
        // The family becomes its own keyword, for example \froman, or \fnil with the default
        // family.
        writer.i("\\f" + font.family);
        writer.C(font.charset, "\\fcharset");
        writer.C(font.pitch, "\\fprq");
        writer.A(0, font.name);
        // \*\falt is written only when there is a non-empty alternative name.
        if (font.altName != null && !font.altName.isEmpty()) {
            writer.k(0, "\\*\\falt", font.altName);
        }
        writer.z();
        writer.w();
    }

    /** Writes a border: the side keyword, its style, width, spacing and colour. */
    public static void o0(gp state, String side, l_2 border) {
        if (border == null) {
            return;
        }
        Nq writer = state.b;
        writer.i(side);
        // The border style is written as its own keyword: a style of "brdrs" gives \brdrs.
        writer.i("\\" + border.style);
        writer.C(border.width, "\\brdrw");
        writer.C(border.space, "\\brsp");
        // A negative colour means no colour: no \brdrcf is written and nothing is added to the
        // colour table.
        if (border.color >= 0) {
            writer.C(state.j.add(new pdf.D7(border.color)), "\\brdrcf");
        }
    }

    /** Writes a date group such as {\creatim\yr..\mo..\dy..\hr..\min..}, unless it is unset. */
    public static void v0(Nq writer, String word, h.wm date) {
        // A null date, or one equal to h.wm.d, writes no group at all.
        if (date == null || h.wm.n(date, h.wm.d)) {
            return;
        }
        writer.h(word);
        // Only the year, month, day, hour and minute are written; seconds are dropped.
        writer.C(date.value.getYear(), "\\yr");
        writer.C(date.value.getMonthValue(), "\\mo");
        writer.C(date.value.getDayOfMonth(), "\\dy");
        writer.C(date.value.getHour(), "\\hr");
        writer.C(date.value.getMinute(), "\\min");
        writer.w();
    }

    /** Writes a group of the keyword and the bytes as hex, unless there are none. */
    public static void u0(Nq writer, String word, byte[] data) {
        // An empty or null array writes nothing, so no empty keyword group appears.
        if (data == null || data.length == 0) {
            return;
        }
        writer.h(word);
        writer.n(data);
        writer.w();
    }

    /** Writes the default run and paragraph properties (\*\defchp, \*\defpap). */
    public static void g0(gp state) {
        W2_2 styles = state.a.a.p;
        // The run defaults come from styles.b through state.d, and the paragraph defaults through
        // state.e with withStyle false, so no \s is written.
        state.b.h("\\*\\defchp");
        state.d.j(styles.b, false);
        state.b.w();
        state.b.h("\\*\\defpap");
        state.e.b(styles.defaultParagraph, false, false);
        state.b.w();
    }

    /** Writes the result kind of an object link (see uI.c). */
    public static void q0(Nq writer, int kind) {
        String[] words = {"\\rsltmerge", "\\rsltrtf", "\\rslttxt", "\\rsltpict", "\\rsltbmp", "\\rslthtml"};
        // A kind outside 0 to 5 falls back to \rsltmerge, so 7 writes the same as 0.
        writer.i(words[kind >= 0 && kind < words.length ? kind : 0]);
    }

    /**
     * Writes an embedded object's data (\*\objdata) as an OLE 1 object: version, format 2
     * (embedded), class name, empty topic and item, and the storage as a compound file.
     */
    public static void s0(Nq writer, Ts object) {
        h.s6 file = new h.s6(new pdf.Kl("00000000-0000-0000-0000-000000000000"));
        // The new compound file takes all of the object's storages and streams before it is
        // written into fileBytes.
        file.a().storages.putAll(object.b.storages);
        file.a().streams.putAll(object.b.streams);
        pdf.Gl fileBytes = new pdf.Gl(0);
        file.c(fileBytes);
        byte[] nativeData = fileBytes.o();
        pdf.Gl data = new pdf.Gl(0);
        pdf.Il out = new pdf.Il(data, 0);
        // The header fields follow the order in the comment above: version, then format 2.
        out.m(0x0501);
        out.m(2);
        // The class name ends in a NUL, and its length counts that NUL: "Package" gives 8 bytes.
        byte[] className = (object.a + "\0").getBytes(StandardCharsets.US_ASCII);
        out.m(className.length);
        out.c(className);
        // Topic and item are written as zero lengths with no bytes after them.
        out.m(0);
        out.m(0);
        // The compound file's length comes just before its bytes, so a reader knows where the
        // native data ends.
        out.m(nativeData.length);
        out.c(nativeData);
        writer.h("\\*\\objdata");
        // As in u0, writer.n writes the whole OLE record inside the \*\objdata group.
        writer.n(data.o());
        writer.w();
    }

    /**
     * MATH_KEYS has to stay in ascending order for binary search, and MATH_WORDS has to match it
     * entry for entry.
     */
    private static final int[] MATH_KEYS = {10, 11, 12, 13, 14, 15, 16, 17, 18};
    private static final String[] MATH_WORDS = {"\\mchr", "\\mbegChr", "\\mendChr", "\\msepChr", "\\mpos",
        "\\mvertJc", "\\mtype", "\\mjc", "\\mdegHide"};

    /**
     * Writes math properties: 10 character, 11 begin and 12 end character, 13 separator,
     * 14 position, 15 vertical alignment, 16 type, 17 justification, 18 hide degree.
     */
    public static void w0(NI props, Nq writer) {
        for (int n = 0; n < props.getCount(); n++) {
            int k = java.util.Arrays.binarySearch(MATH_KEYS, props.L(n));
            if (k < 0) {
                continue;
            }
            Object value = props.X(n);
            // Integers go through writer.B and other non-null values through writer.k as text;
            // null values and keys not listed are skipped.
            if (value instanceof Integer) {
                writer.B((Integer) value, MATH_WORDS[k]);
            } else if (value != null) {
                writer.k(0, MATH_WORDS[k], value.toString());
            }
        }
    }

    /** Opens a math object group and writes its properties group (the keyword plus "Pr"). */
    public static void b0(n2_2 math, gp state, String word) {
        state.b.h(word);
        NI props = math.g_3;
        // The Pr group is written only when the set holds some key other than a lone key 0, so a
        // set that holds just key 0 gets no Pr group.
        if (props.getCount() > 1 || props.getCount() == 1 && props.L(0) != 0) {
            state.b.h(word + "Pr");
            w0(props, state.b);
            state.b.w();
        }
    }

    /** Opens a math argument group. */
    public static void H(n2_2 math, gp state, String word) {
        // Like b0, this leaves the group open; the caller writes the argument and closes it.
        state.b.h(word);
    }
}
