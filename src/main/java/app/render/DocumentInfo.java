/*
 * Reads the document-information part of an RTF stream into the document's property set and
 * settings. onGroupStart handles control words. Under destination 6, the first six words of
 * propertyKeys set the revision, edit time and page, word and character counts; under destinations
 * 18 to 20, the date words fill six shared int fields. onGroupEnd stores the collected text of
 * destinations 8 to 17 as title, author and other text properties, and passes the text of 112 and
 * 113 into document settings. onLookahead clears the date fields, reset turns them into a
 * DateFactory for the creation, last-saved or last-printed time, and createChild keeps this one
 * handler for all of those destinations.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.DateConstants;
import pdf.DateFactory;

public final class DocumentInfo extends RtfHandler {
    /**
     * indexOf returns a keyword's position in this array. The switches below use 0 to 5 for
     * \version through \nofcharsws and 6 to 11 for \yr through \sec, so inserting or reordering an
     * entry shifts every case.
     */
    public static final ControlWordTable propertyKeys = new ControlWordTable(new String[]{"\\version", "\\edmins", "\\nofpages", "\\nofwords",
            "\\nofchars", "\\nofcharsws", "\\yr", "\\mo", "\\dy", "\\hr", "\\min", "\\sec"});

    /**
     * The six date parts are shared by destinations 18, 19 and 20. They keep the last values seen
     * until onLookahead clears them.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    public DocumentInfo(ParserContext parseTables, int i) {
        super(parseTables, i);
    }

    @Override
    public final void onGroupStart(RtfToken token) {
        // Dispatch is on the current destination's offset, not on the token, so the same keyword
        // is treated differently in different groups.
        int i = getDocState().destination.offset;
        ParserContext parseTables = (ParserContext) this.parser;
        ControlWordTable keys = propertyKeys;
        // Every destination other than 6 takes this branch. Only the three date destinations read
        // date words; all others pass the token to forwardText.
        if (i != 6) {
            switch (i) {
                case 18:
                case 19:
                case 20:
                    // Date parts inside a date group.
                    switch (keys.indexOf(token.keyword())) {
                        case 6:
                            this.year = token.parameter();
                            return;
                        case 7:
                            this.month = token.parameter();
                            return;
                        case 8:
                            this.day = token.parameter();
                            return;
                        case 9:
                            this.hour = token.parameter();
                            return;
                        case 10:
                            this.minute = token.parameter();
                            return;
                        case 11:
                            this.second = token.parameter();
                            return;
                        default:
                            parseTables.handleUnknown(token.keyword());
                            return;
                    }
                default:
                    forwardText(token);
                    return;
            }
        }
        // Under destination 6, date words such as \yr fall to the default case and are forwarded,
        // not stored.
        switch (keys.indexOf(token.keyword())) {
            case 0: {
                DocumentProperties properties = parseTables.document.properties;
                // The control word's parameter is stored unchanged; for example, the number after
                // \nofpages becomes the "Pages" value.
                int value = token.parameter();
                properties.get("RevisionNumber").setInt(value);
                return;
            }
            case 1:
                // Edit minutes go through setEditTime rather than through a named property entry.
                parseTables.document.properties.setEditTime(token.parameter());
                return;
            case 2: {
                DocumentProperties properties = parseTables.document.properties;
                int value = token.parameter();
                properties.get("Pages").setInt(value);
                return;
            }
            case 3: {
                DocumentProperties properties = parseTables.document.properties;
                int value = token.parameter();
                properties.get("Words").setInt(value);
                return;
            }
            case 4: {
                DocumentProperties properties = parseTables.document.properties;
                int value = token.parameter();
                properties.get("Characters").setInt(value);
                return;
            }
            case 5: {
                DocumentProperties properties = parseTables.document.properties;
                int value = token.parameter();
                properties.get("CharactersWithSpaces").setInt(value);
                return;
            }
            default:
                forwardText(token);
                return;
        }
    }

    @Override
    public final void onGroupEnd(RtfToken token) {
        // The whole collected token text is written once, when the group closes. Offsets not
        // listed here are ignored.
        int i = getDocState().destination.offset;
        ParserContext parseTables = (ParserContext) this.parser;
        switch (i) {
            case 8:
                // Title, subject, author and keywords have dedicated setters; the other text
                // properties are written by name.
                parseTables.document.properties.setTitle(token.text.toString());
                return;
            case 9:
                parseTables.document.properties.setSubject(token.text.toString());
                return;
            case 10:
                parseTables.document.properties.setAuthor(token.text.toString());
                return;
            case 11: {
                DocumentProperties properties = parseTables.document.properties;
                String string = token.text.toString();
                properties.get("Manager").setString(string);
                return;
            }
            case 12: {
                DocumentProperties properties = parseTables.document.properties;
                String string = token.text.toString();
                properties.get("Company").setString(string);
                return;
            }
            case 13: {
                DocumentProperties properties = parseTables.document.properties;
                String string = token.text.toString();
                properties.get("HyperlinkBase").setString(string);
                return;
            }
            case 14: {
                DocumentProperties properties = parseTables.document.properties;
                String string = token.text.toString();
                properties.get("LastSavedBy").setString(string);
                return;
            }
            case 15: {
                DocumentProperties properties = parseTables.document.properties;
                String string = token.text.toString();
                properties.get("Category").setString(string);
                return;
            }
            case 16:
                parseTables.document.properties.setKeywords(token.text.toString());
                return;
            case 17: {
                DocumentProperties properties = parseTables.document.properties;
                String string = token.text.toString();
                properties.get("Comments").setString(string);
                return;
            }
            case 112: {
                String string = token.text.toString();
                // The text of destination 112 is parsed by ValueParser, and the result replaces
                // settings.parsedValue. The text of 113 is handed to Resolver2 along with
                // settings.target.
                ValueParser valueParser = new ValueParser(string, 3);
                parseTables.document.content.settings.parsedValue = valueParser.parse();
                return;
            }
            case 113:
                Resolver2.resolve(token.text.toString(), parseTables.document.content.settings.target);
                return;
            default:
                return;
        }
    }

    @Override
    public final void reset() {
        // Finishes a date group: the six fields gathered so far become one DateFactory, stored
        // under the property matching the destination.
        int i = getDocState().destination.offset;
        ParserContext parseTables = (ParserContext) this.parser;
        switch (i) {
            case 18: {
                DocumentProperties properties = parseTables.document.properties;
                DateFactory date = buildDateTime();
                properties.get("CreateTime").setDate(date);
                return;
            }
            case 19: {
                DocumentProperties properties = parseTables.document.properties;
                DateFactory date = buildDateTime();
                properties.get("LastSavedTime").setDate(date);
                return;
            }
            case 20: {
                DocumentProperties properties = parseTables.document.properties;
                DateFactory date = buildDateTime();
                properties.get("LastPrinted").setDate(date);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final RtfHandler createChild(TypedOffset group) {
        // Returning this keeps the date fields and parser shared across these destinations. Every
        // other offset gets null, so this handler takes none of them.
        switch (group.offset) {
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 112:
            case 113:
                return this;
            default:
                return null;
        }
    }

    @Override
    public final void onLookahead(RtfToken token) {
        // All three date destinations share the same six fields, so zeroing them here keeps parts
        // from an earlier date group out of the next one. A part missing from a group is therefore
        // built as 0.
        switch (getDocState().destination.offset) {
            case 18:
            case 19:
            case 20:
                this.year = 0;
                this.month = 0;
                this.day = 0;
                this.hour = 0;
                this.minute = 0;
                this.second = 0;
                return;
            default:
                return;
        }
    }

    public final DateFactory buildDateTime() {

        // Local copies of the six fields are passed to the DateFactory constructor, together with
        // the constant 2L.
        int year = this.year;
        int month = this.month;
        int day = this.day;
        int hour = this.hour;
        int minute = this.minute;
        int second = this.second;
        int baseValue = DateConstants.baseValue;

        // Invalid date parts fall back to the default date.
        try {
            // The catch is on Exception, so any runtime error from the constructor, not only a
            // rejected part, yields the shared FALLBACK. The caller always receives a date to
            // store.
            return new DateFactory(year, month, day, hour, minute, second, 2L);
        } catch (Exception e) {
            return DateFactory.FALLBACK;
        }
    }
}
