/*
 * Turns RTF stylesheet entries into TextStyle objects and registers them in the document's style
 * sheet. A lookahead on offsets 29, 30 or 31 begins a style of type 1, 2 or 3. Control words then
 * set its flags through KEYWORDS or pass to the colour, paragraph, table, row and cell handlers.
 * The entry text, a name followed by comma-separated aliases, calls applyStyle, which registers
 * the style and clears currentStyle. At stylesheet level (offset 28), onFinish saves an unfinished
 * style, onClose begins style 0 if none was read, and reset replays the queued operand states.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.ImageList;
import pdf.ListUtil;
import pdf.ArrayUtil;
import pdf.Strings;
import pdf.StyleIdSet;

/**
 * Handles the \stylesheet group.
 */
public final class StyleDestination extends RtfHandler implements RtfGroupDestination {
    public ParagraphHandler paragraphDest;
    public ColorHandler colorHandler;
    public CellHandler cellHandler;
    public RowHandler rowHandler;
    public TableHandler tableControl;
    public TextStyle currentStyle;
    public int styleIndex;
    public StyleIdSet styleIds;
    public PropertyList propertyList;
    public OperandState operandState;

    /**
     * The positions in this table drive the switch in onGroupStart; reordering it changes which
     * field each word sets.
     */
    public static final ControlWordTable KEYWORDS = new ControlWordTable(new String[]{
            "\\sbasedon", "\\snext", "\\slink", "\\sautoupd", "\\shidden",
            "\\ssemihidden", "\\sqformat", "\\spriority", "\\sunhideused",
            "\\slocked", "\\spersonal", "\\scompose", "\\sreply", "\\styrsid"
    });

    public StyleDestination(ParseState parseState, int startPosition) {
        super(parseState, startPosition);
    }

    @Override
    public final Position getPosition() {
        return currentStyle.position;
    }

    @Override
    public final PropertySet getProperties() {
        return currentStyle.properties;
    }

    @Override
    public final void onGroupStart(RtfToken token) {
        // Control words that arrive with no open style, whether before beginStyle or after
        // applyStyle cleared it, are ignored.
        if(currentStyle == null) {
            return;
        }
        String str = token.getName();
        switch (KEYWORDS.indexOf(str)) {
            // The first three words store their values in operandState, which applyStyle later
            // queues in propertyList.
            case 0:
                operandState.leftValue = token.getValue();
                return;
            case 1:
                operandState.rightValue = token.getValue();
                return;
            case 2:
                operandState.result = token.getValue();
                return;
            case 3:
                currentStyle.autoUpdate = true;
                return;
            case 4:
                currentStyle.hidden = true;
                return;
            case 5:
                currentStyle.semiHidden = true;
                return;
            case 6:
                currentStyle.quickFormat = true;
                return;
            case 7:
                currentStyle.priority = token.getValue();
                return;
            case 8:
                currentStyle.unhideWhenUsed = true;
                return;
            case 9:
                currentStyle.locked = true;
                return;
            case 10:
                currentStyle.personal = true;
                return;
            case 11:
                currentStyle.compose = true;
                return;
            case 12:
                currentStyle.reply = true;
                return;
            case 13:
                currentStyle.rsid = token.getValue();
                return;
        }
        // Other words go to each handler in this order; the first that returns true consumes the
        // word, and anything left goes to handleUnknown.
        if(colorHandler.handle(token)) {
            return;
        }
        if(paragraphDest.handle(token)) {
            return;
        }
        if(tableControl.handle(token)) {
            return;
        }
        if(rowHandler.handle(token)) {
            return;
        }
        if(cellHandler.handle(token)) {
            return;
        }
        handleUnknown(token);
    }

    @Override
    public final void forwardText(RtfToken token) {
        // The bare ";" terminator is skipped. Otherwise the text is split on commas and trimmed,
        // so "Heading 1,h1" gives the name "Heading 1" and the alternative name "h1".
        if(";".equals(token.buffer.toString())) {
            return;
        }
        String text = token.getText();
        String[] parts = Strings.split(',', text);
        for(int i = 0; i < parts.length; i++) {
            parts[i] = Strings.trim(parts[i], Strings.WHITESPACE);
        }
        String styleName = parts[0];
        // A text with no comma gives an empty altNames array, not null.
        String[] altNames = new String[parts.length - 1];
        ArrayUtil.copy(parts, 1, 0, parts.length - 1, altNames);
        applyStyle(styleName, altNames);
    }

    @Override
    public final void reset() {
        if(getDocState().destination.offset == 28) {
            propertyList.applyTo(parser);
        }
    }

    @Override
    public final void onFinish() {
        // A style still open when the stylesheet group ends is saved under the name "Normal".
        if(getDocState().destination.offset != 28) {
            return;
        }
        if(currentStyle == null) {
            return;
        }
        String str = "Normal";
        applyStyle(str, null);
    }

    @Override
    public final void onClose() {
        if(getDocState().destination.offset != 28) {
            return;
        }
        // The zero is boxed because the id set's keys are Integers.
        Integer zero = 0;
        if(!styleIds.map.containsKey(zero)) {
            beginStyle(1, 0);
            styleIds.map.clear();
        }
    }

