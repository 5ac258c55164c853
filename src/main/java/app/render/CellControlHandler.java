/*
 * Turns cell-level RTF control words into a pending CellProperties object that builds up until
 * \cellx closes one cell definition. tryHandleControl looks up the keyword's index in
 * cellControlWords and switches on it, while tryHandleValue handles alignment and flow words from
 * the keyword maps. Both write into whatever getOrCreateParams returns: the current style's
 * properties inside a style sheet, otherwise the pending object. On \cellx the width and edge are
 * stored, the properties are appended to the row's cell list, the top DrawState's running depth
 * advances, and the pending fields reset; \tcelld resets them without adding anything.
 */
package app.render;

import app.docx.writer.DocumentPartWriter;
import pdf.ControlWordTable;

/**
 * Handler for cell-level control words: cell merge, borders, padding,
 * width, cell edge, shading and spacing.
 */
public final class CellControlHandler extends RtfHandler {

    /**
     * The position of each word is the case label in tryHandleControl, so inserting or reordering
     * entries shifts every later case; paired cell and table-style words sit next to each other so
     * they can share one case.
     */
    public static final ControlWordTable cellControlWords = new ControlWordTable(new String[] {
            "\\tcelld",
            "\\clmgf",
            "\\clmrg",
            "\\clvmgf",
            "\\clvmrg",
            "\\clFitText",
            "\\clNoWrap",
            "\\clhidemark",
            "\\clbrdrl",
            "\\tsbrdrl",
            "\\clbrdrr",
            "\\tsbrdrr",
            "\\clbrdrt",
            "\\tsbrdrt",
            "\\clbrdrb",
            "\\tsbrdrb",
            "\\cldgll",
            "\\tsbrdrdgr",
            "\\cldglu",
            "\\tsbrdrdgl",
            "\\tsbrdrh",
            "\\tsbrdrv",
            "\\clpadt",
            "\\clpadft",
            "\\clpadr",
            "\\clpadfr",
            "\\clpadl",
            "\\clpadfl",
            "\\clpadb",
            "\\clpadfb",
            "\\clwWidth",
            "\\clftsWidth",
            "\\cellx",
            "\\clshdng",
            "\\tscellpct",
            "\\clcbpat",
            "\\tscellcbpat",
            "\\clcfpat",
            "\\tscellcfpat",
            "\\clshdrawnil",
            "\\clbghoriz",
            "\\clbgvert",
            "\\clbgfdiag",
            "\\clbgbdiag",
            "\\clbgcross",
            "\\clbgdcross",
            "\\clbgdkhor",
            "\\clbgdkvert",
            "\\clbgdkfdiag",
            "\\clbgdkbdiag",
            "\\clbgdkcross",
            "\\clbgdkdcross",
            "\\clspl",
            "\\clspt",
            "\\clspb",
            "\\clspr",
            "\\clspfl",
            "\\clspft",
            "\\clspfb",
            "\\clspfr", });

    /**
     * Properties of the cell being defined; created on first use and cleared after each \cellx or
     * \tcelld, so each definition starts empty.
     */
    public CellProperties pendingParams = null;
    public int widthValue = 0;
    /**
     * Width value and type are kept outside the properties until \cellx, where they are stored
     * together as one CellWidth; 0 and 1 are the reset values.
     */
    public int widthType = 1;
    /**
     * Set only by the width type word, and decides at \cellx whether the edge replaces the width.
     */
    public boolean widthSet = false;

    public CellControlHandler(ParseState parser) {
        super(parser, 1);
    }

