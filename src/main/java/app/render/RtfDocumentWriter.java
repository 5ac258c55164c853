/*
 * Writes a document tree as RTF by receiving start and end callbacks for sections, paragraphs,
 * runs, fields, tables, footnotes, comments, bookmarks, math and shapes. B builds the shared gp
 * state, with its group writer state.b and helper writers, points output at the in-memory buffer,
 * and passes this writer to the document's X0. Body callbacks open groups with h or x and close
 * them with w. The run, field, cell-specifier and comment stacks must be pushed and popped in
 * matching pairs. c0 then switches state.b to originalPart, writes the header tables, appends the
 * buffered body, and ends with theme data, latent styles and the data store.
 */
package app.render;

import app.render.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class RtfDocumentWriter extends F.a_2 implements bC {
    /**
     * Shared writing state built in B: a is the file context, b the Nq group writer, d and e the
     * character and paragraph property writers, h_4 the field writer and i the shape writer.
     */
    public gp state;

    /**
     * Body output goes to this in-memory buffer while the body is written. c0 copies it into
     * originalPart after the header tables.
     */
    public pdf.Gl buffer;

    /**
     * Final output target taken from the context in B. c0 writes the header directly to it, then
     * the buffered body, then the trailing destinations.
     */
    public pdf.El originalPart;

    /**
     * Writes section properties in A0 and the document-level property list in c0. It shares state
     * through its d field.
     */
    public Gp propertyWriter;

    /**
     * Per-nesting table state: f.b is the table depth, g counts rows, i and h hold the row saved
     * by x0, d and e buffer its definition, and j flags a pending flush. It is swapped out by
     * pushRun.
     */
    public rp currentRun;

    /**
     * Run states saved by pushRun. They are popped back in B0, Y and j0 when the shape, comment or
     * footnote that pushed them ends.
     */
    public h.ym runStack;

    /**
     * Copied from each section in A0. r0 uses it to choose \headerr/\footerr over \header/\footer.
     */
    public boolean evenOdd;

    /**
     * Set by i0 for a linked-object field (type 56) that has a result. While it is set, y0 stores
     * run text in objectText instead of writing it. h0 clears it.
     */
    public boolean inObjectResult;

    /**
     * Field code text collected while inObjectResult is set. h0 parses it into the \object
     * settings and then empties it.
     */
    public StringBuilder objectText;

    /**
     * Set by the first break S sees and cleared only in A0, so S acts on one break per section.
     */
    public boolean pendingBreak;

    /**
     * Start of the latest index (4) or TOC entry (9) field. g0 rebuilds the field from it and the
     * end node.
     */
    public h1_2 currentFieldStart;

    /**
     * Bookmark, comment-range and math end nodes whose C0() is not 6. They wait here until
     * flushPendingNodes writes them in order.
     */
    public ArrayList pendingNodes = new ArrayList();

    /**
     * Nesting count of math instances. Only depth 0 opens and closes the shared \mmath group, and
     * any depth above 0 makes writeRun wrap text in \mr.
     */
    public int mathDepth;

    /**
     * Created lazily on the first separator in h0 and bound to the document. It is used to build
     * field code objects from separators.
     */
    public pI equationContext;

    /**
     * Field starts pushed by i0 and popped by g0, which compares the start's paragraph and section
     * with the end's.
     */
    public h.ym fieldStack = new h.ym();

    /**
     * True only while g0 writes an index entry's text, so writeRun passes mode 4 instead of 0 to
     * A.
     */
    public boolean inEquationRun;

    /**
     * Holds one conditional-format specifier per open table cell: X pushes, W pops, and v0 writes
     * the top entry for paragraphs in the cell.
     */
    public h.ym listTextStack = new h.ym();

    /**
     * Ids of comments written so far. b0 uses it to write a reply's parent as a position relative
     * to the newest entry.
     */
    public h.p4_2 commentIndex = new h.p4_2();

    // Looks for the field separator between a field start (22) and a field end (24),
    // walking from the end backwards or from the start forwards.
    public static boolean hasFieldResult(p0_2 fieldNode) {
        g2_2 node = fieldNode;
        // Any node other than a start (22), separator (23) or end (24) has no field result.
        if (fieldNode.c0() != 22 && fieldNode.c0() != 23 && fieldNode.c0() != 24) {
            return false;
        }
        // From an end the walk goes backwards through c_3 and stops at the start. From a start or
        // separator it goes forwards through b and stops at the end.
        boolean fromEnd = fieldNode.c0() == 24;
        while (node != null && node.c0() != (fromEnd ? 22 : 24)) {
            if (node.c0() == 23) {
                // The first separator met decides: the field has a result only if that separator's
                // k is non-null. Called on a separator, the loop checks that node first and
                // returns at once.
                return ((f1_2) node).k != null;
            }
            if (fromEnd) {
                node = node.c_3;
            } else {
                node = node.b;
            }
        }
        // Reaching the opposite boundary, or the end of the sibling chain, without meeting a
        // separator means no result.
        return false;
    }

    @Override
    public final void A0(I2_2 sectionStart) {
        // Like most callbacks here, this returns early while the inherited M() reports true, and
        // nothing is written for the node.
        if (M()) {
            return;
        }

        // A new section clears pendingBreak, so S acts again on the first break it sees in this
        // section.
        pendingBreak = false;

        Gp propertyWriter = this.propertyWriter;
        Eo sectionPrl = sectionStart.g_3;
        // When the section properties carry an M0() revision, the current properties go out first,
        // then the revision author and date, then the old properties inside \*\oldsprops.
        if (sectionPrl.M0()) {
            Eo current = (Eo) sectionPrl.j0();
            current.G0();
            propertyWriter.c(current, true);

            p5 rm = sectionPrl.J0();
            gp listState = (gp) propertyWriter.d;
            Nq context = listState.b;
            String author = (String) rm.a;
            // The author is mapped through state.l, the table c0 writes as \*\revtbl, so \srauth
            // holds an index into that table.
            context.C(listState.l.d(author), "\\srauth");
            context.C(ip.f((h.wm) rm.b), "\\srdate");

            context.h("\\*\\oldsprops");

            propertyWriter.c(sectionPrl, false);

            // Closes the \*\oldsprops group opened with h above.
            context.w();
        } else {
            propertyWriter.c(sectionPrl, true);
        }

        // Saved for r0, which picks the right-page header and footer words when it is set.
        this.evenOdd = sectionStart.z1().b.Q;
    }

    @Override
    public final b1_2 B(To context) {
        context.l(context.y);
        context.l(To.a(context.z, context.A));
        W_2 doc = context.a;

        this.originalPart = context.b;
        // The body is written into this buffer first. c0 places it in originalPart only after the
        // font, color, style and list tables.
        this.buffer = new pdf.Gl(0);
        pdf.Gl output = this.buffer;

        vp stream = new vp(output);
        gp state = new gp();
        state.m = new ArrayList<>();
        state.v = new h.i4_2(0);
        state.w = new ArrayList<>();
        state.a = context;
        state.b();
        state.u = TJ.V0(doc);
        state.c_3 = this;
        Nq writer = new Nq();
        // The group stack starts with a single FALSE entry as its base before any group is opened.
        h.ym groupStack = writer.d = new h.ym();
        writer.a = stream;
        groupStack.push(Boolean.FALSE);
        // Text is encoded with code page 1252, matching the \ansicpg1252 that c0 writes and the
        // encoding c0 restores before the font table.
        writer.e = h.vl.d(1252);

        state.b = writer;

        // The body writer and its sub-writers are all given the same state and Nq, so their output
        // lands in the same stream and group nesting.
        E0.n_2 rtfBodyWriter = new E0.n_2(2);
        ArrayList bodyNodes = new ArrayList<>();
        rtfBodyWriter.h_4 = bodyNodes;
        rtfBodyWriter.d = state;
        rtfBodyWriter.e = writer;
        ke streamHolder = new ke(8);
        streamHolder.c = state;
        streamHolder.d = writer;
        rtfBodyWriter.f = streamHolder;
        E0.v_2 groupWriter = new E0.v_2((byte) 0, 9);
        groupWriter.b = 0;
        groupWriter.d = state;
        groupWriter.e = writer;
        rtfBodyWriter.g_3 = groupWriter;
        bodyNodes.clear();
        state.d = rtfBodyWriter;

        t1_2 textWriter = new t1_2(0);
        textWriter.e = state;
        state.e = textWriter;
        state.f = new pp(state);
        state.g_3 = new pp(state);
        pp fieldWriter = new pp();
        fieldWriter.a = state;
        state.h_4 = fieldWriter;
        // The shape writer's b_3 starts at 0. d0 raises it once per linked shape chain to give
        // each chain its own id range.
        A2.v_2 shapeWriter = new A2.v_2(21, (short) 0);
        shapeWriter.c_3 = state;
        shapeWriter.d_3 = new Bp(state);
        shapeWriter.b_3 = 0;
        state.i = shapeWriter;
        state.j = new ke(true, 10);
        state.l = new F1_2(true);
        state.k = new F1_2((byte) 0, 9);
        state.t = 1252;
        // Only when state.c() holds are eight font slots preset, each with the default font name
        // from bp.f1() or a fixed East Asian font name.
        if (state.c()) {
            h3_2 fontInfo = doc.X1();
            state.e(0x10001, fontInfo, bp.f1());
            state.e(0x10003, fontInfo, "MS Mincho");
            state.e(0x10004, fontInfo, bp.f1());
            state.e(0x10002, fontInfo, bp.f1());
            state.e(0x20001, fontInfo, bp.f1());
            state.e(0x20003, fontInfo, "MS Mincho");
            state.e(0x20004, fontInfo, bp.f1());
            state.e(0x20002, fontInfo, bp.f1());
        }

        // Stored before the style loop and X0 because every callback reads state, propertyWriter,
        // currentRun and runStack.
        this.state = state;
        Gp propWriter = new Gp();
        propWriter.d = state;
        this.propertyWriter = propWriter;
        this.currentRun = new rp(state);
        this.runStack = new h.ym();

        this.inObjectResult = false;
        this.objectText = new StringBuilder();

        // Paragraph styles (f == 1) whose W() is 0x2FFF copy d0() into E0 and e0() into F0 on
        // their e() object before any output is written.
        for (V2_2 style : (Iterable<V2_2>) this.state.a.a.p) {
            if (style.f == 1 && style.W() == 0x2FFF) {
                style.e().E0(style.e().d0());
                style.e().F0(style.e().e0());
            }
        }

        // state.s later chooses between d0(1) and d0(0) when c0 and v0 write paragraph character
        // properties.
        this.state.s = doc.p.C();
        // Passes this writer to the document's X0. The returned result only carries the RTF media
        // type.
        this.state.a.a.X0(this);

        return new b1_2("application/rtf");
    }

    @Override
    public final void B0(K2_2 drawingNode) {
        if (M()) {
            return;
        }

        // Restores the run state that C0 saved with pushRun under the same b1() condition, so row
        // and table state inside the shape stays local to it.
        if (drawingNode.b1()) {
            currentRun = (rp) runStack.pop();
        }

        this.state.i.e0(drawingNode);

        // Under the same condition that made C0 open \mmathPict (c_3 of type 35 and property 780),
        // two groups are closed after the shape end is written.
        g2_2 parentObject = drawingNode.c_3;
        if (parentObject != null && parentObject.c0() == 35
                && drawingNode.g_3.S(780)) {
            state.b.w();
            state.b.w();
        }
    }

    @Override
    public final int C0(K2_2 drawingNode) {
        if (M()) {
            return 0;
        }
        g2_2 parentObject = drawingNode.c_3;
        // A picture with property 780 whose c_3 is of type 35 is wrapped in \mmathPict before the
        // shape starts. B0 closes it.
        if (parentObject != null && parentObject.c0() == 35
                && drawingNode.g_3.S(780)) {
            state.b.h("\\mmathPict");
        }

        this.state.i.f0(drawingNode);

        // Nodes with b1() get a fresh run state for their content, and B0 restores the saved one.
        if (drawingNode.b1()) {
            pushRun();
        }

        return 0;
    }

    @Override
    public final void D0(O2_2 factoidEnd) {
        if (M()) {
            return;
        }

        // The closing marker is a group of its own, paired with the \*\xmlopen group that E0
        // wrote.
        state.b.h("\\*\\xmlclose");
        state.b.w();
    }

    @Override
    public final void E0(O2_2 factoidStart) {
        String uri = factoidStart.h;
        String localName = factoidStart.g_3;
        k_2 attributes = factoidStart.i;
        if (M() == false) {
            state.b.h("\\*\\xmlopen");
            // The namespaces are written as indices into the \*\xmlnstbl table that c0 builds from
            // the same map.
            writeNamespaceIndex("\\xmlns", uri);
            state.b.k(0, "\\factoidname", localName);

            for (S_2 attribute : (Iterable<S_2>) attributes) {
                state.b.h("\\xmlattr");
                writeNamespaceIndex("\\xmlattrns", attribute.b);
                state.b.k(0, "\\xmlattrname", attribute.a);
                state.b.k(0, "\\xmlattrvalue", attribute.c);
                state.b.w();
            }

            // Closes \*\xmlopen after the name and every attribute group.
            state.b.w();
        }

        // Deferred markers are flushed even when M() is true, so they do not stay queued past this
        // node.
        flushPendingNodes();
    }

    @Override
    public final int F0(P2_2 fieldChar) {
        if (M()) {
            return 0;
        }

        // Field characters are written like ordinary runs, using the node's own character
        // properties and its text f.
        writeRun(hw.R0(fieldChar, 0), fieldChar.f);
        return 0;
    }

    @Override
    public final void J0(R2_2 fieldNode) {
    }

    @Override
    public final void K0(X2_2 subdocumentNode) {
        // The path is added to state.m and the list's new size is written, a 1-based number. c0
        // writes the same list as \*\filetbl with \fid set to position + 1, so the first
        // subdocument is 1 in both places.
        pdf.Mf.m(state.m, subdocumentNode.d);
        state.b.C(state.m.size(), "\\subdocument");
    }

    @Override
    public final void L0(c3_2 table) {
        if (M()) {
            return;
        }

        rp cr = currentRun;

        // Table end: f.b() undoes the f.d() of M0, g returns to the row count x0 saved in i, and j
        // is set when depth is back to 1. The next v0 then flushes the saved outer row definition.
        cr.f.b();
        cr.g = cr.i;
        cr.j = cr.f.b == 1;
    }

    @Override
    public final int M0(c3_2 table) {
        if (M()) {
            return 0;
        }

        rp cr = currentRun;
        // Table start: f.d records the table and raises the depth that v0 and u0 read from f.b.
        // The row counter restarts at 0 and no outer-row flush is pending.
        cr.f.d(table.R1());
        cr.g = 0;
        cr.j = false;

        return 0;
    }

    @Override
    public final int N0(Sw start) {
        // N0 and P0 both pass start nodes to vo.m0 and differ only in the last flag: 1 here, 0 in
        // P0.
        vo.m0(state, start, 1);
        return 0;
    }

    @Override
    public final int O0(Tw inline) {
        // Inline nodes go to vo.n0 in the same way, with flag 1 here and 0 in Q0.
        vo.n0(state, inline, 1);
        return 0;
    }

    @Override
    public final int P0(Sw start) {
        vo.m0(state, start, 0);
        return 0;
    }

    @Override
    public final int Q0(Tw inline) {
        vo.n0(state, inline, 0);
        return 0;
    }

    @Override
    public final int Q(a_2 positionalTab) {
        // Opens a group named by the leader lookup in ip.a. An unknown leader value maps to an
        // empty string.
        state.b.h(ip.a.l(positionalTab.h, ""));

        Nq writer = state.b;
        int alignment = positionalTab.g_3;
        int relativeTo = positionalTab.i;

        // The control word is built from relative position and alignment. Example: relativeTo 0
        // with alignment 2 gives \pindtabqr, and relativeTo 1 with any alignment other than 1 or 2
        // gives \pmartabql.
        String s = "\\p";
        s += relativeTo == 0 ? "ind" : "mar";

        switch (alignment) {
            case 1:
                s += "tabqc";
                break;
            case 2:
                s += "tabqr";
                break;
            default:
                s += "tabql";
                break;
        }

        writer.i(s);

        // Closes the leader group opened at the start of this method.
        state.b.w();

        return 0;
    }

    @Override
    public final void R(f_2 officeArtNode) {
        // Deferred markers are written when this node ends, so they come out before whatever
        // follows it.
        flushPendingNodes();
    }

    @Override
    public final int S(f_2 break1) {
        // Only the first break after a section start is acted on. Once pendingBreak is set, later
        // breaks return 0 until A0 clears it.
        if (pendingBreak) {
            return 0;
        }

        pendingBreak = true;
        // The first break returns 1 unless its E0() holds.
        if (!break1.E0()) {
            return 1;
        }

        return 0;
    }

    @Override
    public final int T(i_2 bookmarkEnd) {
        if (M()) {
            return 0;
        }
        // Bookmark ends whose C0() is 6 are written at once. Others wait in pendingNodes until the
        // next flushPendingNodes, for example at the next paragraph start in v0.
        if (bookmarkEnd.C0() == 6) {
            writeBookmarkEnd(bookmarkEnd);
        } else {
            pdf.Mf.m(this.pendingNodes, bookmarkEnd);
        }
        return 0;
    }

    public final void writeRun(bp charFormat, String runContent) {
        // Each run is its own group, and its character properties are written before any math
        // wrapper or text.
        state.b.x();
        state.d.r(charFormat);

        // Inside math the text goes into an \mr group carrying \mnor, \mscr, \msty and, when
        // property 740 is present, \mbrk.
        if (mathDepth > 0) {
            state.b.h("\\mr");
            state.b.f("\\mnor", charFormat.i1());
            state.b.C((Integer) charFormat.B(720), "\\mscr");
            state.b.C((Integer) charFormat.B(730), "\\msty");

            if ((ly) charFormat.K(740) != null) {
                ly props = (ly) charFormat.K(740);
                state.b.B(props.a, "\\mbrk");
            }

            boolean SurrogateInitial = false;

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < runContent.length(); i++) {
                char letter = runContent.charAt(i);

                if (letter == '\uD835') {
                    SurrogateInitial = true;
                } else {
                    if (SurrogateInitial && letter >= '\uDC4E' && letter <= '\uDC67') {
                        // Mathematical italic small a..z becomes plain a..z.
                        sb.append((char) (letter - '\uDC4E' + 'a'));
                    } else {
                        if (SurrogateInitial)
                            sb.append('\uD835');

                        sb.append(letter);
                    }
                    SurrogateInitial = false;
                }
            }

            runContent = sb.toString();
        }

        // While an index entry's text is written (inEquationRun), the writer gets mode 4 instead
        // of 0.
        state.b.A(inEquationRun ? 4 : 0, runContent);

        // Closes \mr before the run group, reversing the order in which they were opened.
        if (mathDepth > 0)
            state.b.w();

        state.b.w();
    }

    @Override
    public final int U(j bookmarkStart) {
        if (M()) {
            return 0;
        }
        // Same rule as bookmark ends: C0() 6 writes now, anything else is deferred to
        // flushPendingNodes.
        if (bookmarkStart.C0() == 6) {
            writeBookmarkStart(bookmarkStart);
        } else {
            pdf.Mf.m(this.pendingNodes, bookmarkStart);
        }
        return 0;
    }

    public final void writeBookmarkStart(j bookmarkStart) {
        state.b.h("\\*\\bkmkstart");
        // For column bookmarks (Y0()) the first column is W0() and the last is written as X0() +
        // 1. Example: W0 1 and X0 2 give \bkmkcolf1\bkmkcoll3.
        if (bookmarkStart.Y0()) {
            state.b.C(bookmarkStart.W0(), "\\bkmkcolf");
            state.b.C(bookmarkStart.X0() + 1, "\\bkmkcoll");
        }
        // The bookmark name is the group's text, and it is also what writeTocBookmarks tests
        // against the _Toc prefix.
        state.b.A(0, bookmarkStart.d);
        state.b.w();
    }

    @Override
    public final void W(r_2 cell) {
        // Pops the specifier X pushed for this cell, keeping listTextStack aligned with cell
        // nesting.
        listTextStack.pop();
    }

    public final void writeBookmarkEnd(i_2 bookmarkEnd) {
        // Uses the same group layout as writeBookmarkStart but has no column range.
        state.b.h("\\*\\bkmkend");
        state.b.A(0, bookmarkEnd.d);
        state.b.w();
    }

    @Override
    public final int X(r_2 cell) {
        // The table is found two O0() steps up from the cell, through its row.
        c3_2 table = (c3_2) ((B2_2) cell.O0()).O0();

        String overrideSpecifier = "";
        // Without a table, or when the table style's v() is false, the specifier stays empty.
        if (table != null) {
            d3_2 tableStyle = (d3_2) table.C1();
            if (tableStyle.v()) {
                StringBuilder conditions = new StringBuilder();
                ArrayList overrides = tableStyle.j0().c();
                int size = overrides.size();
                for (int i = 0; i < size; i++) {
                    M_2 tcOverride = (M_2) overrides.get(i);
                    // Each conditional override that applies to this cell adds its keyword from
                    // Mq.f. Patterns Mq.f does not know add an empty string.
                    if (tableStyle.v0(cell, tcOverride)) {
                        conditions.append(Mq.f.l(tcOverride.a, ""));
                    }
                }

                // \yts and the style index are appended unless the index is 11. Example: style 15
                // with one matching override gives that override's keyword followed by \yts15.
                if (tableStyle.d != 11) {
                    conditions.append("\\yts");
                    conditions.append(tableStyle.d);
                }

                overrideSpecifier = conditions.toString();
            }
        }

        // The specifier is pushed even when empty, so W's pop stays balanced. v0 writes the top
        // entry for paragraphs inside this cell.
        listTextStack.push(overrideSpecifier);

        return 0;
    }

    // Writes the "_Toc" bookmarks that lie between the two nodes.
    public final void writeTocBookmarks(g2_2 startBookmark, boolean startAtStart, g2_2 endBookmark, boolean endAtEnd) {
        if (startBookmark != null && endBookmark != null) {
            // With startAtStart, startBookmark itself is visited; otherwise the walk begins at its
            // next sibling. With endAtEnd, the walk stops after endBookmark instead of before it.
            g2_2 current = startAtStart ? startBookmark : startBookmark.b;
            g2_2 last = endAtEnd ? endBookmark.b : endBookmark;

            // Without endAtEnd, a last node whose next sibling is current marks an empty range,
            // and nothing is written.
            if (endAtEnd || last.b != current) {
                // The walk stops at last or at the end of the sibling chain, whichever comes
                // first.
                while (current != null && current != last) {
                    switch (current.c0()) {
                        case 9: {
                            j bookmarkStart = (j) current;
                            String name = bookmarkStart.d;
                            boolean nameIsFromToc = false;
                            // A name counts only when it passes the _Toc prefix check and the text
                            // after those four characters passes X5.y. Other bookmarks in the
                            // range are skipped.
                            if (pdf.Xd.l0(5, name, "_Toc")) {
                                nameIsFromToc = pdf.X5.y(name.substring(4));
                            }

                            if (nameIsFromToc) {
                                writeBookmarkStart(bookmarkStart);
                            }
                            break;
                        }
                        case 10: {
                            i_2 bookmarkEnd = (i_2) current;
                            String name = bookmarkEnd.d;
                            boolean nameIsFromToc = false;
                            if (pdf.Xd.l0(5, name, "_Toc")) {
                                nameIsFromToc = pdf.X5.y(name.substring(4));
                            }

                            if (nameIsFromToc) {
                                writeBookmarkEnd(bookmarkEnd);
                            }

                            break;
                        }
                    }

                    current = current.b;
                }
            }
        }
    }

    @Override
    public final int Y(H_2 annotationRef) {
        if (M()) {
            return 0;
        }

        // Deferred markers are written inside the comment before its group closes.
        flushPendingNodes();

        // Closes the \*\annotation group opened in b0, then restores the run state b0 saved.
        state.b.w();
        currentRun = (rp) runStack.pop();

        return 0;
    }

    public final void writeNamespaceIndex(String keyword, String namespace) {
        // Namespaces accepted by g1 are looked up in state.a.j, the map c0 writes as \*\xmlnstbl;
        // any other value is written as 0.
        int index = pdf.Xd.g1(namespace) ? ((Integer) state.a.j.b(namespace)).intValue() : 0;
        state.b.C(index, keyword);
    }

    @Override
    public final int Z(I_2 commentRangeEnd) {
        if (M()) {
            return 0;
        }
        // \*\atrfend carries the comment id d. Deferral follows the same C0() 6 rule as bookmarks.
        if (commentRangeEnd.C0() == 6) {
            state.b.B(commentRangeEnd.d, "\\*\\atrfend");
        } else {
            pdf.Mf.m(this.pendingNodes, commentRangeEnd);
        }
        return 0;
    }

    public final void flushPendingNodes() {
        ArrayList pendingMarkups = this.pendingNodes;
        int size = pendingMarkups.size();

        // Nodes are written in the order they were deferred: types 9 and 10 as bookmarks, 11 and
        // 12 through vo, and 33 and 34 as comment range markers.
        for (int i = 0; i < size; i++) {
            g2_2 pendingMarkup = (g2_2) pendingMarkups.get(i);
            switch (pendingMarkup.c0()) {
                case 9:
                    writeBookmarkStart((j) pendingMarkup);
                    break;
                case 10:
                    writeBookmarkEnd((i_2) pendingMarkup);
                    break;
                case 11:
                    vo.j0(state, (d0) pendingMarkup);
                    break;
                case 12:
                    vo.i0(state, (c0_2) pendingMarkup);
                    break;
                case 34: {
                    I_2 rangeEnd = (I_2) pendingMarkup;
                    state.b.B(rangeEnd.d, "\\*\\atrfend");
                    break;
                }
                case 33: {
                    J_2 rangeStart = (J_2) pendingMarkup;
                    state.b.B(rangeStart.d, "\\*\\atrfstart");
                    break;
                }
                // Any other node type in the list throws, so only the callbacks that defer the
                // types above may add to pendingNodes.
                default:
                    throw new IllegalStateException("Unexpected node type.");
            }
        }

        // The list is cleared after writing, so no deferred node is written twice.
        pendingMarkups.clear();
    }

    @Override
    public final int a0(J_2 commentRangeStart) {
        if (M()) {
            return 0;
        }

        if (commentRangeStart.C0() == 6) {
            state.b.B(commentRangeStart.d, "\\*\\atrfstart");
        } else {
            pdf.Mf.m(this.pendingNodes, commentRangeStart);
        }

        return 0;
    }

    public final void pushRun() {
        // Each pushRun must be matched by exactly one pop in the ending callback, or later nodes
        // would use the wrong table depth and row state.
        runStack.push(currentRun);
        currentRun = new rp(state);
    }

    @Override
    public final int b0(H_2 annotationRef) {
        if (M()) {
            return 0;
        }

        // The comment's content gets its own run state until Y pops it.
        pushRun();

        state.b.k(0, "\\*\\atnid", annotationRef.o);
        state.b.k(0, "\\*\\atnauthor", annotationRef.p);
        // \chatn marks the reference point. The \*\annotation destination opened next stays open
        // until Y closes it.
        state.b.i("\\chatn");
        state.b.h("\\*\\annotation");

        // \*\atnref is written only for comments found in state.a.w.a.
        if (state.a.w.a.containsKey(annotationRef))
            state.b.B(annotationRef.m, "\\*\\atnref");

        // The date is skipped when q equals h.wm.d; otherwise it is written as the number Id.J0
        // returns.
        if (!h.wm.n(annotationRef.q, h.wm.d))
            state.b.k(0, "\\*\\atndate",
                    Integer.toString(Id.J0(annotationRef.q)));

        // Every comment id is added to commentIndex. A reply (n not -1) writes its parent's
        // position relative to the newest entry. Example: if n(inReplyTo) gives 0 and b is 3,
        // \*\atnparent is -2.
        h.p4_2 parents = commentIndex;
        parents.a(annotationRef.m);
        int inReplyTo = annotationRef.n;
        if (inReplyTo != -1) {
            int parentIndex = parents.n(inReplyTo);
            state.b.B(parentIndex - (parents.b - 1), "\\*\\atnparent");
        }

        return 0;
    }

    public final void writeTableLook(B2_2 row) {
        // Bits 0x020 to 0x100 turn on header rows, last row, header columns and last column. Bits
        // 0x200 and 0x400 work the other way: when they are clear, the no-band words are written.
        // Example: flags 0x220 write \tbllkhdrrows and \tbllknocolband.
        int flags = row.i.V0();
        if ((flags & 0x020) != 0)
            state.b.i("\\tbllkhdrrows");
        if ((flags & 0x040) != 0)
            state.b.i("\\tbllklastrow");
        if ((flags & 0x080) != 0)
            state.b.i("\\tbllkhdrcols");
        if ((flags & 0x100) != 0)
            state.b.i("\\tbllklastcol");
        if ((flags & 0x200) == 0)
            state.b.i("\\tbllknorowband");
        if ((flags & 0x400) == 0)
            state.b.i("\\tbllknocolband");
    }

    @Override
    public final void c0(W_2 doc) {
        // a() is called before each stream switch in this method, so pending output reaches the
        // old stream before state.b is retargeted.
        state.b.a();

        Nq mainWriter = state.b;
        // From here the writer targets originalPart directly. The counter c is reset with each new
        // stream.
        mainWriter.a = new vp(originalPart);
        mainWriter.c = 0L;

        // Opens the outermost RTF group, which the last w() of this method closes.
        state.b.x();
        gp state = this.state;
        Nq context = state.b;
        context.i("\\rtf1");
        context.i("\\ansi");
        context.i("\\ansicpg1252");
        context.i("\\uc0");

        To fileContext = state.a;

        W2_2 docProps = fileContext.a.p;
        bp defaultFont = docProps.b;
        String eastAsiaDefaultFont = "MS Mincho";
        // Each default font face is mapped to a font-table id by state; the double-byte slot also
        // gets a fixed East Asian font name.
        int id = state.d(defaultFont.c1(), eastAsiaDefaultFont);
        context.C(id, "\\stshfdbch");
        id = state.a(defaultFont.d1());
        context.C(id, "\\stshfloch");
        id = state.a(defaultFont.b1());
        context.C(id, "\\stshfhich");
        id = state.a(defaultFont.a1());
        context.C(id, "\\stshfbi");

        id = state.a((Hh) docProps.b.B(230));
        context.C(id, "\\deff");
        context.i("\\adeff0");

        // Theme languages are written only when state.c() holds, and each one is skipped when it
        // equals 1024.
        boolean hasThemeFonts = state.c();
        X_2 document = fileContext.a;
        if (hasThemeFonts) {
            Ol themeLang = document.t.w2;
            if (themeLang.a != 1024)
                state.b.C(themeLang.a, "\\themelang");
            if (themeLang.b != 1024)
                state.b.C(themeLang.b, "\\themelangfe");
            if (themeLang.c != 1024)
                state.b.C(themeLang.c, "\\themelangcs");
        }

        document.o.c(document.t.x2.j);

        // The style sheet and the list tables go to a separate buffer that is
        // appended after the font, color and file tables.
        context.a();
        // The main stream is saved so it can be restored once the style sheet and list tables are
        // written to styleBuffer.
        vp mainStream = context.a;
        pdf.Gl styleBuffer = new pdf.Gl(0);
        context.a = new vp(styleBuffer);
        context.c = 0L;

        pp styleWriter = new pp();
        styleWriter.a = state;
        W2_2 styles = document.p;

        if (styles.g_3.g())
            styleWriter.a.b.i("\\noqfpromote");
        styleWriter.a.b.h("\\stylesheet");

        // Styles rejected by qj.h are left out, as are type 4 styles and the style with index 12.
        for (int i = 0; i < styles.d.c; i += 1) {
            V2_2 style = styles.d(i);

            if (qj.h(style)) {
                int styleType = style.f;

                if (styleType == 4 || style.d == 12) {
                    continue;
                }

                styleWriter.a.b.x();
                Nq styleContext = styleWriter.a.b;

                String s;
                switch (styleType) {
                    case 1:
                        s = "\\s";
                        break;
                    case 2:
                        s = "\\*\\cs";
                        break;
                    case 3:
                        s = "\\*\\ts";
                        break;
                    default:
                        throw new IllegalStateException("Unexpected style type.");
                }

                // Each entry starts with \s, \*\cs or \*\ts and the style index. Any other style
                // type throws.
                styleContext.C(style.d, s);

                if (styleType == 3)
                    styleWriter.a.b.i("\\tsrowd");

                if (styleType == 2)
                    styleWriter.a.b.i("\\additive");

                // \sbasedon is left out when the base is 0x2FFF or 12. \snext and \slink are left
                // out when they are 0x2FFF.
                if ((style.W() != 0x2FFF) && (style.W() != 12))
                    styleWriter.a.b.C(style.W(), "\\sbasedon");

                if (styleType == 1 || styleType == 3) {
                    int nextStyleIndex = style.h_4;
                    if (nextStyleIndex != 0x2FFF)
                        styleWriter.a.b.C(nextStyleIndex, "\\snext");
                }

                if (style.i)
                    styleWriter.a.b.i("\\sautoupd");
                if (style.j)
                    styleWriter.a.b.i("\\shidden");

                int linkStyleIndex = style.t;
                if (linkStyleIndex != 0x2FFF)
                    styleWriter.a.b.C(linkStyleIndex, "\\slink");

                if (style.l)
                    styleWriter.a.b.i("\\slocked");
                if (style.r)
                    styleWriter.a.b.i("\\spersonal");
                if (style.p)
                    styleWriter.a.b.i("\\scompose");
                if (style.q)
                    styleWriter.a.b.i("\\sreply");
                if (style.u != 0)
                    styleWriter.a.b.C(style.u, "\\styrsid");
                if (style.k)
                    styleWriter.a.b.i("\\ssemihidden");
                if (style.n)
                    styleWriter.a.b.i("\\sqformat");
                // \spriority is written only when it differs from 99.
                if (style.o != 99)
                    styleWriter.a.b.C(style.o, "\\spriority");
                if (style.m)
                    styleWriter.a.b.i("\\sunhideused");

                // Paragraph styles write paragraph properties plus the character properties
                // state.s selects. Character styles write only character properties. Table styles
                // write the resolved paragraph, character, f and g_3 properties.
                switch (styleType) {
                    case 1: {
                        styleWriter.a.e.b(style.h0(3), false, false);
                        gp paraState = styleWriter.a;
                        bp para = style.d0(paraState.s ? 1 : 0);
                        paraState.d.j(para, false);
                        break;
                    }
                    case 2:
                        styleWriter.a.d.j(style.d0(0), false);
                        break;
                    case 3: {
                        V2_2 resolvedStyle = up.b(style);
                        styleWriter.a.e.b(resolvedStyle.w, false, false);
                        styleWriter.a.d.j(resolvedStyle.x, false);
                        d3_2 activeStyle = (d3_2) resolvedStyle;
                        styleWriter.a.f.e(activeStyle.G, true);
                        styleWriter.a.g_3.f(activeStyle.E, true);

                        // Each conditional override with a non-empty keyword becomes an extra
                        // \*\ts entry with the same index. styleWriter.a(style) first ends the
                        // open entry, then a new group repeats the index and \tsrowd. A table
                        // style with k such overrides yields k + 1 entries.
                        ArrayList overrides = ((d3_2) style).j0().c();
                        int overrideCount = overrides.size();
                        for (int overrideIx = 0; overrideIx < overrideCount; overrideIx++) {
                            M_2 override = (M_2) overrides.get(overrideIx);
                            int pattern = override.a;
                            String overrideSpecifier = Mq.f.l(pattern, "");

                            if (pdf.Xd.g1(overrideSpecifier)) {
                                styleWriter.a(style);

                                styleWriter.a.b.x();
                                Nq overrideContext = styleWriter.a.b;
                                String overrideKeyword;
                                // styleType is 3 in this branch, so this switch always picks
                                // \*\ts.
                                switch (styleType) {
                                    case 1:
                                        overrideKeyword = "\\s";
                                        break;
                                    case 2:
                                        overrideKeyword = "\\*\\cs";
                                        break;
                                    case 3:
                                        overrideKeyword = "\\*\\ts";
                                        break;
                                    default:
                                        throw new IllegalStateException("Unexpected style type.");
                                }

                                overrideContext.C(style.d, overrideKeyword);
                                styleWriter.a.b.i("\\tsrowd");

                                if (override.s()) {
                                    styleWriter.a.e.b(override.v(), false, false);
                                }

                                if (override.j()) {
                                    styleWriter.a.d.j(override.r(), false);
                                }

                                if (override.f()) {
                                    styleWriter.a.g_3.f(override.i(), true);
                                }

                                if (override.c()) {
                                    styleWriter.a.g_3.f(override.e(), true);
                                }

                                if (override.a()) {
                                    styleWriter.a.f.e(override.B(), true);
                                }

                                // The override's own keyword ends its property list; the next
                                // styleWriter.a(style) then ends the entry.
                                styleWriter.a.b.i(overrideSpecifier);
                            }
                        }
                        break;
                    }
                    default:
                        throw new IllegalStateException("Unexpected style type.");
                }

                styleWriter.a(style);
            }
        }

        // Closes \stylesheet after every entry.
        styleWriter.a.b.w();

        An listWriter = new An(6);
        listWriter.c = state;

        // List tables are written only when document.q.b holds any lists.
        if (document.q.b.size() != 0) {
            ((gp) listWriter.c).b.h("\\*\\listtable");
            Y1_2 pictureBullets = ((gp) listWriter.c).a.a.q;

            // Picture bullets go first, in \*\listpicture, written by the shape writer.
            if (pictureBullets.d.size() != 0) {
                ((gp) listWriter.c).b.h("\\*\\listpicture");
                for (int i = 0; i < pictureBullets.d.size(); i += 1) {
                    K2_2 picBullet = pictureBullets.w(i);
                    ((gp) listWriter.c).i.g0(picBullet);
                }

                ((gp) listWriter.c).b.w();
            }

            Y1_2 listTable = ((gp) listWriter.c).a.a.q;
            for (int i = 0; i < listTable.c.size(); i += 1) {
                nz list = listTable.A(i);

                ((gp) listWriter.c).b.h("\\list");
                ((gp) listWriter.c).b.C(list.d, "\\listtemplateid");
                listWriter.b = list.c;

                b2_2 listLevelList = list.a();
                int levelsCount = listLevelList.a.size();
                int listType = listWriter.b;
                // A list type other than 0 or 1 is marked \listhybrid. Types 0 and 1 with exactly
                // one level are \listsimple.
                if (listType != 0 && listType != 1) {
                    ((gp) listWriter.c).b.i("\\listhybrid");
                } else if (levelsCount == 1) {
                    ((gp) listWriter.c).b.i("\\listsimple");
                }

                for (int levelIx = 0; levelIx < listLevelList.a.size(); levelIx++) {
                    // Each level is written with a flag that is true only for list type 2.
                    listWriter.e(listLevelList.a(levelIx), levelIx, list.c == 2);
                }

                ((gp) listWriter.c).b.q("\\listname", list.e);
                ((gp) listWriter.c).b.C(list.b, "\\listid");

                // A list with a style name writes \*\liststylename; otherwise, one where d() holds
                // writes the index of its style.
                if (list.c()) {
                    ((gp) listWriter.c).b.q("\\*\\liststylename", list.b().v);
                } else if (list.d()) {
                    ((gp) listWriter.c).b.C(list.b().i().d, "\\liststyleid");
                }

                ((gp) listWriter.c).b.f("\\listrestarthdn", list.h_4);
                ((gp) listWriter.c).b.w();
            }

            ((gp) listWriter.c).b.w();
            ((gp) listWriter.c).b.h("\\*\\listoverridetable");
            Y1_2 listOverrideList = ((gp) listWriter.c).a.a.q;
            for (int index = 0; index < listOverrideList.b.size(); index += 1) {
                ((gp) listWriter.c).b.h("\\listoverride");
                X1_2 listOverride = listOverrideList.a(index);
                ((gp) listWriter.c).b.C(listOverride.d, "\\listid");
                ((gp) listWriter.c).b.C(listOverride.f.b.size(), "\\listoverridecount");

                ((gp) listWriter.c).b.C(index + 1, "\\ls");

                ArrayList levels = listOverride.f.b;
                int levelCount = levels.size();
                for (int levelIx = 0; levelIx < levelCount; levelIx++) {
                    hz level = (hz) levels.get(levelIx);
                    ((gp) listWriter.c).b.h("\\lfolevel");
                    // A restart (b) writes \listoverridestartat, and \levelstartat only when the
                    // level is not also reformatted (c). A reformatted level writes
                    // \listoverrideformat and the full level definition.
                    if (level.b) {
                        ((gp) listWriter.c).b.i("\\listoverridestartat");
                        if (!level.c) {
                            ((gp) listWriter.c).b.C(level.a, "\\levelstartat");
                        }
                    }
                    if (level.c) {
                        ((gp) listWriter.c).b.C(9, "\\listoverrideformat");
                        a2_2 levelToWrite = level.f;
                        listWriter.e(levelToWrite, levelToWrite.S(), listOverride.d().c == 2);
                    }
                    ((gp) listWriter.c).b.w();
                }

                ((gp) listWriter.c).b.w();
            }

            ((gp) listWriter.c).b.w();
        }

        // Flushes the style and list output, switches back to the main stream and resets the
        // encoding before the font table.
        context.a();
        context.a = mainStream;
        context.c = 0L;
        context.e = h.vl.d(1252);
        context.h("\\fonttbl");

        // Regular fonts use their position in state.u.a as id. Extra fonts from state.w are
        // numbered from 31500 by list position, so the third extra font is 31502.
        for (int index = 0; index < state.u.a.size(); index += 1) {
            vo.r0(context, index, (y1_2) state.u.a.get(index), 0);
        }

        ArrayList extraFonts = state.w;
        int extraFontCount = extraFonts.size();
        for (int i = 0; i < extraFontCount; i += 1) {
            Integer item = (Integer) extraFonts.get(i);
            int fontIndex = state.w.indexOf(item) + 31500;
            vo.r0(context, fontIndex, (y1_2) state.v.c(item.intValue()), item.intValue());
        }

        context.w();

        context.h("\\colortbl");
        // The table opens with a z() entry and the loop starts at 1, so entry 0 of state.j is
        // never written as a color.
        context.z();

        for (int index = 1; index < ((ArrayList) state.j.b).size(); index += 1) {
            pdf.D7 color = state.j.W0(index);

            context.C(color.e(), "\\red");
            context.C(color.d(), "\\green");
            context.C(color.c(), "\\blue");
            context.z();
        }

        context.w();

        ArrayList files = state.m;
        // \*\filetbl lists the subdocument paths collected by K0. \fid is position + 1, the same
        // number K0 wrote.
        if (files.size() != 0) {
            context.h("\\*\\filetbl");
            for (int fid = 0; fid < files.size(); fid += 1) {
                context.h("\\file");
                context.C(fid + 1, "\\fid");
                context.A(0, (String) files.get(fid));
                context.w();
            }

            context.w();
        }

        // Flushes, then copies the buffered style sheet and list tables here, after the font,
        // color and file tables.
        context.a();
        styleBuffer.p(context.a.a.a);

        F1_2 table = state.k;

        // The protection user table needs one entry, but the revision table that follows is
        // written only with at least two.
        if (table.b.size() > 0) {
            context.h("\\*\\protusertbl");
            for (int index = 0; index < table.b.size(); index += 1) {
                context.x();
                context.A(0, table.e(index));
                context.w();
            }

            context.w();
        }

        F1_2 table2 = state.l;

        if (table2.b.size() >= 2) {
            context.h("\\*\\revtbl");
            for (int index = 0; index < table2.b.size(); index += 1) {
                context.x();
                context.A(0, table2.e(index));
                context.z();
                context.w();
            }

            context.w();
        }

        v8 rsids = document.t.r2;
        // \*\rsidtbl gets one \rsid per stored value and is written only when there are values.
        if (rsids.a.c != 0) {
            context.x();

            String s = "\\*{0}";
            context.i(pdf.Xd.b(s, "\\rsidtbl"));

            for (int index = 0; index < rsids.a.c; index += 1) {
                context.C(rsids.a.g(index), "\\rsid");
            }

            context.w();
        }

        // The paragraph group table is written only when fileContext.p holds. \ipgp is position +
        // 1, the same numbering u0 uses for a row's \ipgp.
        if (fileContext.p) {
            v8 paragraphGroups = document.r;
            if (paragraphGroups.a.c != 0) {
                context.h("\\*\\pgptbl");

                for (int i = 0; i < paragraphGroups.a.c; i += 1) {
                    ZF layout = paragraphGroups.c(i);

                    context.h("\\pgp");
                    context.C(paragraphGroups.a.c(layout.b) + 1, "\\ipgp");
                    context.C(layout.e, "\\itap");
                    context.C((Integer) layout.a().B(1592), "\\li");
                    context.C((Integer) layout.a().B(1593), "\\ri");
                    context.C((Integer) layout.a().B(1594), "\\sb");
                    context.C((Integer) layout.a().B(1595), "\\sa");

                    vo.o0(state, "\\brdrt", (l_2) layout.a().B(1350));
                    vo.o0(state, "\\brdrl", layout.a().v1());
                    vo.o0(state, "\\brdrb", (l_2) layout.a().B(1370));
                    vo.o0(state, "\\brdrr", layout.a().u1());

                    context.w();
                }

                context.w();
            }
        }

        state.b();
        // A fixed string is written as \*\generator.
        context.q("\\*\\generator", "Aspose.Words for Android via Java 22.6.0");

        Nq infoWriter = state.b;
        To infoContext = state.a;
        W_2 sourceDoc = infoContext.a;
        // The \info group holds the built-in document properties; counts come from z and the three
        // dates go through vo.v0.
        infoWriter.h("\\info");
        infoWriter.s("\\title", sourceDoc.z.n());
        infoWriter.s("\\subject", sourceDoc.z.m());
        infoWriter.s("\\author", sourceDoc.z.g());
        infoWriter.s("\\manager", sourceDoc.z.e("Manager").toString());
        infoWriter.s("\\company", sourceDoc.z.e("Company").toString());
        infoWriter.k(0, "\\hlinkbase", sourceDoc.z.e("HyperlinkBase").toString());
        infoWriter.s("\\operator", sourceDoc.z.k());
        infoWriter.k(0, "\\category", sourceDoc.z.e("Category").toString());
        infoWriter.k(0, "\\keywords", sourceDoc.z.j());
        infoWriter.k(0, "\\doccomm", sourceDoc.z.i());
        infoWriter.C(sourceDoc.z.l(), "\\version");
        infoWriter.C(sourceDoc.z.o(), "\\edmins");
        infoWriter.C(sourceDoc.z.e("Pages").d(), "\\nofpages");
        infoWriter.C(sourceDoc.z.s(), "\\nofwords");
        infoWriter.C(sourceDoc.z.h(), "\\nofchars");
        infoWriter.C(sourceDoc.z.e("CharactersWithSpaces").d(), "\\nofcharsws");
        vo.v0(infoWriter, "\\creatim", sourceDoc.z.D());
        vo.v0(infoWriter, "\\printim", sourceDoc.z.C());
        vo.v0(infoWriter, "\\revtim", sourceDoc.z.B());
        int protectionFlag = sourceDoc.t.H.f;
        // \*\password is written only for a non-zero protection flag. security.c() runs before its
        // g_3 hash is written.
        if (protectionFlag != 0) {
            infoWriter.h("\\*\\password");
            infoWriter.F(protectionFlag);
            infoWriter.w();
        }

        GL security = sourceDoc.t.H;
        security.c();
        vo.u0(infoWriter, "\\*\\passwordhash", security.g_3);

        infoWriter.w();

        W_2 doc2 = infoContext.a;
        if (hw.w1(doc2.M1())) {
            infoWriter.h("\\*\\userprops");
            for (a0_2 property : (Iterable<a0_2>) doc2.M1()) {
                if (hw.y1(property)) {
                    infoWriter.k(0, "\\propname", property.a);
                    int type = property.a();
                    infoWriter.t("\\proptype", bq.b.n(type));
                    if (pdf.Xd.g1(property.c)) {
                        infoWriter.k(0, "\\linkval", property.c);
                    }

                    infoWriter.k(
                            0,
                            "\\staticval",
                            property.a() == 0
                                    ? (((Boolean) property.j()).booleanValue() ? "1" : "0")
                                    : property.toString());
                }
            }
            infoWriter.w();
        }

        pdf.Am namespaceList = state.a.j;
        // Uses the same map as writeNamespaceIndex, so indices written in \xmlns and \xmlattrns
        // match these entries.
        if (namespaceList.c != 0) {
            state.b.h("\\*\\xmlnstbl");
            Iterator iterator = namespaceList.iterator();
            while (iterator.hasNext()) {
                Map.Entry mapping = (Map.Entry) iterator.next();
                state.b.x();
                int id2 = (Integer) mapping.getValue();
                state.b.C(id2, "\\xmlns");
                String namespace = (String) mapping.getKey();
                state.b.A(0, namespace);
                state.b.w();
            }

            state.b.w();
        }

        Gp writer2 = propertyWriter;
        gp propState = (gp) writer2.d;
        propState.b();
        NI properties = writer2.b();

        // Each document property id becomes its control word through Fp.k, and its value is
        // converted by Hh.d.
        for (int i = 0; i < properties.getCount(); i += 1) {
            int id3 = properties.L(i);
            String name2 = Fp.k.n(id3);
            int value = pdf.Hh.d(properties.X(i));
            propState.b.C(value, name2);
        }

        vo.g0(state);

        K2_2 background = state.a.a.w;

        // The background shape is written by the shape writer inside \*\background.
        if (background != null) {
            state.b.h("\\*\\background");
            A2.v_2 store = state.i;
            store.z(background, true);
            store.M(background);
            state.b.w();
        }

        Iterator docVars = state.a.a.u.b.iterator();
        // Each document variable becomes a \*\docvar group with two subgroups: name first, then
        // value.
        while (docVars.hasNext()) {
            Map.Entry entry = (Map.Entry) docVars.next();
            state.b.h("\\*\\docvar");

            state.b.x();
            state.b.A(0, (String) entry.getKey());
            state.b.w();

            state.b.x();
            state.b.A(0, (String) entry.getValue());
            state.b.w();

            state.b.w();
        }

        // Flushes and appends the buffered body. Everything written to state.b after this follows
        // the body in originalPart.
        state.b.a();
        buffer.p(originalPart);

        // Theme data is written only when state.c() holds and the document has a theme C: it is
        // imported through gL, serialized into themeBuffer and written byte by byte as
        // \*\themedata.
        if (state.c()) {
            W_2 themeDoc = state.a.a;
            if (themeDoc.C != null) {
                I0_2 baseContext = new I0_2(4);
                baseContext.b_3 = new To(themeDoc, null, "", new o2_2(20));
                fL importer = new gL(baseContext, null);
                I0_2 result = importer.f;
                gL.t1(themeDoc.C, importer, false);
                pdf.Xd.Z1((pdf.R2_2) (pdf.Q2_2) result.c, true);
                pdf.T2_2.a((pdf.R2_2) (pdf.Q2_2) result.c, true);
                pdf.Gl themeBuffer = new pdf.Gl(0);
                ((pdf.Q2_2) result.c).c(themeBuffer);
                byte[] buf = themeBuffer.o();
                Nq rtf = state.b;
                rtf.h("\\*\\themedata");
                rtf.G();
                int width = 10;
                for (int i = 0; i < buf.length; i += 1) {
                    rtf.E(buf[i]);
                    width += 1;
                    if (width == 129)
                        width = 0;
                }

                rtf.w();
            }
        }

        Nq latentWriter = state.b;
        oA directives = state.a.a.p.g_3;
        // Latent style defaults come first. Each exception whose Um.h name passes g1 writes only
        // the attributes that differ from the defaults, then its name. Example: priority 9 under a
        // default of 99 writes \lsdpriority9.
        latentWriter.h("\\*\\latentstyles");
        latentWriter.C(directives.g, "\\lsdstimax");

        latentWriter.d("\\lsdlockeddef", directives.b);
        latentWriter.d("\\lsdsemihiddendef", directives.d);
        latentWriter.d("\\lsdunhideuseddef", directives.f);
        latentWriter.d("\\lsdqformatdef", directives.c);
        latentWriter.C(directives.e, "\\lsdprioritydef");
        latentWriter.h("\\lsdlockedexcept");

        for (int index = 0; index < directives.a.c; index += 1) {
            pA exception = (pA) directives.a.j(index);

            String name2 = Um.h.l(exception.a, "");
            if (pdf.Xd.g1(name2)) {

                if (exception.d != directives.d) {
                    latentWriter.d("\\lsdsemihidden", exception.d);
                }
                if (exception.f != directives.f) {
                    latentWriter.d("\\lsdunhideused", exception.f);
                }
                if (exception.c != directives.c) {
                    latentWriter.d("\\lsdqformat", exception.c);
                }
                if (exception.e != directives.e) {
                    latentWriter.C(exception.e, "\\lsdpriority");
                }

                if (exception.b != directives.b) {
                    latentWriter.d("\\lsdlocked", exception.b);
                }

                latentWriter.A(0, name2);
                latentWriter.z();
            }
        }

        // Closes \lsdlockedexcept and then \*\latentstyles.
        latentWriter.w();
        latentWriter.w();

        // \*\datastore is written when data parts exist or raw bytes D.c are kept. Parts take
        // precedence over the raw bytes.
        if (((ArrayList) doc.D.b).size() > 0 || (byte[]) doc.D.c != null) {
            state.b.h("\\*\\datastore");
            state.b.G();

            byte[] dataStoreBytes;

            if (((ArrayList) doc.D.b).size() > 0) {
                y_2 dataStore = doc.D;
                h.s6 storage = new h.s6(new pdf.Kl("88d96a0c-f192-11d4-a65f-0040963251e5"));
                // The parts are packed into a storage and wrapped with fixed header fields. The
                // storage bytes follow their length, written by out.m.
                pdf.P3_2 root = re.a(dataStore);
                storage.a().h("MsoDataStore", root);
                pdf.Gl storageStream = new pdf.Gl(0);
                storage.c(storageStream);
                byte[] storageBytes = storageStream.o();
                pdf.Gl headerStream = new pdf.Gl(0);
                pdf.Il out = new pdf.Il(headerStream, 0);

                out.e(8589935873L);
                out.m(24);
                out.c(h.vl.d(20127).a("Msxml2.SAXXMLReader.6.0"));
                out.b((byte) 0);
                out.e(0L);
                out.m(storageBytes.length);
                out.a.h(storageBytes, 0, storageBytes.length);
                out.e(1281L);

                dataStoreBytes = headerStream.o();
            } else {
                dataStoreBytes = (byte[]) doc.D.c;
            }

            state.b.n(dataStoreBytes);
            state.b.w();
        }

        // Closes the outermost group opened near the start of this method and flushes the writer.
        state.b.w();
        state.b.a();
    }

    @Override
    public final void d0(W_2 source) {
        A2.v_2 sourcePartWriter = this.state.i;

        pdf.C0_2 linkedShapes = new pdf.C0_2();
        j1.a_2 it = this.state.a.n.h();

        // All linked shapes are copied out of the iterator before any id is assigned.
        while (it.b()) {
            linkedShapes.a(it.f(), it.c());
        }

        for (int i = 0; i < linkedShapes.c; i += 1) {
            L2_2 node = (L2_2) linkedShapes.j(i);

            // Only chain heads accepted by J start numbering. Following N2() links gives each
            // later shape the next id.
            if (A2.v_2.J(node)) {
                // Every chain of linked shapes gets its own id range.
                int drawingId = (sourcePartWriter.b_3 + 1) << 16;
                // Example: with b_3 at 0, the first chain's shapes get 65536, 65537 and 65538; b_3
                // then becomes 1, so the next chain starts at 131072.
                while (node != null) {
                    int nextId = drawingId + 1;
                    node.p2(128, drawingId);
                    int link = node.N2();
                    if (link != 0) {
                        // Links are resolved through state.a.n, and a link of 0 ends the chain.
                        node = (K2_2) ((gp) sourcePartWriter.c_3).a.n.c(link);
                    } else {
                        node = null;
                    }
                    drawingId = nextId;
                }

                sourcePartWriter.b_3 += 1;
            }
        }
    }

    @Override
    public final int e0(c0_2 officeMathObjectEnd) {
        // Same immediate-or-deferred rule as bookmarks; deferred ends are later written by
        // flushPendingNodes through vo.i0.
        if (officeMathObjectEnd.C0() == 6) {
            vo.i0(state, officeMathObjectEnd);
        } else {
            pdf.Mf.m(pendingNodes, officeMathObjectEnd);
        }
        return 0;
    }

    @Override
    public final int f0(d0 mathInstanceEnd) {
        // Deferred instance ends are later written by flushPendingNodes through vo.j0.
        if (mathInstanceEnd.C0() == 6) {
            vo.j0(state, mathInstanceEnd);
        } else {
            pdf.Mf.m(pendingNodes, mathInstanceEnd);
        }
        return 0;
    }

    @Override
    public final int g0(A0_2 end) {
        int fieldType = end.g_3;
        // Type 67 clears the state.q flag that h0 set at its separator.
        if (fieldType == 67) {
            state.q = false;
        }

        switch (fieldType) {
            // For types 90, 53 and 54 without Y0(), the code writer is closed and the equation
            // text is written as a run. The text is formatted from i0() content with wI.a set when
            // there is content, and taken from U(true) otherwise.
            case 90:
            case 53:
            case 54:
                if (!end.Y0()) {
                    e0_2 eq = end.c1();

                    state.h_4.c();

                    bp runProps = hw.R0(end, 1);
                    Gw content = eq.i0();
                    String eqText;
                    if (content != null) {
                        wI options = new wI();
                        options.a = true;
                        eqText = ww.k(content, options);
                    } else {
                        eqText = eq.U(true);
                    }

                    writeRun(runProps, eqText);
                }

                // These types finish the field writer with true whether or not equation text was
                // written.
                state.h_4.b(true);
                break;

            case 56:
                // A linked object with a result closes the \result and \object groups opened in
                // h0; without a result, the field is finished like other types.
                if (hasFieldResult(end)) {
                    state.b.w();
                    state.b.w();
                } else {
                    state.h_4.b(end.k || end.Y0());
                }

                break;

            case 4: {
                // Index entry.
                P();

                // P() above pairs with N() in i0. The entry is rebuilt from currentFieldStart to
                // this end, and each switch read is preceded by n0().
                if (!M()) {
                    e0_2 xeField = (s1_2) RG.D(currentFieldStart, null, end);
                    xeField.n0();
                    xI fieldSwitches = xeField.d;
                    CI entry = fieldSwitches.a(0);
                    Gw index;

                    // The first argument gives the entry text range. Without one, an empty
                    // placeholder run range is used.
                    if (entry != null) {
                        index = entry.b;
                    } else {
                        E2_2 nullPlaceholder = new E2_2(((h1_2) fieldSwitches.d.c.b_3).a0());
                        index = new Gw(nullPlaceholder, true, nullPlaceholder, false, null);
                    }

                    xeField.n0();
                    xeField.d.h(0, true, false);

                    xeField.n0();
                    boolean bold = xeField.d.c("\\b");
                    xeField.n0();
                    boolean italic = xeField.d.c("\\i");

                    xeField.n0();
                    String format = xeField.d.n("\\f", false);
                    R5.t(format);

                    xeField.n0();
                    String crossReference = xeField.d.n("\\r", false);

                    xeField.n0();
                    xI textSwitches = xeField.d;
                    if (textSwitches.g("\\t") == null) {
                        E2_2 empty = new E2_2(((h1_2) textSwitches.d.c.b_3).a0());
                        new Gw(empty, true, empty, false, null);
                    }

                    xeField.n0();
                    String entryText = xeField.d.n("\\t", false);

                    xeField.n0();
                    String yomi = xeField.d.n("\\y", false);

                    // The \xe entry text comes from visiting the range with inEquationRun set, so
                    // its runs use writer mode 4; flags and sub-groups follow.
                    state.b.h("\\xe");
                    inEquationRun = true;
                    index.d(this, new Bq(index, true, true));
                    inEquationRun = false;

                    if (bold) {
                        state.b.i("\\bxe");
                    }

                    if (italic) {
                        state.b.i("\\ixe");
                    }

                    // Only the first character of \f is written, as its numeric code. Example: \f
                    // A writes \xef65.
                    if (pdf.Xd.g1(format)) {
                        state.b.C(format.charAt(0), "\\xef");
                    }

                    if (pdf.Xd.g1(entryText)) {
                        state.b.h("\\txe");
                        state.b.c(entryText);
                        state.b.w();
                    }

                    if (pdf.Xd.g1(crossReference)) {
                        state.b.h("\\rxe");
                        state.b.c(crossReference);
                        state.b.w();
                    }

                    if (pdf.Xd.g1(yomi)) {
                        state.b.t("\\yxe", yomi);
                    }

                    // Closes \xe. The following w() closes the group opened in i0, and it runs
                    // even when M() is true.
                    state.b.w();
                }

                state.b.w();
                break;
            }

            case 9: {
                // Table of contents entry.
                P();

                if (M() == false) {
                    // The TOC entry field is rebuilt the same way, and its range h supplies the
                    // entry text.
                    l1_2 field = (l1_2) RG.D(currentFieldStart, null, end);
                    Gw range = field.h;

                    field.n0();
                    String tableId = field.d.n("\\f", false);
                    int level = field.i;
                    boolean noPageNumber = field.A();

                    String cellText = null;
                    field.n0();
                    // Arguments after the first are joined into cellText, each preceded by a
                    // space. Example: arguments A, B and C give " B C".
                    if (field.d.h_4.size() > 1) {
                        StringBuilder textBuilder = new StringBuilder();
                        int i = 1;
                        while (true) {
                            field.n0();
                            if (i >= field.d.h_4.size()) {
                                break;
                            }
                            textBuilder.append(' ');
                            field.n0();
                            pdf.Mf.f(textBuilder, field.d.h(i, true, false));
                            i++;
                        }
                        cellText = textBuilder.toString();
                    }

                    // \tcn is used when A() reports that the entry has no page number.
                    String tcVariant = !noPageNumber ? "\\tc" : "\\tcn";
                    state.b.h(tcVariant);

                    h1_2 fieldStart = currentFieldStart;
                    IL rangeStart = range.a;
                    // _Toc bookmarks before and after the range are written around the entry text,
                    // so they stay inside the \tc group.
                    writeTocBookmarks(fieldStart, false, rangeStart.b, rangeStart.h());
                    range.d(this, new WH(range, true, true));
                    IL rangeEnd = range.b;
                    writeTocBookmarks(rangeEnd.b, rangeEnd.i(), end, false);

                    // \tcl is omitted for level 1. \tcf takes the first character of \f as its
                    // numeric code, as \xef does.
                    if (level != 1) {
                        state.b.C(level, "\\tcl");
                    }

                    if (pdf.Xd.g1(tableId)) {
                        state.b.C(tableId.charAt(0), "\\tcf");
                    }

                    if (pdf.Xd.g1(cellText)) {
                        state.b.A(0, cellText);
                    }

                    state.b.w();
                }

                state.b.w();
                break;
            }

            // Other field types just finish the field writer, passing whether k or Y0() holds.
            default:
                state.h_4.b(end.k || end.Y0());
        }

        // Pops the start pushed by i0; every field end needs that matching push.
        g2_2 start = (h1_2) fieldStack.pop();

        q2_2 startPara = (q2_2) start.Y(8);
        q2_2 endPara = (q2_2) end.Y(8);

        // A field spanning paragraphs re-emits the end paragraph's start through v0, and one
        // spanning sections re-emits the end section through A0, so later text uses the properties
        // of where the field ends.
        if (startPara != endPara) {
            v0(endPara);
        }

        I2_2 startSection = (I2_2) start.Y(2);
        I2_2 endSection = (I2_2) end.Y(2);

        if (startSection != endSection) {
            A0(endSection);
        }

        return 0;
    }

    @Override
    public final int h0(f1_2 separator) {
        // state.q stays true from a type-67 separator until that field's g0.
        if (separator.g_3 == 67) {
            state.q = true;
        }

        // The equation context is built once per writer and bound to the document.
        if (equationContext == null) {
            equationContext = new pI(23);
            equationContext.V0(state.a.a);
        }
        e0_2 fieldCode = (e0_2) pdf.Ie.e1(equationContext.p, separator);

        // When R5 reports that this field type and code carry extra data, the data is serialized
        // and written as lowercase hex in \*\datafield.
        if (R5.g(separator.g_3) && R5.P0(fieldCode)) {
            pdf.Il dataOutput = new pdf.Il(new pdf.Gl(0), 0);
            if (equationContext == null) {
                equationContext = new pI(23);
                equationContext.V0(state.a.a);
            }

            R5.z0(dataOutput, (e0_2) pdf.Ie.e1(equationContext.p, separator));
            byte[] eqField = ((pdf.Gl) dataOutput.a).o();
            String hex = pdf.Xd.Q1(0, eqField, eqField.length, false);
            state.b.k(0, "\\*\\datafield", hex.toLowerCase());
        }

        int fieldType = separator.g_3;
        // For a linked object with a result, the code collected in objectText is parsed: arguments
        // 0 to 2 give class, file and item (empty when missing), \a sets automatic update and \f
        // the format.
        if (fieldType == 56 && hasFieldResult(separator)) {
            String code = objectText.toString();
            Nq writer = state.b;
            writer.h("\\object");
            uI link = new uI();
            xI linkSwitches = new xI(code, new R0());
            String className = linkSwitches.h(0, true, true);
            link.d = className == null ? "" : className;
            String fileName = linkSwitches.h(1, true, true);
            link.e = fileName == null ? "" : fileName;
            String item = linkSwitches.h(2, true, true);
            link.f = item != null ? item : "";
            link.a = linkSwitches.c("\\a");
            int format = pdf.X5.G(linkSwitches.n("\\f", true));
            // Integer.MIN_VALUE from X5.G means \f gave no usable number, so b keeps its default.
            if (format != Integer.MIN_VALUE) {
                link.b = format;
            }
            link.c = uI.a(linkSwitches.i);
            writer.i(link.a ? "\\objautlink" : "\\objlink");
            // The update setting is written when c is non-zero or the code contains \p.
            if (link.c != 0 || pdf.Xd.Z0(code, " \\p ", false)) {
                vo.q0(writer, link.c);
            }
            writer.k(0, "\\*\\objclass", link.d);
            pdf.P3_2 storage = separator.k.b;
            if (storage != null) {
                vo.s0(writer, new Ts(link.d, storage, null));
            }
            // \result stays open, together with \object, until g0 closes both. Collecting into
            // objectText stops here.
            writer.h("\\result");
            inObjectResult = false;
            objectText.setLength(0);
            return 0;
        }

        // Other separators end the field code part in the field writer.
        state.h_4.c();

        return 0;
    }

    @Override
    public final int i0(h1_2 start) {
        // Every start is pushed, including the index and TOC types handled below, and g0 pops it.
        this.fieldStack.push(start);

        int fieldType = start.g_3;
        if (fieldType != 4 && fieldType != 9) {
            if (fieldType != 56) {
                state.h_4.h(start.h, start.i);
                return 0;
            }
            // For a linked object with a result, y0 collects the field code runs into objectText
            // instead of writing them.
            if (hasFieldResult(start)) {
                inObjectResult = true;
                return 0;
            }
            state.h_4.h(start.h, start.i);
            return 0;
        }

        // Index (4) and TOC entry (9) fields open a group with their character properties, with
        // property 130 set to gJ.c. g0 closes this group.
        bp paraRunProps = hw.R0(start, 0);
        state.b.x();
        paraRunProps.v(130, gJ.c);
        state.d.r(paraRunProps);

        // currentFieldStart is kept only while M() is false, and g0 reads it only under the same
        // condition.
        if (!M()) {
            currentFieldStart = start;
        }

        // N() is paired with the P() that g0 calls for these two field types.
        N();

        return 0;
    }

    @Override
    public final int j0(C1_2 footnote) {
        // Pending markers are written inside the footnote before it closes.
        flushPendingNodes();
        this.state.b.w();

        // A custom mark is split: k0 writes its first character before \footnote, and the rest is
        // written here after the footnote group closes. Example: mark xy writes x in k0 and y
        // here.
        if (footnote.k == false) {
            String mark = footnote.l;
            this.state.b.A(0, mark.substring(1, mark.length()));
        }

        this.state.b.w();

        // Restores the run state k0 saved, after the group k0 opened with x() is closed.
        currentRun = (rp) runStack.pop();
        return 0;
    }

    @Override
    public final int k0(C1_2 footnote) {
        pushRun();

        // Footnotes (j 0) and endnotes (j 1) are counted separately in state.o and state.p. Any
        // other type throws.
        switch (footnote.j) {
            case 0: {
                ++this.state.o;
                break;
            }

            case 1: {
                ++this.state.p;
                break;
            }

            default: {
                throw new IllegalStateException("Unknown footnote type.");
            }
        }

        this.state.b.x();

        this.state.d.j(hw.R0(footnote, 0), true);

        // An automatic mark writes \chftn. A custom mark writes its first character, unless Xd.a
        // matches it against N_2.k.
        if (footnote.k) {
            this.state.b.i("\\chftn");
        } else if (pdf.Xd.a(footnote.l, N_2.k)) {
            this.state.b.i("\r");
        } else {
            this.state.b.A(0, Character.toString(footnote.l.charAt(0)));
        }

        this.state.b.h("\\footnote");

        boolean ftnalt = footnote.j == 1;
        // \ftnalt is written for endnotes.
        this.state.b.f("\\ftnalt", ftnalt);
        return 0;
    }

    @Override
    public final int l0(D1_2 ffNode) {
        if (M()) {
            return 0;
        }

        // Only types accepted by HH.d write \*\formfield, through the field writer's Nq. Any other
        // type returns 1 and writes nothing.
        if (HH.d(ffNode.g1())) {
            Nq formFieldContext = state.h_4.a.b;
            formFieldContext.h("\\*\\formfield");

            TG ffData = ffNode.g_3;

            formFieldContext.C(ffNode.j1(), "\\fftype");
            formFieldContext.f("\\ffownhelp", (Boolean) ffData.B(21112));
            formFieldContext.f("\\ffownstat", (Boolean) ffData.B(21132));
            // \ffprot is written as the negation of t0().
            formFieldContext.f("\\ffprot", !ffData.t0());
            formFieldContext.f("\\ffrecalc", (Boolean) ffData.B(21000));
            formFieldContext.k(0, "\\*\\ffname", ffData.u0());
            formFieldContext.k(0, "\\*\\ffhelptext", (String) ffData.B(21110));
            formFieldContext.k(0, "\\*\\ffstattext", (String) ffData.B(21130));
            formFieldContext.k(0, "\\*\\ffentrymcr", (String) ffData.B(21090));
            formFieldContext.k(0, "\\*\\ffexitmcr", (String) ffData.B(21100));

            // \ffres comes from RG.S, using the field data and the field type.
            int ffres = RG.S(ffData, ffNode.j1());
            formFieldContext.C(ffres, "\\ffres");

            switch (ffNode.g1()) {
                // Type 83 writes its default index and entries only when it has entries. Type 71
                // writes the inverted 21040 flag, \ffhps and a 1 or 0 default. Type 70 writes text
                // type, maximum length, default text and format. Any other type throws.
                case 83: {
                    if (ffData.s0().a.size() > 0) {
                        formFieldContext.i("\\ffhaslistbox");
                        formFieldContext.C(ffData.z0(), "\\ffdefres");

                        for (int i = 0; i < ffData.s0().a.size(); i += 1) {
                            formFieldContext.k(0, "\\*\\ffl", ffData.s0().b(i));
                        }
                    }

                    break;
                }

                case 71: {
                    formFieldContext.f("\\ffsize1", !(Boolean) ffData.B(21040));
                    formFieldContext.C((Integer) ffData.B(21030), "\\ffhps");
                    formFieldContext.C(ffData.A0() ? 1 : 0, "\\ffdefres");
                    break;
                }

                case 70: {
                    formFieldContext.C(ffData.v0(), "\\fftypetxt");
                    formFieldContext.C(ffData.B0(), "\\ffmaxlen");
                    formFieldContext.k(0, "\\*\\ffdeftext", (String) ffData.B(21140));
                    formFieldContext.k(0, "\\*\\ffformat", (String) ffData.B(21150));
                    break;
                }

                default:
                    throw new IllegalStateException("Unknown form field type.");
            }

            formFieldContext.w();

            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final int o0(J1_2 graphicElementStart) {
        if (M()) {
            return 0;
        }

        // Graphic element starts and ends are passed to the shape writer unchanged.
        state.i.e0(graphicElementStart);

        return 0;
    }

    @Override
    public final int p0(J1_2 graphicElementEnd) {
        if (M()) {
            return 0;
        }

        state.i.f0(graphicElementEnd);

        return 0;
    }

    @Override
    public final void q0(K1_2 headerFooterBody) {
        // Flushes even for bodies skipped because C1() holds, before closing the group r0 opened
        // and clearing state.n.
        flushPendingNodes();

        if (headerFooterBody.C1()) {
            return;
        }

        this.state.n = false;
        this.state.b.w();
    }

    @Override
    public final int r0(K1_2 headerFooterBody) {
        // Bodies where C1() holds write nothing, and q0 then also skips closing.
        if (headerFooterBody.C1()) {
            return 0;
        }

        gp state = this.state;
        state.n = true;

        // Values 0, 2, 4 and 5 pick fixed words, while 3 and every other value depend on evenOdd.
        // Example: type 3 with evenOdd set writes \footerr; without it, \footer.
        int hdrFtrType = qj.j(headerFooterBody.g_3);
        Nq writer = state.b;

        String control;
        switch (hdrFtrType) {
            case 0:
                control = "\\headerl";
                break;
            case 2:
                control = "\\footerl";
                break;
            case 3:
                control = evenOdd ? "\\footerr" : "\\footer";
                break;
            case 4:
                control = "\\headerf";
                break;
            case 5:
                control = "\\footerf";
                break;
            default:
                control = evenOdd ? "\\headerr" : "\\header";
        }

        writer.h(control);

        return 0;
    }

    @Override
    public final void s0(n2_2 mathInstance) {
        // Closes the group t0 opened for this kind. When depth returns to 0, it also closes
        // \mmath.
        this.state.b.w();
        --mathDepth;
        if (mathDepth == 0) this.state.b.w();
    }

    @Override
    public final int t0(n2_2 mathInstance) {
        // Nested math shares one \mmath group, opened only at depth 0.
        if (mathDepth == 0) {
            state.b.h("\\mmath");
        }
        mathDepth += 1;

        gp state = this.state;
        Nq writer = state.b;

        // Each math kind opens one group: fixed words for kinds 0, 1 and 20, vo.b0 or vo.H for the
        // rest. An unknown kind throws.
        switch (mathInstance.g_3.s0()) {
            case 0: {
                writer.h("\\*\\moMath");
                break;
            }
            case 1: {
                Nq paraWriter = state.b;
                paraWriter.h("\\*\\moMathPara");

                NI property = mathInstance.g_3;
                // \moMathParaPr is written only when the instance has properties.
                if (property.getCount() > 0) {
                    paraWriter.h("\\moMathParaPr");
                    vo.w0(property, paraWriter);
                    paraWriter.w();
                }
                break;
            }

            case 2: {
                vo.b0(mathInstance, state, "\\macc");
                break;
            }

            case 3: {
                vo.b0(mathInstance, state, "\\mbar");
                break;
            }

            case 4: {
                vo.b0(mathInstance, state, "\\mborderBox");
                break;
            }

            case 5: {
                vo.b0(mathInstance, state, "\\mbox");
                break;
            }

            case 6: {
                vo.b0(mathInstance, state, "\\md");
                break;
            }

            case 7: {
                vo.H(mathInstance, state, "\\mdeg");
                break;
            }

            case 8: {
                vo.H(mathInstance, state, "\\me");
                break;
            }

            case 9: {
                vo.b0(mathInstance, state, "\\meqArr");
                break;
            }

            case 10: {
                vo.b0(mathInstance, state, "\\mf");
                break;
            }

            case 11: {
                vo.H(mathInstance, state, "\\mden");
                break;
            }

            case 12: {
                vo.H(mathInstance, state, "\\mnum");
                break;
            }

            case 13: {
                vo.b0(mathInstance, state, "\\mfunc");
                break;
            }

            case 14: {
                vo.H(mathInstance, state, "\\mfName");
                break;
            }

            case 15: {
                vo.b0(mathInstance, state, "\\mgroupChr");
                break;
            }

            case 16: {
                vo.H(mathInstance, state, "\\mlim");
                break;
            }

            case 17: {
                vo.b0(mathInstance, state, "\\mlimLow");
                break;
            }

            case 18: {
                vo.b0(mathInstance, state, "\\mlimUpp");
                break;
            }

            case 19: {
                vo.b0(mathInstance, state, "\\mm");
                break;
            }

            case 20: {
                writer.h("\\mmr");
                break;
            }

            case 21: {
                vo.b0(mathInstance, state, "\\mnary");
                break;
            }

            case 22: {
                vo.b0(mathInstance, state, "\\mphant");
                break;
            }

            case 23: {
                vo.b0(mathInstance, state, "\\mrad");
                break;
            }

            case 24: {
                vo.H(mathInstance, state, "\\msub");
                break;
            }

            case 25: {
                vo.H(mathInstance, state, "\\msup");
                break;
            }

            case 26: {
                vo.b0(mathInstance, state, "\\msPre");
                break;
            }

            case 27: {
                vo.b0(mathInstance, state, "\\msSub");
                break;
            }

            case 28: {
                vo.b0(mathInstance, state, "\\msSubSup");
                break;
            }

            case 29: {
                vo.b0(mathInstance, state, "\\msSup");
                break;
            }

            default: {
                throw new IllegalStateException("Please report exception.");
            }
        }

        return 0;
    }

    @Override
    public final void u0(q2_2 paragraph) {
        if (M()) {
            return;
        }

        // Unless V1() or U1() holds, the paragraph mark is written in a group with the mark's
        // character properties.
        if (!paragraph.V1() && !paragraph.U1()) {
            state.b.x();

            bp charPropertyBag = paragraph.e2(0);
            state.d.j(charPropertyBag, true);

            // In a cell, nested depth (f.b > 1) writes \nestcell plus a \nonesttables group
            // containing \par; depth 1 writes \cell.
            if (paragraph.F1()) {
                if (currentRun.f.b > 1) {
                    state.b.i("\\nestcell");
                    state.b.h("\\nonesttables");
                    state.b.c("\\par");
                    state.b.w();
                } else {
                    state.b.i("\\cell");
                }
            } else if (paragraph.I1()) {
                // A paragraph ending a section writes \sect, or \par when G1() holds.
                state.b.i(!paragraph.G1() ? "\\sect" : "\\par");
            } else {
                state.b.i("\\par");
            }

            state.b.w();
        }

        // After a cell paragraph whose d2() reports C1(), the row properties are written to end
        // the row.
        if (paragraph.F1() && paragraph.d2().C1()) {
            B2_2 row = (B2_2) paragraph.O0().O0();
            bp cp = paragraph.e2(0);
            row.i.Y(cp, 12);
            boolean HasOtherContent = (Boolean) row.i.B(4520);

            // Property 130 on the row-end mark is set to gJ.c when 4520 holds and removed
            // otherwise.
            if (HasOtherContent)
                cp.n(130, gJ.c);
            else
                cp.i(130);

            // Nested rows put the row definition in \*\nesttableprops and end with \nestrow. Depth
            // 1 rows use a plain group ending in \row.
            if (currentRun.f.b > 1) {
                state.b.h("\\*\\nesttableprops");
                rp run = currentRun;
                if (run.f.b > 1) {
                    run.a(row);
                } else {
                    run.a.b();
                    gp runState = run.a;
                    runState.b.a();
                    vp runStream = runState.b.a;
                    run.d.p(runStream.a.a);
                }
                // g counts rows written at this level; x0 copies it into i when an outer row
                // starts.
                run.g += 1;

                state.d.j(cp, true);

                state.b.i("\\nestrow");
                state.b.w();
            } else {
                // A row in a paragraph group writes \pard and its \ipgp number, the group's
                // position + 1 as in c0's \*\pgptbl.
                if (row.i.d(5015)) {
                    int groupId = (Integer) row.i.K(5015);

                    state.b.i("\\pard");
                    state.b.C(state.a.a.r.a.c(groupId) + 1, "\\ipgp");
                }

                state.b.x();

                rp run = currentRun;
                if (run.f.b > 1) {
                    run.a(row);
                } else {
                    run.a.b();
                    gp runState = run.a;
                    runState.b.a();
                    vp runStream = runState.b.a;
                    run.d.p(runStream.a.a);
                }
                run.g += 1;

                // Outer rows also repeat the table look before \row.
                writeTableLook(row);

                state.d.j(cp, true);

                state.b.i("\\row");
                state.b.w();
            }
        }
    }

    @Override
    public final int v0(q2_2 paragraph) {
        if (M()) {
            return 0;
        }

        rp cr = currentRun;

        // A pending outer row definition left by L0 is copied from cr.d into the current stream
        // before the paragraph starts, then the flag is cleared.
        if (cr.j == true) {
            gp runState = cr.a;
            runState.b.a();
            vp runStream = runState.b.a;
            cr.d.p(runStream.a.a);
            cr.j = false;
        }

        // Every paragraph resets with \pard\plain and states its table depth: \intbl when depth is
        // above 0, and \itap as the depth itself.
        this.state.b.i("\\pard");
        this.state.b.i("\\plain");

        boolean intbl = currentRun.f.b > 0;
        this.state.b.f("\\intbl", intbl);

        this.state.b.C(currentRun.f.b, "\\itap");

        xs paraProps = paragraph.f2(3);
        // When M0() holds, J0().c is set to f2(18) before the paragraph properties are written.
        if (paraProps.M0()) {
            paraProps.J0().c = paragraph.f2(18);
        }

        this.state.e.b(paraProps, true, false);

        // Paragraphs with d2() write the top cell specifier from listTextStack.
        if (paragraph.d2() != null)
            this.state.b.i((String) listTextStack.peek());

        bp charPropertyBag = this.state.s ? paragraph.g2(0).d0(1) : paragraph.g2(0).d0(0);

        state.d.j(charPropertyBag, true);

        // A list paragraph writes a \listtext group: its own \pard\plain, the level's style unless
        // 0x2FFF, level and label properties, the label text, then N_2.e when r() is 0, N_2.q when
        // it is 1, and nothing otherwise.
        if (paragraph.b2() || paragraph.R1()) {
            if (!paragraph.b2()) {
                paragraph.R1();
            }

            state.b.h("\\listtext");
            state.b.i("\\pard");
            state.b.i("\\plain");

            a2_2 listLevel = paragraph.J1(false);

            if (listLevel.K() != 0x2FFF) {
                state.b.C(listLevel.K(), "\\s");
            }

            this.state.e.b(listLevel.D(), false, false);

            bp listCharPropertyBag = paragraph.w1().c(1, true);
            this.state.d.j(listCharPropertyBag, true);

            // The label text comes from w1().e when O1() holds and h_4.I0() does not; otherwise it
            // comes from w1().d.
            String str = paragraph.O1() && !paragraph.h_4.I0() ? h.ye.h1(paragraph.w1().e)
                    : h.ye.h1(paragraph.w1().d);
            this.state.b.A(0, str);

            int tab = listLevel.r();

            if (tab == 0) {
                this.state.b.A(0, N_2.e);
            } else if (tab == 1) {
                this.state.b.A(0, N_2.q);
            }

            this.state.b.w();
        }

        // Deferred markers go after the paragraph's properties and list text, so they land inside
        // the new paragraph.
        this.flushPendingNodes();
        return 0;
    }

    @Override
    public final void w0(B2_2 row) {
        // Row end writes nothing here; the row is ended by u0 at the paragraph that closes its
        // last cell.
        if (M()) {
            return;
        }
    }

    @Override
    public final void x0(B2_2 row) {
        if (this.M() == false) {
            rp cr = currentRun;

            // At depth 1 or less, the row is remembered and its definition prepared: rowBuffer is
            // cleared and the run writer is pointed at cr.e for cr.a(row).
            if (cr.f.b <= 1) {
                cr.h = row;
                cr.i = cr.g;

                pdf.Gl rowBuffer = cr.d;
                rowBuffer.g(0L);
                rowBuffer.j(0L);

                gp runState = cr.a;
                runState.b.a();
                Nq nq = runState.b;
                vp savedStream = nq.a;

                nq.a = cr.e;
                nq.c = 0L;

                cr.a(cr.h);

                // Flushing before the stream is restored keeps the whole row definition in cr.e's
                // target.
                nq.a();

                nq.a = savedStream;
                nq.c = 0L;

                // rowBuffer is then copied into the restored stream.
                rowBuffer.p(savedStream.a.a);
            }

            // The table look is written for rows at every depth.
            writeTableLook(row);
        }
    }

    @Override
    public final int y0(E2_2 run) {
        if (M()) {
            return 0;
        } else if (inObjectResult) {
            pdf.Mf.f(this.objectText, run.f);
        } else {
            // state.r is true when this run carries 880, S0() is false for it, and the node before
            // it (c_3) is a run of type 21 with an 880 value whose b is equal.
            this.state.r = run.d.d(880) && !run.S0()
                    && run.c_3.c0() == 21
                    && ((E2_2) run.c_3).d.d(880)
                    && ((vH) run.d.e(880)).b == ((vH) ((E2_2) run.c_3).d.e(880)).b;

            bp charPropertyBag = hw.R0(run, 1);
            this.writeRun(charPropertyBag, run.f);
        }
        return 0;
    }

    @Override
    public final void z0(I2_2 sectionEnd) {
        if (M()) {
            return;
        }

        // Unless x1().E0() holds, x1() is given this writer through X0.
        if (sectionEnd.x1().E0() == false) {
            sectionEnd.x1().X0(this);
        }
    }

    public RtfDocumentWriter(int options) {
        super(options);
    }
}
