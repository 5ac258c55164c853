/*
 * Maps paragraph-level control words and keyword values from the parser onto the property set of
 * the group being parsed. tryHandleControl looks up the token text in PARAGRAPH_CONTROL_WORDS and
 * switches on the returned index. Most cases store a value under a numeric property id in
 * currentState(). Other cases update table nesting on the shared writer and render stack, build
 * tab stops through tabFrame, or fill a ParagraphBorders object one byte at a time. tryHandleValue
 * tries several keyword lookups in order and stores the first match. The byte-filling cases rely
 * on an earlier mode word, index 96, that resets the matching counter.
 */
package app.render;

import pdf.Charsets;
import pdf.ArrayUtil;
import pdf.BitUtil;
import pdf.ByteAccumulator;
import pdf.ControlList;
import pdf.ControlWordTable;
import pdf.ElementCache;
import pdf.Sentinels;

public final class ParagraphPropertiesDestination extends RtfHandler {

    /**
     * Both switches in tryHandleControl use array positions as case labels, so inserting, removing
     * or reordering an entry shifts every later case. For example, "\\pard" is case 0, "\\intbl"
     * is case 1 and "\\pnrpnbr" is case 101.
     */
    public static final ControlWordTable PARAGRAPH_CONTROL_WORDS = new ControlWordTable(
            new String[] {
                    "\\pard", "\\intbl", "\\itap", "\\hyphpar", "\\noline", "\\nowidctlpar", "\\nocwrap",
                    "\\widctlpar", "\\pagebb", "\\sbys", "\\s", "\\fi", "\\sb", "\\sa", "\\lisb", "\\lisa",
                    "\\culi", "\\curi", "\\cufi", "\\adjustright", "\\sbauto", "\\saauto", "\\nosnaplinegrid",
                    "\\nooverflow", "\\nowwrap", "\\aspalpha", "\\aspnum", "\\toplinepunct", "\\pararsid",
                    "\\keep", "\\keepn", "\\brdrl", "\\brdrr", "\\brdrt", "\\brdrb", "\\brdrbtw",
                    "\\brdrbar", "\\ls", "\\ilvl", "\\dropcapt", "\\dropcapli", "\\contextualspace",
                    "\\ltrpar", "\\rtlpar", "\\li", "\\ri", "\\lin", "\\rin", "\\sl", "\\slmult",
                    "\\level", "\\outlinelevel", "\\tqr", "\\tqc", "\\tqdec", "\\tb", "\\jclisttab",
                    "\\tx", "\\absw", "\\absh", "\\posnegx", "\\posx", "\\posnegy", "\\posy", "\\nowrap",
                    "\\overlay", "\\wrapdefault", "\\wraparound", "\\wraptight", "\\wrapthrough",
                    "\\abslock", "\\dfrmtxtx", "\\dfrmtxty", "\\shading", "\\cbpat", "\\cfpat", "\\prauth",
                    "\\prdate", "\\absnoovrlp", "\\indmirror", "\\ipgp", "\\txbxtwno", "\\txbxtwalways",
                    "\\txbxtwfirstlast", "\\txbxtwfirst", "\\txbxtwlast", "\\spv", "\\fafixed", "\\tleq",
                    "\\brdrdashdot", "\\brdrdashdotdot", "\\qk", "\\qt", "\\pnrauth", "\\pnrdate", "\\pnrnot",
                    "\\pnrstart", "\\pnrstop", "\\pnrxst", "\\pnrrgb", "\\pnrnfc", "\\pnrpnbr"
            });
    /**
     * Created lazily by ensureBorders and set back to null by resetParagraph. Cases 97 and 99 to
     * 101 dereference it, so one of cases 93 to 95 must run first.
     */
    public ParagraphBorders borders;
    /**
     * Records the parameter of the last case-96 word. Case 97 decodes only when this is 0.
     */
    public int valueMode;
    /**
     * Created when case 96 receives 0. Case 98 appends one byte to it per token.
     */
    public ByteAccumulator borderColorAccum;
    /**
     * Number of bytes written so far into borders.rgbValues. It is capped at 9, and later bytes
     * are ignored.
     */
    public int borderBytePos;
    /**
     * Byte position within borders.formatCodes, counting up to 18 bytes packed two per word.
     */
    public int shadingBytePos;
    /**
     * Holds the partly assembled word until its second byte arrives.
     */
    public int shadingWordBuffer;
    /**
     * Byte position within borders.numberValues, counting up to 36 bytes packed four per int.
     */
    public int shadingBytePosCount;
    /**
     * The tab stop under construction: kind words set its kind, and addTab fills in its position
     * and commits it.
     */
    public TabFrame tabFrame;
    /**
     * The group whose state receives every write. When it is null, currentState falls back to the
     * root destination.
     */
    public RtfHandler parent;
    /**
     * Field initializers run after the superclass constructor, so this cast reads parser as that
     * constructor left it.
     */
    public final ParserContext context = (ParserContext) this.parser;
    public int tabIndex;