    /**
     * Try to handle a control word token
     *
     */
    @Override
    public final boolean tryHandleControl(RtfToken token) {
        // A disabled handler declines every token, leaving it for other handlers.
        if (this.disabled) {
            return false;
        }
        String keyword = token.getKeyword();
        int index = cellControlWords.indexOf(keyword);
        ParseState parser = this.parser;

        switch (index) {
            case 0: {
                // \tcelld resets the pending cell definition
                DocumentPartWriter writer = parser.partWriter;
                // Sets the running depth of the top draw state back to its state's base depth, so
                // the next \cellx measures its edge from there again.
                int baseDepth = ((DrawState) writer.top).state.getDepth();
                ((DrawState) writer.top).depth = baseDepth;
                pendingParams = null;
                widthValue = 0;
                widthType = 1;
                widthSet = false;
                return true;
            }

            // cell formatting
            case 1: {
                CellProperties params = getOrCreateParams();
                params.put(3040, 1);
                return true;
            }
            case 2: {
                CellProperties params = getOrCreateParams();
                params.put(3040, 2);
                return true;
            }
            case 3: {
                CellProperties params = getOrCreateParams();
                params.put(3030, 1);
                return true;
            }
            case 4: {
                CellProperties params = getOrCreateParams();
                params.put(3030, 2);
                return true;
            }
            case 5: {
                CellProperties params = getOrCreateParams();
                params.put(3190, Boolean.TRUE);
                return true;
            }
            case 6: {
                CellProperties params = getOrCreateParams();
                params.put(3180, Boolean.FALSE);
                return true;
            }
            case 7: {
                CellProperties params = getOrCreateParams();
                params.put(3220, Boolean.TRUE);
                return true;
            }

            // border sides
            case 8:
            // The cell word and its table-style twin both read a border into the same tag.
            case 9: {
                CellProperties params = getOrCreateParams();
                parser.readBorder(params, 3120);
                return true;
            }
            case 10:
            case 11: {
                CellProperties params = getOrCreateParams();
                parser.readBorder(params, 3140);
                return true;
            }
            case 12:
            case 13: {
                CellProperties params = getOrCreateParams();
                parser.readBorder(params, 3110);
                return true;
            }
            case 14:
            case 15: {
                CellProperties params = getOrCreateParams();
                parser.readBorder(params, 3130);
                return true;
            }
            case 16:
            case 17: {
                CellProperties params = getOrCreateParams();
                parser.readBorder(params, 3160);
                return true;
            }
            case 18:
            case 19: {
                CellProperties params = getOrCreateParams();
                parser.readBorder(params, 3150);
                return true;
            }
            case 20: {
                CellProperties params = getOrCreateParams();
                parser.readBorder(params, 3200);
                return true;
            }
            case 21: {
                CellProperties params = getOrCreateParams();
                parser.readBorder(params, 3210);
                return true;
            }

            // margins
            case 22: {
                // Padding values are stored as the raw token parameter, with no unit conversion.
                int val = token.getParameter();
                CellProperties params = getOrCreateParams();
                params.put(3090, val);
                return true;
            }
            // Ends at the final return true, so the token counts as handled even though nothing is
            // stored.
            case 23:
                break; // padding unit, accepted without effect
            case 24: {
                int val = token.getParameter();
                CellProperties params = getOrCreateParams();
                params.put(3100, val);
                // Unlike the other padding cases this breaks instead of returning, which reaches
                // the same return true after the switch.
                break;
            }
            case 25:
                break; // padding unit, accepted without effect
            case 26: {
                int val = token.getParameter();
                CellProperties params = getOrCreateParams();
                params.put(3070, val);
                return true;
            }
            case 27:
                break; // padding unit, accepted without effect
            case 28: {
                int val = token.getParameter();
                CellProperties params = getOrCreateParams();
                params.put(3080, val);
                return true;
            }
            case 29:
                break; // padding unit, accepted without effect

            // width
            case 30:
                // Held until \cellx; if no width type word follows, this value is replaced by the
                // cell edge there.
                widthValue = token.getParameter();
                return true;
            case 31: {
                widthType = token.getParameter();
                widthSet = true;
                return true;
            }

            // cellx - cell edge (cell definition completion point)
            case 32: {
                // Looks up the cell list on the layout state of the top draw state, storing a new
                // empty list at tag 5100 when there is none, and then reads it again.
                LayoutProps state = ((DrawState) parser.partWriter.top).state;
                ItemList cellList = state.getTextStyle();
                if (cellList == null) {
                    cellList = new ItemList();
                    state.put(5100, cellList);
                }
                cellList = state.getTextStyle();
                LayoutProps props = ((DrawState) this.parser.partWriter.top).state;
                // Runs only for the first cell of a row, and only when tag 4340 is absent and tag
                // 4010 is not 1. The end offset is then set to the distance from the state depth
                // to the running depth, plus the indent computed from the cell properties.
                if (cellList.items.size() == 0) {
                    DocumentPartWriter document = parser.partWriter;
                    boolean multiLevel = document.levelCount() > 1;
                    if (!props.has(4340) && ((Integer) props.get(4010)).intValue() != 1) {
                        int relEnd = ((DrawState) document.top).depth - props.getDepth();
                        int indent = props.computeIndent(getOrCreateParams(), multiLevel);
                        props.setEndOffset(relEnd + indent);
                    }
                }
                DrawState drawState = (DrawState) parser.partWriter.top;
                // \cellx gives an absolute right edge, so subtracting the running depth gives the
                // width of this cell: with depth 1440 and parameter 2880 the edge is 1440.
                int cellEdge = token.getParameter() - drawState.depth;
                // An edge above 31680 is stored as 0; a negative result (parameter below the
                // running depth) is kept as it is.
                if (cellEdge > 31680) {
                    cellEdge = 0; // 0x5a80 = 31680
                }
                // Without a width type word the width becomes type 3 with the edge as its value:
                // in the example above, CellWidth(3, 1440).
                if (!widthSet) {
                    widthType = 3;
                    widthValue = cellEdge;
                }
                CellProperties params = getOrCreateParams();
                params.put(3020, new CellWidth(widthType, widthValue));
                CellProperties params2 = getOrCreateParams();
                params2.put(3010, cellEdge);
                ((DrawState) parser.partWriter.top).depth += cellEdge;
                // Every getOrCreateParams call in this case returns the same object, so the list
                // gets the properties carrying both the width and the edge; inside a style sheet
                // that object is the style's own properties.
                cellList.add(getOrCreateParams());
                // Clearing the pending object after it is added stops later words from changing a
                // cell that is already in the list.
                pendingParams = null;
                widthValue = 0;
                widthType = 1;
                widthSet = false;
                return true;
            }

            // shading percentage
            case 33:
            case 34: {
                CellProperties params = getOrCreateParams();
                // get-or-create pattern: get tag 3170, create CodeBlockFormat if null
                CodeBlockFormat cbFmt = (CodeBlockFormat) params.get(3170);
                boolean fresh = (cbFmt == null);
                if (fresh) {
                    cbFmt = new CodeBlockFormat();
                    params.put(3170, cbFmt);
                }
                // Shading, both color cases and the pattern case all fill one shared format object
                // at tag 3170, so they combine in any order.
                Resolver2.applyShading(cbFmt, token);
                return true;
            }

            // cell colors
            case 35:
            case 36: {
                CellProperties params = getOrCreateParams();
                // get-or-create CodeBlockFormat at tag 3170
                CodeBlockFormat cc = (CodeBlockFormat) params.get(3170);
                boolean freshCc = (cc == null);
                if (freshCc) {
                    cc = new CodeBlockFormat();
                    params.put(3170, cc);
                }
                // The parameter is an index into the parser's color table.
                cc.setBackgroundColor(parser.colorTable.colorAt(token.getParameter()));
                return true;
            }
            case 37:
            case 38: {
                CellProperties params = getOrCreateParams();
                // get-or-create CodeBlockFormat at tag 3170
                CodeBlockFormat bg = (CodeBlockFormat) params.get(3170);
                boolean freshBg = (bg == null);
                if (freshBg) {
                    bg = new CodeBlockFormat();
                    params.put(3170, bg);
                }
                bg.setForegroundColor(parser.colorTable.colorAt(token.getParameter()));
                return true;
            }
            case 39: {
                // clshdrawnil: remove CodeBlockFormat
                CellProperties params = getOrCreateParams();
                // Removing the whole format also drops any pattern or colors set earlier for this
                // cell.
                params.remove(3170);
                return true;
            }

            // clbg* patterns
            // get-or-create CodeBlockFormat, then set the pattern
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51: {
                CellProperties params = getOrCreateParams();
                CodeBlockFormat cb = (CodeBlockFormat) params.get(3170);
                boolean freshCb = (cb == null);
                if (freshCb) {
                    cb = new CodeBlockFormat();
                    params.put(3170, cb);
                }
                String kw = token.getKeyword();
                // All twelve pattern words share this case; the keyword itself selects the pattern
                // through patternKeywords.
                int pattern = CellKeywordMaps.patternKeywords.lookup(kw);
                cb.setPattern(pattern);
                return true;
            }

            // cell spacing controls
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
                // clspl, clspt, clspb, clspr, clspfl, clspft, clspfb, clspfr
                parser.deferControl(token.getKeyword());
                return true;

            default:
                return false;
        }
        // Reached only through a break, which the padding unit cases and case 24 use; they still
        // report the token as handled.
        return true;
    }

