/*
 * Writes table and cell properties as RTF keywords by pairing property keys with keyword lists,
 * and writes field groups for the save state a. Calls for a field must come in the order h, then
 * optionally c, then b. A stack holds one entry per open field, which becomes true once its result
 * has started, so nested fields close innermost first.
 */
package app.render;

import java.util.ArrayDeque;

/**
 * Writes table properties (e), cell properties (f), fields (h starts, c separates, b ends)
 * and the end of a style sheet entry (a), for the save state a.
 */
public final class pp {
    /**
     * Each key matches the keyword at the same index, so both arrays must keep the same order and
     * length.
     */
    private static final int[] TABLE_KEYS = {4610, 4620, 4630, 4640, 4650};
    private static final String[] TABLE_WORDS = {"\\trleft", "\\trrh", "\\trhdr", "\\trgaph", "\\trkeep"};
    private static final int[] CELL_KEYS = {4711, 4712, 4740, 4750, 4760, 4770, 4780};
    private static final String[] CELL_WORDS = {"\\clvmgf", "\\clvmrg", "\\clbrdrt", "\\clbrdrl",
        "\\clbrdrb", "\\clbrdrr", "\\clcbpat"};

    public gp a;
    private final ArrayDeque<Boolean> fields = new ArrayDeque<>();

    public pp() {
    }

    public pp(gp state) {
        this.a = state;
    }

    /**
     * Writes table row properties (4610 left edge, 4620 height, 4630 header row, 4640 cell
     * gap, 4650 keep together); the same keywords serve style definitions and rows.
     */
    public final void e(NI props, boolean styleDefinition) {
        // Null properties write nothing.
        if (props != null) {
            vo.props(a, props, TABLE_KEYS, TABLE_WORDS);
        }
    }

    /**
     * Writes cell properties (4711 first merged, 4712 merged, 4720 vertical alignment
     * t/c/b as 0/1/2, 4740 to 4770 borders, 4780 shading colour).
     */
    public final void f(NI props, boolean styleDefinition) {
        if (props == null) {
            return;
        }
        Object align = props.e(4720);
        NI rest = props;
        if (align != null) {
            // The value must be 0 to 2; for example, 1 picks 'c' and writes \clvertalc.
            a.b.i("\\clvertal" + "tcb".charAt((Integer) align));
            // The key is removed from a copy, so the caller's properties keep it.
            rest = (NI) props.j0();
            rest.i(4720);
        }
        vo.props(a, rest, CELL_KEYS, CELL_WORDS);
    }

    /** Starts a field and its code: {\field{\*\fldinst ... */
    public final void h(boolean locked, boolean dirty) {
        a.b.h("\\field");
        a.b.f("\\fldlock", locked);
        a.b.f("\\flddirty", dirty);
        a.b.h("\\*\\fldinst");
        // false marks a field that is still in its code part.
        fields.push(Boolean.FALSE);
    }

    /** Ends the field code and starts the result: }{\fldrslt ... */
    public final void c() {
        // With no open field, nothing is written.
        if (fields.isEmpty()) {
            return;
        }
        // Closes the \fldinst group before the result group opens.
        a.b.w();
        a.b.h("\\fldrslt");
        fields.pop();
        fields.push(Boolean.TRUE);
    }

    /** Ends the field; a field with no result gets an empty one when withResult is set. */
    public final void b(boolean withResult) {
        if (fields.isEmpty()) {
            return;
        }
        boolean inResult = fields.pop();
        // Closes whichever group is open, the code group or the result group.
        a.b.w();
        // A field still in its code part gets an empty \fldrslt group when withResult is set.
        if (!inResult && withResult) {
            a.b.h("\\fldrslt");
            a.b.w();
        }
        // Closes the \field group itself.
        a.b.w();
    }

    /** Ends a style sheet entry: the style name and ';', then closes its group. */
    public final void a(V2_2 style) {
        // A style without a name writes an empty name before the ';'.
        a.b.A(0, style.v == null ? "" : style.v);
        a.b.z();
        a.b.w();
    }
}