    /**
     * Creates a fresh tabFrame so that tab words can be handled before any resetParagraph call.
     * parent must also be an RtfHandler, or the cast throws.
     */
    public ParagraphPropertiesDestination(ParserContext context, RtfGroupDestination parent) {
        super(context, 1);
        tabFrame = new TabFrame();
        this.parent = (RtfHandler) parent;
    }

    @Override
    public final boolean tryHandleControl(RtfToken token) {
        // Returning false leaves the token unconsumed, so other handlers can still see it.
        if (disabled) {
            return false;
        }

        // Every case in this first switch returns, so only indices outside 0 to 92 reach the
        // second switch.
        switch (PARAGRAPH_CONTROL_WORDS.indexOf(token.text())) {
            case 0:
                resetParagraph();
                return true;

            case 1:
                // This local is scoped to the whole switch block, which is why later cases assign
                // it without declaring it again.
                int tabIndex;
                // Only an explicit parameter of 0 clears the nesting index. A bare word, or any
                // other parameter, sets index 1 and takes the nesting count from the size of the
                // parse-state items.
                if (token.paramCount > 0 && token.intValue() == 0) {
                    context.writer.index = 0;
                } else {
                    tabIndex = ((ControlList) context.parseState.items).size();
                    context.writer.index = 1;
                    ((NestingInfo) context.writer.details).count = tabIndex;
                }
                // A kind-8 element on top of the render stack is popped unless its content is a
                // TableMarker.
                if (context.renderContext.current().getKind() == 8 && !(((Paragraph) context.renderContext.current()).getContent() instanceof TableMarker)) {
                    context.renderContext.pop();
                }
                ((NestingInfo) context.writer.details).visible = true;
                return true;

            case 2:
                tabIndex = token.intValue();
                // Parameters up to 31681 are accepted, but only positive ones change writer.index.
                // Zero and negative values leave it as it was.
                if (tabIndex <= 31681) {
                    if (tabIndex > 0) {
                        context.writer.index = tabIndex;
                    } else {
                        context.writer.getClass();
                    }
                }
                // At a nesting depth above 1, the open paragraph is finished, its container is
                // closed and reopened, and the same paragraph is pushed back. This places the
                // paragraph inside a new container.
                if (context.renderContext.current().getKind() == 8 && tabIndex > 1) {
                    RenderStack renderStack = context.renderContext;
                    Paragraph paragraph = (Paragraph) renderStack.current();
                    paragraph.finish();
                    renderStack.closeContainer();
                    renderStack.openContainer();
                    renderStack.push(null, paragraph);
                }
                return true;

            case 3:
                // Stores the inverse of the flag: "\\hyphpar0" stores true, and a bare "\\hyphpar"
                // stores false, assuming boolValue treats a bare word as true.
                currentState().set(1410, !token.boolValue());
                return true;

            case 4:
                currentState().set(1130, Boolean.TRUE);
                return true;

            case 5:
                currentState().set(1470, Boolean.FALSE);
                return true;

            case 6:
                currentState().set(1070, Boolean.FALSE);
                return true;

            case 7:
                currentState().set(1470, Boolean.TRUE);
                return true;

            case 8:
                currentState().set(1060, Boolean.TRUE);
                return true;

            case 9:
                currentState().set(1030, Boolean.TRUE);
                return true;

            case 10:
                // The raw parameter is passed through context.mapValue with selector 0, and the
                // mapped result is stored, not the raw number.
                currentState().set(1000, context.mapValue(0, token.intValue()));
                return true;

            case 11:
                // Goes through setPropertyValue, so values whose magnitude exceeds 31681 are
                // dropped.
                setPropertyValue(1170, token.intValue());
                return true;

            case 12:
                currentState().set(1200, token.intValue());
                return true;

            case 13:
                currentState().set(1220, token.intValue());
                return true;

            case 14:
                currentState().set(1205, token.intValue());
                return true;

            case 15:
                currentState().set(1225, token.intValue());
                return true;

            case 16:
                currentState().set(1165, token.intValue());
                return true;

            case 17:
                currentState().set(1155, token.intValue());
                return true;

            case 18:
                currentState().set(1175, token.intValue());
                return true;

            case 19:
                currentState().set(1270, Boolean.TRUE);
                return true;

            case 20:
                currentState().set(1210, token.boolValue());
                return true;

            case 21:
                currentState().set(1230, token.boolValue());
                return true;

            case 22:
                currentState().set(1260, Boolean.FALSE);
                return true;

            case 23:
                currentState().set(1090, Boolean.FALSE);
                return true;

            case 24:
                currentState().set(1080, Boolean.FALSE);
                return true;

            case 25:
                currentState().set(1240, Boolean.TRUE);
                return true;

            case 26:
                currentState().set(1250, Boolean.TRUE);
                return true;

            case 27:
                currentState().set(1100, Boolean.TRUE);
                return true;

            case 28:
                currentState().set(1580, token.intValue());
                return true;

            case 29:
                currentState().set(1040, token.boolValue());
                return true;

            case 30:
                currentState().set(1050, token.boolValue());
                return true;

            case 31:
                context.applyBorder(currentState(), 1360);
                return true;

            case 32:
                context.applyBorder(currentState(), 1380);
                return true;

            case 33:
                context.applyBorder(currentState(), 1350);
                return true;

            case 34:
                context.applyBorder(currentState(), 1370);
                return true;

            case 35:
                context.applyBorder(currentState(), 1390);
                return true;

            case 36:
                context.applyBorder(currentState(), 1400);
                return true;

            case 37:
                tabIndex = token.intValue();
                PropertySet charFormat = currentState();
                // The parameter is translated through the char-map table. If the lookup gives an
                // unset sentinel, the raw parameter is stored instead. For example, an unmapped 5
                // stores 5.
                int lang = context.styles.charMap.table.map(tabIndex);
                charFormat.set(1120, (!Sentinels.isUnset(lang)) ? lang : tabIndex);
                return true;

            case 38:
                tabIndex = token.intValue();
                // Negative parameters are wrapped into the range 0 to 255: -1 becomes 255 and -56
                // becomes 200.
                if (tabIndex < 0) {
                    tabIndex += 256;
                }
                currentState().set(1110, tabIndex);
                return true;

            case 39:
                currentState().set(1440, token.intValue());
                return true;

            case 40:
                currentState().set(1450, token.intValue());
                return true;

            case 41:
                currentState().set(1022, Boolean.TRUE);
                return true;

            case 42:
                currentState().set(1560, Boolean.FALSE);
                return true;

            case 43:
                currentState().set(1560, Boolean.TRUE);
                return true;

            case 44:
                // The property id depends on table state: 1620 outside a table and 1160 inside
                // one. Case 46 always uses 1160.
                setPropertyValue(!context.isInTable() ? 1620 : 1160, token.intValue());
                return true;

            case 45:
                setPropertyValue(!context.isInTable() ? 1630 : 1150, token.intValue());
                return true;

            case 46:
                setPropertyValue(1160, token.intValue());
                return true;

            case 47:
                setPropertyValue(1150, token.intValue());
                return true;

            case 48:
                tabIndex = token.intValue();
                // The magnitude becomes the cell span, and the sign picks the width mode. For
                // example, -240 gives span 240 with mode 1, and 240 gives span 240 with mode 0.
                currentState().setCellSpan(Math.abs(tabIndex));
                currentState().setCellWidth(tabIndex < 0 ? 1 : 0);
                return true;

            case 49:
                // A false parameter leaves any earlier width mode unchanged, rather than resetting
                // it.
                if (token.boolValue()) {
                    currentState().setCellWidth(2);
                }
                return true;

            case 50:
            case 51:
                currentState().set(1280, token.intValue());
                return true;

            case 52:
                // Cases 52 to 56 only set the kind on the pending tabFrame. Whichever kind was set
                // last applies when the next addTab runs.
                tabFrame.kind = 2;
                return true;

            case 53:
                tabFrame.kind = 1;
                return true;

            case 54:
                tabFrame.kind = 3;
                return true;

            case 55:
                tabFrame.kind = 4;
                // Unlike case 57, this case sets its own kind and commits the tab at once.
                addTab(token);
                return true;

            case 56:
                tabFrame.kind = 6;
                return true;

            case 57:
                addTab(token);
                return true;

            case 58:
                currentState().set(1310, token.intValue());
                return true;

            case 59:
                charFormat = currentState();
                int spacing = token.intValue();
                ElementCache cache = ControlValues.cache;
                // The sign of the parameter picks the mode. For example, -360 gives LineSpacing(1,
                // 360), 240 gives (0, 240), and 0 gives (2, 0).
                LineSpacing spacingObj = (spacing < 0)
                        ? new LineSpacing(1, -spacing)
                        : (spacing > 0)
                        ? new LineSpacing(0, spacing)
                        : new LineSpacing(2, 0);
                charFormat.set(1430, spacingObj);
                return true;

            case 60:
            case 61:
                currentState().set(1292, token.intValue());
                return true;

            case 62:
            case 63:
                currentState().set(1302, token.intValue());
                return true;

            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
                charFormat = currentState();
                // All six words share one property. The word's own text is parsed, and
                // Integer.MIN_VALUE is passed to the parser as its default.
                charFormat.set(1340, ControlValues.enumParser.parse(Integer.MIN_VALUE, token.text()));
                return true;

            case 70:
                currentState().set(1520, token.boolValue());
                return true;

            case 71:
                currentState().set(1500, token.intValue());
                return true;

            case 72:
                currentState().set(1490, token.intValue());
                return true;

            case 73:
                charFormat = currentState();
                // Cases 73 to 75 and tryHandleValue's columnLookup branch share the
                // CodeBlockFormat stored under 1460. Whichever runs first creates it, and the
                // others update the same object.
                CodeBlockFormat blockFormat = (CodeBlockFormat) charFormat.get(1460);
                if (blockFormat == null) {
                    blockFormat = new CodeBlockFormat();
                    charFormat.set(1460, blockFormat);
                }
                BlockFormatResolver.resolve(blockFormat, token);
                return true;

            case 74:
                charFormat = currentState();
                blockFormat = (CodeBlockFormat) charFormat.get(1460);
                if (blockFormat == null) {
                    blockFormat = new CodeBlockFormat();
                    charFormat.set(1460, blockFormat);
                }
                blockFormat.setFirstStyle(context.styleSheet.styleAt(token.intValue()));
                return true;

            case 75:
                charFormat = currentState();
                blockFormat = (CodeBlockFormat) charFormat.get(1460);
                if (blockFormat == null) {
                    blockFormat = new CodeBlockFormat();
                    charFormat.set(1460, blockFormat);
                }
                blockFormat.setSecondStyle(context.styleSheet.styleAt(token.intValue()));
                return true;

            case 76:
                // Stored on the shared context, not the group state, so the value outlives the
                // current group.
                context.pendingFontFace = context.styleList.entryAt(token.intValue());
                return true;

            case 77:
                context.pendingValue = ControlValues.decodeStyle(token.intValue());
                return true;

            case 78:
                currentState().set(1660, token.boolValue());
                return true;

            case 79:
                currentState().set(1145, Boolean.TRUE);
                return true;

            case 80:
                currentState().set(1585, token.intValue());
                return true;

            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
                charFormat = currentState();
                // Five words share property 1590, and each is parsed from its own text with 0
                // passed as the default.
                charFormat.set(1590, ControlValues.stringParser.parse(0, token.text()));
                return true;

            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
                // The control word's own text is added as content, not stored as a property.
                context.addText(token.text());
                return true;

            case 91:
                tabIndex = token.intValue();
                // Parameter 10 maps to 5, 20 maps to 7, and any other value, including a bare
                // word, maps to 8.
                if (tabIndex == 10) {
                    currentState().set(1610, 5);
                    return true;
                }
                if (tabIndex == 20) {
                    currentState().set(1610, 7);
                    return true;
                }
                currentState().set(1610, 8);
                return true;

            case 92:
                currentState().set(1610, 9);
                return true;
        }

        switch (PARAGRAPH_CONTROL_WORDS.indexOf(token.text())) {
            case 93:
                // ensureBorders sets active to true, so case 95 must clear the flag after calling
                // it.
                ensureBorders();
                borders.fontFace = context.styleList.entryAt(token.intValue());
                return true;

            case 94:
                ensureBorders();
                borders.style = ControlValues.decodeStyle(token.intValue());
                return true;

            case 95:
                ensureBorders();
                borders.active = false;
                borders.negated = true;
                return true;

            case 96:
                tabIndex = token.intValue();
                // Values other than 0 to 3 only record the mode, and the break still leads to
                // returning true.
                valueMode = tabIndex;
                switch (tabIndex) {
                    case 0:
                        borderColorAccum = new ByteAccumulator();
                        return true;

                    case 2:
                        shadingWordBuffer = 0;
                        shadingBytePos = 0;
                        return true;

                    case 1:
                        borderBytePos = 0;
                        return true;

                    case 3:
                        shadingBytePosCount = 0;
                        return true;
                }
                break;

            case 97:
                // When the mode is not 0, or there are two bytes or fewer, nothing is decoded, but
                // the token still counts as handled.
                if (valueMode == 0) {
                    ByteAccumulator accum = borderColorAccum;
                    // The first two collected bytes are skipped. For example, 6 collected bytes
                    // decode the last 4 as code page 1200.
                    tabIndex = accum.size - 2;
                    if (tabIndex > 0) {
                        // decode the collected bytes from the third one on
                        byte[] data = new byte[tabIndex];
                        ArrayUtil.checkNonNegative(2, "index");
                        ArrayUtil.checkNonNegative(tabIndex, "count");
                        if (accum.size > accum.size) {
                            throw new IllegalArgumentException("The given index or/and count specify an invalid offset length.");
                        }
                        ArrayUtil.copy(accum.buffer, 2, 0, tabIndex, data);
                        borders.text = Charsets.forCodePage(1200).decode(data);
                        return true;
                    }
                }
                break;

            case 98:
                // Only the low 8 bits of the parameter are kept, so 300 is stored as 44.
                borderColorAccum.add((byte) token.intValue());
                return true;

            case 99:
                tabIndex = borderBytePos;
                // Up to 9 bytes are stored in arrival order. The counter restarts only when case
                // 96 receives 1.
                if (tabIndex < 9) {
                    byte[] buffer = borders.rgbValues;
                    borderBytePos = tabIndex + 1;
                    buffer[tabIndex] = (byte) token.intValue();
                    return true;
                }
                break;

            case 100:
                tabIndex = shadingBytePos;
                if (tabIndex < 18) {
                    // two bytes per word, low byte first
                    byte value = (byte) token.intValue();
                    // Even positions fill the low byte and odd positions the high byte. For
                    // example, 0x34 at position 0 and then 0x12 at position 1 assemble 0x1234,
                    // which goes to formatCodes[0] once isLastInWord reports the word complete.
                    int shift = (tabIndex & 1) * 8;
                    shadingWordBuffer |= ((value & 0xFF) << shift);

                    if (BitUtil.isLastInWord(shadingBytePos)) {
                        borders.formatCodes[shadingBytePos / 2] = shadingWordBuffer;
                        // Clearing the buffer here keeps bytes of the finished word out of the
                        // next one.
                        shadingWordBuffer = 0;
                    }

                    shadingBytePos++;
                    return true;
                }
                break;

            case 101:
                tabIndex = shadingBytePosCount;
                // For example, position 5 writes into numberValues[1] at shift 8. Bytes 01 00 00
                // 00 at positions 0 to 3 give the value 1.
                if (tabIndex < 36) {
                    // four bytes per int, low byte first
                    int index = tabIndex / 4;
                    int[] array = borders.numberValues;
                    int current = array[index];
                    byte value = (byte) token.intValue();
                    int shift = (tabIndex & 3) * 8;
                    // The byte is ORed into the existing int, so each slot must start at zero.
                    // Bits from an earlier run stay in place, because mode 3 resets only the
                    // counter and not the array.
                    array[index] = current | ((value & 0xFF) << shift);
                    shadingBytePosCount++;
                    return true;
                }
                break;

            default:
                return false;
        }

        // Reached only through a break, meaning a recognised word that had nothing to store. Only
        // unknown words return false.
        return true;
    }