    /**
     * Try to handle a keyword from the cell keyword maps.
     */
    @Override
    public final boolean tryHandleValue(RtfToken token) {
        // The maps are tried in a fixed order (alignKeywords, then flowKeywords, then
        // alignKeywordsAlt), so a word in more than one map is taken by the first match; both
        // alignment maps write tag 3060.
        String kw = token.getKeyword();

        int idxA = CellKeywordMaps.alignKeywords.lookup(kw);
        if (idxA != Integer.MIN_VALUE) {
            CellProperties params = getOrCreateParams();
            params.put(3060, idxA);
            return true;
        }

        String kw2 = token.getKeyword();
        int idxC = CellKeywordMaps.flowKeywords.lookup(kw2);
        if (idxC != Integer.MIN_VALUE) {
            CellProperties params = getOrCreateParams();
            params.put(3050, idxC);
            return true;
        }

        String kw3 = token.getKeyword();
        int idxB = CellKeywordMaps.alignKeywordsAlt.lookup(kw3);
        if (idxB != Integer.MIN_VALUE) {
            CellProperties params = getOrCreateParams();
            params.put(3060, idxB);
            return true;
        }

        return false;
    }

    /**
     * Get or create the properties that receive cell params.
     * When inside a style sheet destination, returns that destination's properties;
     * otherwise creates them once and keeps them pending.
     *
     */
    public final CellProperties getOrCreateParams() {
        ParseState parser = this.parser;
        boolean instylesheet = parser.inStyleSheet();
        // Inside a style sheet, cell words go to the current style of the top destination instead
        // of a pending cell, and this returns null when no style is current.
        if (instylesheet) {
            StyleSheetState state = (StyleSheetState) parser.destinations.peek().state;
            if (state.getCurrentStyle() != null) {
                return state.getCurrentStyle().cellProperties;
            }
            return null;
        }
        // Outside a style sheet the object is created at most once per cell definition and is
        // reused by every later call until \cellx or \tcelld clears it.
        CellProperties params = pendingParams;
        if (params == null) {
            params = new CellProperties();
            pendingParams = params;
        }
        return params;
    }
}
