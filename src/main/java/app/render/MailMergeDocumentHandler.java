/*
 * Reads mail merge control words from an RTF stream into a MailMergeSettings object. onGroupStart
 * maps each keyword to a settings field by its index in KEYWORDS. onGroupEnd stores text according
 * to the destination on top of the parser's state stack, and createChild picks the handler for a
 * nested destination. Offsets 237 to 243 keep this handler active so that their text arrives in
 * onGroupEnd, while offset 244 hands off to a separate handler, and anything else goes to the base
 * reader. The state field must be set before these callbacks run, because the matching branches
 * write through it.
 */
package app.render;

import pdf.Charsets;
import pdf.ControlWordTable;
import pdf.Strings;

public final class MailMergeDocumentHandler extends RtfControlReader {

    public MailMergeSettings state;
    /**
     * The case numbers in onGroupStart are positions in this array, so reordering or inserting
     * entries changes which field a keyword sets.
     */
    public static final ControlWordTable KEYWORDS = new ControlWordTable(new String[]{"\\mmmaintypecatalog", "\\mmmaintypeenvelopes", "\\mmmaintypelabels", "\\mmmaintypeletters", "\\mmmaintypeemail", "\\mmmaintypefax", "\\mmdatatypeaccess", "\\mmdatatypeexcel", "\\mmdatatypeqt", "\\mmdatatypeodbc", "\\mmdatatypeodso", "\\mmdatatypefile", "\\mmdestnewdoc", "\\mmdestprinter", "\\mmdestemail", "\\mmdestfax", "\\mmlinktoquery", "\\mmdefaultsql", "\\mmblanklinks", "\\mmreccur", "\\mmerrors", "\\mmattach", "\\mmshowdata"});

    public MailMergeDocumentHandler(ParserContext parser) {
        super(parser);
    }

    @Override
    public final void onGroupStart(RtfToken token) {
        MailMergeSettings state = this.state;
        String word = token.getWord();
        switch (KEYWORDS.indexOf(word)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // The keyword itself is passed to the lookup, so one branch covers all six
                // main-type words; the data-type lookup below passes -1 instead of 0.
                state.mainType = MailMergeEnums.MAIN_TYPES.lookup(0, token.getWord());
                return;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                state.dataType = MailMergeEnums.DATA_TYPES.lookup(-1, token.getWord());
                return;
            case 12:
            case 13:
            case 14:
            case 15:
                state.destination = MailMergeEnums.DESTINATIONS.lookup(0, token.getWord());
                return;
            case 16:
                state.linkToQuery = true;
                return;
            case 17:
                // \mmdefaultsql is ignored
                return;
            case 18:
                state.blankLinks = true;
                return;
            case 19:
                // The control word's numeric parameter is stored as it is, with no range check.
                state.currentRecord = token.getParameter();
                return;
            case 20:
                state.errorMode = token.getParameter();
                return;
            case 21:
                state.attach = true;
                return;
            case 22:
                state.showData = true;
                return;
            default:
                super.onGroupStart(token);
                return;
        }
    }

    @Override
    public final void onGroupEnd(RtfToken token) {
        String value;
        MailMergeSettings state = this.state;
        // Branches on the destination offset of the parser's current top state, not on anything
        // carried by the token.
        switch (parser.stateStack.top().destination.offset) {
            case 237:
                // Decodes the token's raw bytes with code page 1200, instead of using the
                // collected text as the other cases do.
                state.connectString = Charsets.forCodePage(1200).decode(token.getData());
                return;
            case 238:
                // Text from this destination is used only while the connect string equals the
                // empty string, so a value already stored, for example from offset 237, is kept
                // and this text is dropped.
                if (Strings.areEqual(this.state.connectString, "")) {
                    value = token.text.toString();
                } else {
                    return;
                }
                this.state.connectString = value;
                return;
            case 239:
                value = token.text.toString();
                this.state.query = value;
                return;
            case 240:
                value = token.text.toString();
                this.state.dataSource = value;
                return;
            case 241:
                value = token.text.toString();
                this.state.headerSource = value;
                return;
            case 242:
                value = token.text.toString();
                this.state.mailSubject = value;
                return;
            case 243:
                value = token.text.toString();
                this.state.addressField = value;
                return;
            default:
                super.onGroupEnd(token);
                return;
        }
    }

    @Override
    public final RtfHandler createChild(TypedOffset typedOffset) {
        switch (typedOffset.offset) {
            case 237:
            case 238:
            case 239:
            case 240:
            case 241:
            case 242:
            case 243:
                // Returning this handler keeps the text of these destinations here, so onGroupEnd
                // can store it by offset.
                return this;
            case 244:
                // Offset 244 gets its own handler, and a new DataSourceSettings replaces any
                // earlier one on the document's mail merge settings, which are reached through the
                // parser rather than through this.state.
                RtfMailMergeHandler child = new RtfMailMergeHandler((ParserContext) this.parser);
                DataSourceSettings store = new DataSourceSettings();
                MailMergeSettings docState = this.parser.document.settings.mailMerge;
                docState.dataSourceSettings = store;
                return child;
            default:
                return super.createChild(typedOffset);
        }
    }
}
