/*
 * Reads the mail-merge data-source destinations of an RTF stream into the document's data-source
 * settings. createChild returns this same handler for destination offsets 245 to 255, so the state
 * and options fields persist across the nested groups. For offsets 251 and 254, onLookahead
 * creates a fresh MergeState or MergeOptions, onGroupStart fills it from control words, and reset
 * hands it to the settings. Events for other offsets go to the base reader.
 */
package app.render;

import pdf.Charsets;
import pdf.ControlWordTable;
import pdf.Strings;

public final class RtfMailMergeHandler extends RtfControlReader {

    /**
     * Positions in this table are the case labels used in onGroupStart.
     */
    public static final ControlWordTable KEYWORDS = new ControlWordTable(new String[] {
        /* 0 */ "\\mmodsocoldelim",
        /* 1 */ "\\mmjdsotype",
        /* 2 */ "\\mmodsofhdr",
        /* 3 */ "\\mmodsocolumn",
        /* 4 */ "\\mmodsoactive",
        /* 5 */ "\\mmodsohash",
        /* 6 */ "\\mmfttypenull",
        /* 7 */ "\\mmfttypedbcolumn",
        /* 8 */ "\\mmfttypeaddress",
        /* 9 */ "\\mmfttypesalutation",
        /* 10 */ "\\mmfttypemapped",
        /* 11 */ "\\mmfttypebarcode",
        /* 12 */ "\\mmodsofmcolumn",
        /* 13 */ "\\mmodsodynaddr",
        /* 14 */ "\\mmodsolid",
    });


    public RtfMailMergeHandler(ParserContext context) {
        super(context);
    }
    
    public MergeOptions options;
    public MergeState state;

    @Override
    public final void reset() {
        switch (currentId()) {
        case 251:
            // Adds the object itself; the next onLookahead for 251 assigns a new object instead of
            // reusing this one.
            currentProps().states.add(state);
            break;          

        case 254:
            currentProps().options.set(options);
            break;

        default:
            super.reset();
        }
    }

    @Override
    public final void onGroupStart(RtfToken token) {
        switch (currentId()) {
        case 244:
            switch (KEYWORDS.indexOf(token.name())) {
            // The integer parameter is narrowed to a char by the cast.
            case 0: currentProps().ch = (char)token.intValue(); break;
            case 1: currentProps().count = token.intValue(); break;
            case 2: currentProps().flag = token.flag(); break;
            }
            break;

        case 251:
            switch (KEYWORDS.indexOf(token.name())) {
            case 6:  case 7: case 8:
            case 9:  case 10: case 11:
                // The null-type check looks the name up in RtfControlWords.ALL, not in KEYWORDS:
                // index 6 there gives type 0, and any other index gives 1.
                state.type = (RtfControlWords.ALL.indexOf(token.name()) == 6) ? 0 : 1; break;
            case 12: {
                int column = token.intValue();
                // negative column numbers are ignored
                if (column >= 0) state.mappedColumn = column;
                break; }
            case 13: state.enabled = token.flag(); break;
            case 14: state.column = token.intValue(); break;
            }
            break;

        case 254:
            switch (KEYWORDS.indexOf(token.name())) {
            case 3: options.recordIndex = token.intValue(); break;
            case 4: options.enabled     = token.flag(); break;
            case 5: options.mode        = token.intValue(); break;
            }
            break;

        default:
            super.onGroupStart(token);
        }
    }

    @Override
    public final void onGroupEnd(RtfToken token) {
        switch (currentId()) {
        case 245:
            // Text is stored only while the current value equals the empty string, so an earlier
            // value is kept.
            if (Strings.equals(currentProps().value, "")) {
                currentProps().setValue(token.text.toString());
            }
            break;

        case 246:
            // Raw bytes are decoded with the code page 1200 charset; case 255 encodes with the
            // same one.
            currentProps().setValue(Charsets.ofCodePage(1200).decode(token.rawBytes()));
            break;

        case 247:
            currentProps().setFooter(token.text.toString());
            break;

        case 248:
            currentProps().setHeader(token.text.toString());
            break;

        // Closing these groups stores nothing.
        case 249:
        case 250:
            break;

        case 251:
        case 252:    
        case 253:
            // For 251 the inner switch matches nothing, so closing that group stores no text.
            switch (currentId()) {
            case 252: state.suffix = token.text.toString(); break;
            case 253: state.prefix = token.text.toString(); break;                
            } break;

        case 255:
            options.charset = Charsets.ofCodePage(1200).encode(token.text.toString());
            break;

        default:
            super.onGroupEnd(token);
        }
    }

    @Override
    public final void onLookahead(RtfToken token) {
        switch (currentId()) {
        // Must run before onGroupStart and reset for the same offset, because those read these
        // fields without a null check.
        case 251: state = new MergeState(); break;
        case 254: options = new MergeOptions(); break;
        default:
            super.onLookahead(token);
        }
    }

    @Override
    public final RtfHandler createChild(TypedOffset offset) {
        switch (offset.offset) {
        case 245: case 246: case 247: case 248: case 249:
        case 250: case 251: case 252: case 253: case 254: case 255:
            return this;

        default:
            return super.createChild(offset);
        }
    }

    /**
     * Edits go straight into the document's settings object, not into a copy.
     */
    public final MergeProps currentProps() { return context.document.settings.mailMerge.dataSourceSettings;  }

    /**
     * Destination offset of the group on top of the state stack; every switch in this class keys
     * on it.
     */
    public final int currentId() { return context.stateStack.top().destination.offset; }
}