    /**
     * tabFrame and parent stay null here. currentState then uses the root destination's state, and
     * tabFrame is first assigned by resetParagraph.
     */
    public ParagraphPropertiesDestination(ParserContext context, int parent) {
        super(context, parent);
    }

    @Override
    public final boolean tryHandleValue(RtfToken token) {
        // Each lookup signals no match with Integer.MIN_VALUE, and the lookups run in this order.
        // A keyword known to several tables goes to the first one, so reordering the blocks
        // changes which property gets set.
        int indentValue = ControlLookups.columns.parse(token.text());
        if (indentValue != Integer.MIN_VALUE) {
            currentState().set(1610, indentValue);
            return true;
        }

        indentValue = ControlLookups.indents.parse(token.text());
        if (indentValue != Integer.MIN_VALUE) {
            currentState().set(1510, indentValue);
            return true;
        }

        indentValue = ControlLookups.frameTabs.parse(token.text());
        if (indentValue != Integer.MIN_VALUE) {
            // Unlike the other matches, this one changes only the pending tab and writes nothing
            // to the group state.
            tabFrame.leader = indentValue;
            return true;
        }

        indentValue = ControlLookups.lines.parse(token.text());
        if (indentValue != Integer.MIN_VALUE) {
            currentState().set(1290, indentValue);
            return true;
        }

        indentValue = ControlLookups.lists.parse(token.text());
        if (indentValue != Integer.MIN_VALUE) {
            currentState().set(1300, indentValue);
            return true;
        }

        indentValue = ControlLookups.spacings.parse(token.text());
        if (indentValue != Integer.MIN_VALUE) {
            currentState().set(1320, indentValue);
            return true;
        }

        indentValue = ControlLookups.drops.parse(token.text());
        if (indentValue != Integer.MIN_VALUE) {
            currentState().set(1330, indentValue);
            return true;
        }

        indentValue = ControlLookups.columnLookup.parse(token.text());
        if (indentValue != Integer.MIN_VALUE) {
            PropertySet format = currentState();
            CodeBlockFormat blockFormat = (CodeBlockFormat) format.get(1460);
            if (blockFormat == null) {
                blockFormat = new CodeBlockFormat();
                format.set(1460, blockFormat);
            }
            blockFormat.setNumbering(indentValue);
            return true;
        }

        indentValue = ControlLookups.cells.parse(token.text());
        if (indentValue != Integer.MIN_VALUE) {
            currentState().set(1480, indentValue);
            return true;
        }

        // Returning false leaves the keyword for other handlers.
        return false;
    }