    @Override
    public final RtfHandler createChild(TypedOffset pos) {
        // Only offsets 29 to 31 route nested groups back to this handler; 28 and every other
        // offset return null.
        int posId = pos.offset;
        if(posId != 28) {
            switch(posId) {
                case 29:
                case 30:
                case 31:
                    return this;
            }
        }
        return null;
    }

    @Override
    public final void onLookahead(RtfToken next) {
        int tokenType;
        // Offset 29 gives type 1, 30 gives 2 and 31 gives 3, and the next token's value becomes
        // the style index; other offsets begin nothing.
        tokenType = 1;
        switch (getDocState().destination.offset) {
            case 29:
                break;
            case 30:
                tokenType = 2;
                break;
            case 31:
                tokenType = 3;
                break;
            default:
                return;
        }
        beginStyle(tokenType, next.getValue());
    }

    public final void applyStyle(String name, String[] altNames) {
        // An empty name, or no open style, returns before currentStyle is cleared, so the style
        // stays open.
        if (!Strings.hasText(name)) {
            return;
        }
        if(currentStyle == null) {
            return;
        }
        TextStyle existingStyle = parser.document.styleSheet.find(name, false);
        if(existingStyle != null) {
            int isNested = 0;
            ExtendedStyle activeStyle = currentActiveStyle();
            if(activeStyle != null) {
                isNested = tableControl.nestingLevel;
            }
            // Outside nested table styling, an existing style with the same name is removed unless
            // its code is 4094, and the new style takes over its number.
            if(isNested == 0 && existingStyle.code != 4094) {
                int styleNumber = existingStyle.id;
                parser.document.styleSheet.remove(existingStyle);
                currentStyle.assignNumber(styleNumber, false);
            }
        }

        // Defaults and cleanup run before registration, and every style has its weight reset to
        // 400.
        LayoutUtil.applyDefaults(currentStyle.properties);
        PropertyCleaner.clean(currentStyle.properties);
        currentStyle.position.setWeight(400);

        int isNestedStyle = 0;
        ExtendedStyle activeStyle2 = currentActiveStyle();
        if(activeStyle2 != null) {
            isNestedStyle = tableControl.nestingLevel;
        }
        if(isNestedStyle == 0) {
            Integer styleIndexObj = styleIndex;
            StyleIdSet styleIdSet = styleIds;
            // An index already recorded in styleIds is not registered again. Registration also
            // needs the highest number in numberList (at least 14) plus one to stay below 12286;
            // for example, a last number of 20 gives 21, which registers. The queued operand state
            // is then released.
            if(!styleIdSet.map.containsKey(styleIndexObj)) {
                ImageList pictList = parser.document.styleSheet.numberList;
                int listSize = pictList.size;
                int avail = -1;
                if (listSize > 0) {
                    avail = pictList.get(listSize - 1);
                }
                avail = Math.max(avail, 14);
                boolean needsUpdate = (avail + 1) < 12286;
                if(needsUpdate) {
                    boolean quickstyle = false;
                    DocumentUtil.initStyle(name, parser.document.styleSheet, false, true, quickstyle, currentStyle);
                    parser.styleMap.put(false, styleIndex, currentStyle.id);
                    parser.document.styleSheet.add(currentStyle, altNames);
                    styleIds.add(styleIndex);
                    ListUtil.add(propertyList, operandState);
                    operandState = null;
                }
            }
        } else {
            // Inside a table nesting level no new style is registered. Instead, an existing style
            // of the same name with type 3 receives an update tagged with the level and built from
            // copies of the active style's parts.
            ExtendedStyle activeExt = currentActiveStyle();
            if(activeExt != null) {
                TextStyle existingRead = existingStyle;
                if(existingRead != null && existingRead.type == 3) {
                    ExtendedStyle existingExt = (ExtendedStyle) existingRead;
                    StyleUpdate update = new StyleUpdate(isNestedStyle, null);
                    update.position = (Position) activeExt.position.copy();
                    update.properties = (PropertySet) activeExt.properties.copy();
                    update.valueProps = (ValueSink) activeExt.valueProps.copy();
                    update.rowLayout = (LayoutProps) activeExt.rowLayout.copy();
                    update.cellLayout = (LayoutProps) activeExt.cellLayout.copy();
                    existingExt.applyUpdate(update);
                }
            }
        }
        // Cleared on every path that reaches here, so later control words are ignored until the
        // next beginStyle.
        currentStyle = null;
    }

    /**
     * Every new style starts at priority 99 with a fresh OperandState bound to it, which replaces
     * the previous one.
     */
    public final void beginStyle(int type, int styleIndexArg) {
        this.styleIndex = styleIndexArg;
        TextStyle style = TextStyle.create(type);
        currentStyle = style;
        style.priority = 99;
        operandState = new OperandState(style);
    }

    /**
     * Returns currentStyle only when it is an ExtendedStyle, and null otherwise, including when no
     * style is open.
     */
    public final ExtendedStyle currentActiveStyle() {
        Class<ExtendedStyle> clazz = ExtendedStyle.class;
        TextStyle extStyle = currentStyle;
        if (!clazz.isInstance(extStyle)) {
            extStyle = null;
        }
        return (ExtendedStyle) extStyle;
    }
}
