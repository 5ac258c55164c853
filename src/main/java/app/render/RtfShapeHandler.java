/*
 * Turns RTF drawing-object control words into settings on the Shape in state, then inserts that
 * shape when its destination resets. Control words fill coordinate, colour and style fields as
 * they arrive, and reset() combines them into geometry and colours. Destination offset 102, the
 * text box, is handled by this same reader. onLookahead sets inDrawing there, so later groups go
 * to the base reader until reset() closes the box. Field names do not match the words they hold:
 * posX is \dpx, baseX \dpy, posY \dpxsize and baseY \dpysize.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.RectUtil;
import pdf.RgbColor;
import pdf.StringHashMap;

public final class RtfShapeHandler extends RtfControlReader {
    /**
     * The case numbers in onGroupStart are positions in this array, so its order must not change.
     */
    public static final ControlWordTable drawingKeywords = new ControlWordTable(new String[]{"\\dpx", "\\dpy", "\\dpxsize", "\\dpysize", "\\dodhgt", "\\dplinesolid", "\\dplinedado", "\\dplinedadodo", "\\dplinedash", "\\dplinedot", "\\dpfillpat", "\\dplinecor", "\\dplinecog", "\\dplinecob", "\\dpfillbgcr", "\\dpfillbgcg", "\\dpfillbgcb", "\\dplinew", "\\dplinehollow", "\\dpline", "\\dprect", "\\dproundr", "\\dpellipse", "\\dptxbx"});
    public int shapeA;
    public int shapeB;
    public int shapeC;
    public int altA;
    public int altB;
    public int altC;
    public double posX;
    public double baseX;
    public double posY;
    public double baseY;
    public boolean inDrawing;
    public boolean hasShape;
    public Shape state;

    public RtfShapeHandler(ParseState host) {
        super((ParserContext) host);
    }

    @Override
    public final void onGroupStart(RtfToken group) {
        // Inside a text box, control words belong to the text and go to the base reader.
        if (this.inDrawing) {
            super.onGroupStart(group);
            return;
        }
        String word = group.getKeyword();
        switch (drawingKeywords.indexOf(word)) {
            case 0:
                // Coordinates are divided by 20, so 1440 becomes 72.0.
                this.posX = ((double) group.getParameter()) / 20.0d;
                return;
            case 1:
                this.baseX = ((double) group.getParameter()) / 20.0d;
                return;
            case 2:
                this.posY = ((double) group.getParameter()) / 20.0d;
                return;
            case 3:
                this.baseY = ((double) group.getParameter()) / 20.0d;
                return;
            case 4: {
                this.state.setZOrder(group.getParameter());
                int zOrder = this.state.getZOrder();
                // Flag 954 is true when the z-order lies outside the two limits or has bit 8192
                // clear in its low 16 bits; 8192 gives false and 0 gives true.
                this.state.setFlag(954, zOrder <= -24577 || zOrder >= 31682 || (((short) zOrder) & 8192) == 0);
                return;
            }
            case 5:
                this.state.format.set(462, 0);
                return;
            case 6:
                this.state.format.set(462, 3);
                return;
            case 7:
                this.state.format.set(462, 4);
                return;
            case 8:
                this.state.format.set(462, 1);
                return;
            case 9:
                this.state.format.set(462, 5);
                return;
            case 10:
                // The fill flag set here decides in reset() whether the fill colour is applied.
                this.state.format.set(443, Boolean.TRUE);
                return;
            case 11:
                this.shapeA = group.getParameter();
                return;
            case 12:
                this.shapeB = group.getParameter();
                return;
            case 13:
                this.shapeC = group.getParameter();
                return;
            case 14:
                this.altA = group.getParameter();
                return;
            case 15:
                this.altB = group.getParameter();
                return;
            case 16:
                this.altC = group.getParameter();
                return;
            case 17:
                this.state.format.set(459, RectUtil.convertWidth(group.getParameter()));
                return;
            case 18:
                this.state.format.set(508, Boolean.FALSE);
                return;
            case 19:
                // Each shape-kind word stores a shape type and marks that a real shape was seen,
                // which keeps it from being removed in reset().
                this.state.format.set(4155, 20);
                this.hasShape = true;
                return;
            case 20:
                this.state.format.set(4155, 1);
                this.hasShape = true;
                return;
            case 21:
                this.state.format.set(4155, 2);
                this.hasShape = true;
                return;
            case 22:
                this.state.format.set(4155, 3);
                this.hasShape = true;
                return;
            case 23:
                this.state.format.set(4155, 202);
                this.hasShape = true;
                return;
            default:
                String w1 = group.getKeyword();
                // Horizontal anchor tables are tried first, primary then alternate, then the
                // vertical ones; only a result other than Integer.MIN_VALUE is applied.
                int v1 = AnchorKeywords.horizontal.lookup(w1);
                if (StringHashMap.isAbsent(v1)) {
                    v1 = AnchorKeywords.horizontalAlt.lookup(w1);
                }
                if (v1 != Integer.MIN_VALUE) {
                    this.state.setHorizontalAnchor(v1);
                    return;
                }
                String w2 = group.getKeyword();
                int v2 = AnchorKeywords.vertical.lookup(w2);
                if (StringHashMap.isAbsent(v2)) {
                    v2 = AnchorKeywords.verticalAlt.lookup(w2);
                }
                if (v2 != Integer.MIN_VALUE) {
                    this.state.setVerticalAnchor(v2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onGroupEnd(RtfToken group) {
        // Within the text-box destination, once the shape has text content, the group end is not
        // forwarded.
        if (getDocState().destination.offset != 102 || this.state.getTextContent() == null) {
            super.onGroupEnd(group);
        }
    }

    @Override
    public final RtfHandler createChild(TypedOffset key) {
        // Keeping the text-box destination on this reader lets reset() see it and close the box.
        if (key.offset != 102) {
            return super.createChild(key);
        }
        return this;
    }

    @Override
    public final void onLookahead(RtfToken group) {
        int gs = getDocState().destination.offset;
        // Outside the text box this only switches the fill off and sets flag 954.
        if (gs != 102) {
            this.state.format.set(443, Boolean.FALSE);
            this.state.format.set(954, Boolean.TRUE);
            return;
        }
        DocumentBuilder page = this.parser.output;
        page.document.cursor.reset();
        ((ParagraphPropertiesDestination) this.handlers.paragraphHandler).resetParagraph();
        this.state.format.set(443, Boolean.FALSE);
        this.state.format.set(129, 0);
        this.state.format.set(131, 0);
        this.state.format.set(130, 0);
        this.state.format.set(132, 0);
        // A text box with no shape-kind word gets type 202 by default.
        if (!this.state.format.isSet(4155)) {
            this.state.setShapeType(202);
        }
        this.inDrawing = true;
    }

    @Override
    public final void reset() {
        int gs = getDocState().destination.offset;
        // Offset 101 is the drawing object itself, offset 102 its text box, and anything else goes
        // to the base reader.
        if (gs != 101) {
            if (gs != 102) {
                super.reset();
                return;
            }
            DocumentBuilder page = this.parser.output;
            page.closeTextBox();
            this.inDrawing = false;
            return;
        }
        // Geometry and colours are applied only to a top-level shape that had a shape-kind word.
        if (this.state.isTopLevel() && this.hasShape) {
            double d = this.baseY;
            // A negative size moves the origin by that size and stores the absolute value,
            // recording the flip in 4096. For example, \dpy200 with \dpysize-100 gives top 5,
            // height 5 and 4096 set to 2.
            if (d < 0.0d) {
                this.state.setTop(this.baseX + d);
                this.state.setHeight(-this.baseY, false);
                this.state.format.set(4096, 2);
            } else {
                this.state.setTop(this.baseX);
                this.state.setHeight(this.baseY, false);
            }
            double d2 = this.posY;
            if (d2 < 0.0d) {
                this.state.setLeft(this.posX + d2);
                this.state.setWidth(-this.posY, false);
                this.state.format.set(4096, 1);
            } else {
                this.state.setLeft(this.posX);
                this.state.setWidth(this.posY, false);
            }
            // When both sizes are negative, the flags 1 and 2 are replaced by 3.
            if (this.posY < 0.0d && this.baseY < 0.0d) {
                this.state.format.set(4096, 3);
            }
            CharFormat charFormat = this.state.format;
            RgbColor lineColor = new RgbColor(this.shapeA, this.shapeB, this.shapeC);
            charFormat.set(448, lineColor);
            // The flag is checked for presence before unboxing, since it may never have been set.
            if (this.state.format.containsKey(443) && ((Boolean) this.state.format.get(443)).booleanValue()) {
                CharFormat charFormat2 = this.state.format;
                RgbColor fillColor = new RgbColor(this.altA, this.altB, this.altC);
                charFormat2.set(385, fillColor);
            }
        }
        DocumentBuilder page3 = this.parser.output;
        page3.flushText();
        page3.insertShape();
        page3.endShape();
        // Drawing objects without any shape-kind word are inserted and then removed again.
        if (!this.hasShape) {
            this.state.remove();
        }
    }
}