    public final void setPropertyValue(int propertyId, int value) {
        int[] propertyIds = PropertySet.PARAGRAPH_PROPERTY_IDS;
        // Magnitudes above 31681 are not stored at all. For example, 32000 is dropped, while -500
        // and 31681 are stored.
        if (Math.abs(value) > 31681) {
            context.getClass();
        } else {
            currentState().put(propertyId, value);
        }
    }

    public final PropertySet currentState() {
        Object handler = parent;
        // The state is looked up again on every call, so writes follow whichever group is current
        // at that moment.
        return ((RtfGroupDestination) (handler == null ? context.parseState.rootDestination() : handler)).currentState();
    }

    public final void ensureBorders() {
        // An existing object is reused, so bytes already collected by cases 97 to 101 are kept.
        // The object is re-attached to the current state on every call.
        if (borders == null) {
            borders = new ParagraphBorders();
        }
        borders.active = true;
        currentState().setPicture(borders);
    }

    public final void resetParagraph() {
        // The state is cleared first and then passed to ControlValues.reset. Doing the steps in
        // the other order would wipe out what the reset applies.
        currentState().reset();
        ControlValues.reset(currentState());
        // Any tab kind set but not yet committed is discarded, the table nesting index goes back
        // to 0, and dropping borders makes the next border word start a new object.
        tabFrame = new TabFrame();
        context.writer.index = 0;
        borders = null;
    }

    public final void addTab(RtfToken token) {
        // The TabStops list is created on the first tab that the current state receives.
        if (currentState().getTabStops() == null) {
            currentState().setTabStops(new TabStops());
        }
        tabFrame.position = token.intValue();
        currentState().getTabStops().addTab(tabFrame);
        // A new frame is needed because the committed one is now held by TabStops. Later kind
        // words must not change it.
        tabFrame = new TabFrame();
    }
}
