/*
 * Builds font entries while an RTF font table is parsed. Control words fill in currentFont and the
 * handler's fontId and fontSize, the text of destination 2 names the entry, and emitFont passes
 * each named entry to parser.fontTable. Destinations chosen in createChild route alternate names,
 * panose bytes and embedded font records into the same current font through onGroupEnd. When
 * destination 2 resets, the handler sets up the parser's character format and the document's
 * default fonts; parser.fontRef is kept in step throughout.
 */
package app.render;

import java.util.HashMap;
import pdf.Charsets;
import pdf.ControlWordTable;
import pdf.FontLookup;
import pdf.FontNames;
import pdf.StreamCopier;
import pdf.Strings;

public final class RtfFontHandler extends RtfHandler {
    /**
     * The switch in onGroupStart relies on this order, from 0 for \f to 8 for \fprq.
     */
    public static final ControlWordTable FONT_FAMILY_KEYWORDS = new ControlWordTable(new String[] {"\\f", "\\fcharset", "\\fnil", "\\froman", "\\fswiss", "\\fmodern", "\\fscript", "\\fdecor", "\\fprq"});
    public RtfFont currentFont;
    public int charsetCode;
    public int fontId;
    public int fontSize;
    /**
     * Font reference chosen at the last \fcharset; reset restores it into parser.fontRef for
     * destinations other than 2.
     */
    public int lastFontRef;

    @Override
    public final void onGroupStart(RtfToken token)
    {
        String controlWord = token.getName();
        switch (FONT_FAMILY_KEYWORDS.indexOf(controlWord)) {
            case 0:
                // A new \f after a named entry first emits that entry, then starts a blank one
                // with charset -1 and size 0, before the new id is stored.
                if (Strings.isNotEmpty(this.currentFont.name)) {
                    emitFont();
                    RtfFont font = this.currentFont = new RtfFont();
                    this.fontId = 0;
                    font.setCharset(-1);
                    this.fontSize = 0;
                }
                this.fontId = token.getParameter();
                return;
            case 1: { // font_charset
                this.currentFont.setCharset(token.getParameter());
                // The new charset's code page picks a font reference through FontLookup, with the
                // context's fallback; the choice is also saved in lastFontRef.
                int codePage = this.currentFont.getCodePage();
                ParseState parser = this.parser;
                parser.fontRef = lastFontRef = FontLookup.find(codePage, parser.fontContext.fallbackFontRef);
                return;
            }
            case 2:
                this.currentFont.family = 0;
                return;
            case 3: // font_roman
                this.currentFont.family = 1;
                return;
            case 4: // font_swiss
                this.currentFont.family = 2;
                return;
            case 5:
                this.currentFont.family = 3;
                return;
            case 6: // font_script
                this.currentFont.family = 4;
                return;
            case 7: // font_decor
                this.currentFont.family = 5;
                return;
            case 8:
                this.currentFont.pitch = token.getParameter();
                return;
            // Any other control word is tried as a font size; Integer.MIN_VALUE from
            // KeywordValues.DEFAULT means it was not one, and the token goes to forwardText
            // instead.
            default: {
                String controlWord2 = token.getName();
                int fontSize = KeywordValues.DEFAULT.parse(controlWord2);
                if (fontSize != Integer.MIN_VALUE) {
                    this.fontSize = fontSize;
                    return;
                }
                this.forwardText(token);
                return;
            }
        }
    }

    @Override
    public final void onGroupEnd(RtfToken token)
    {
        // The destination offset decides where the text goes: 2 the font name, 3 altName, 4 panose
        // bytes, 5 embedded font records.
        final int type = this.getDocState().destination.offset;
        if (type != 2) {
            if (type == 3) {
                this.currentFont.altName = token.text.toString();
            } else if (type == 4) {
                final byte[] panose = token.getHexBytes();
                // Panose data of any length other than exactly 10 bytes is ignored.
                if (panose.length != 10)
                    return;
                this.currentFont.setPanose(panose);
            } else if (type == 5) {
                final DocumentSettings settings = this.parser.document.settings;
                // Reset before the scan, then set again if any record has bit 0 set in the 32-bit
                // value at byte 12.
                settings.hasFlaggedEmbeddedFont = false;
                final int length = token.text.length();
                int next;
                // each record is hex text whose first 4 bytes hold the record's byte length
                for (int offset = 0; offset < length; offset = next) {
                    // Eight hex characters are needed to read the 4-byte length, and doubling that
                    // length converts bytes to hex characters: a header of 100 gives a
                    // 200-character record ending at offset + 200. A length under 8 or past the
                    // end stops the whole scan.
                    if (length - offset < 8)
                        break;
                    final int recordLength = StreamCopier.readInt32(0, Strings.hexToBytes(token.text.substring(offset, offset + 8))) * 2;
                    if (recordLength < 8 || recordLength > length - offset)
                        break;
                    // Set before the checks below, so a record skipped with continue still
                    // advances the loop by its full length.
                    next = recordLength + offset;
                    final byte[] data = Strings.hexToBytes(token.text.substring(offset, next));
                    // The fixed part is 88 bytes. The unsigned 16-bit value at byte 82 gives the
                    // name's offset past that part, and the value at that offset plus 86 gives its
                    // length; each is checked so the name stays inside the record.
                    if (data.length < 88)
                        continue;
                    final int nameOffset = StreamCopier.readInt16(82, data) & 0xFFFF;
                    if (nameOffset > data.length - 88)
                        continue;
                    final short nameLength = StreamCopier.readInt16(nameOffset + 86, data);
                    if ((0xFFFF & nameLength) > data.length - 88 - nameOffset)
                        continue;
                    // The name is decoded with code page 1200, stripped of NUL characters and
                    // lowercased before the lookup; an unknown name logs a warning and uses style
                    // 0.
                    final String styleName = Strings.trimChar('\0', Charsets.forCodePage(1200).decode(nameOffset + 88, 0xFFFF & nameLength, data)).toLowerCase();
                    final HashMap styles = EmbeddedFontStyles.BY_NAME;
                    int style;
                    boolean found;
                    if (styleName != null && styles.containsKey(styleName)) {
                        style = (Integer) styles.get(styleName);
                        found = true;
                    } else {
                        style = 0;
                        found = false;
                    }
                    if (!found) {
                        Strings.warn("Invalid embedded font style name: {0}.", styleName);
                        style = 0;
                    }
                    final boolean flagged = (StreamCopier.readInt32(12, data) & 1L) != 0L;
                    if (flagged) {
                        settings.hasFlaggedEmbeddedFont = true;
                    }
                    this.currentFont.addEmbeddedFont(0, data, style, flagged);
                }
            }
        } else if (this.currentFont != null && !Strings.isBlank(token.text.toString()) && !";".equals(token.text.toString())) {
            // Destination 2 text that is neither blank nor a lone semicolon names the current
            // font; the charset is derived from the full name before any suffix is removed.
            String name = token.getTextValue();
            this.charsetCode = FontNames.getCharset(name);
            final RtfFont currentFont = this.currentFont;
            final String suffix = name.substring(Strings.lastIndexOf(name, " ") + 1);
            // drop a trailing charset suffix from the font name
            if (Strings.isNotEmpty(suffix) && FontNames.SUFFIXES.contains(suffix)) {
                final int suffixLength = suffix.length();
                final int nameLength = name.length();
                // Trims only if something is left before the space: for "Foo Bar" with "Bar" in
                // SUFFIXES, 7 - 1 > 3 holds and the name becomes "Foo".
                if (nameLength - 1 > suffixLength) {
                    name = name.substring(0, nameLength - suffixLength - 1);
                }
            }
            currentFont.name = name;
        }
    }

    @Override
    public final void reset()
    {
        // Outside destination 2 this only restores the reference saved at \fcharset.
        final int type = this.getDocState().destination.offset;
        final ParseState parser = this.parser;
        if (type != 2) {
            parser.fontRef = lastFontRef;
            return;
        }
        // Ending destination 2 emits the pending entry, then refills parser.charFormat from the
        // default font, using font 0 when defaultFont is -1. Property 235 is set only for a
        // non-symbol font that the print settings report as available.
        this.emitFont();
        final CharFormat charFormat = parser.charFormat;
        charFormat.clear();
        final FontContext fontContext = parser.fontContext;
        final int defaultFont = fontContext.defaultFont;
        final HashUtil font = parser.getFont(defaultFont == -1 ? 0 : defaultFont);
        charFormat.setProperty(230, font);
        charFormat.setProperty(240, font);
        final boolean symbol = font.isSymbol();
        final Document document = parser.document;
        if (!symbol) {
            final PrintSettings printSettings = document.getPrintSettings();
            final String name = font.getName();
            final String[] knownNames = FontNames.KNOWN_NAMES;
            if (printSettings.lookup(0, name).available) {
                charFormat.setProperty(235, font);
            }
        }
        charFormat.setProperty(270, font);
        // Each document default falls back to a fixed HashUtil id when its context slot is -1, and
        // option flag 65 is cleared when the alternate font's name is not available.
        final CharFormat defaults = document.defaults.charFormat;
        final int primaryFont = fontContext.primaryFont;
        defaults.setProperty(230, primaryFont != -1 ? parser.getFont(primaryFont) : HashUtil.forId(131073));
        final int secondaryFont = fontContext.secondaryFont;
        defaults.setProperty(240, secondaryFont != -1 ? parser.getFont(secondaryFont) : HashUtil.forId(131076));
        final int tertiaryFont = fontContext.tertiaryFont;
        defaults.setProperty(270, tertiaryFont != -1 ? parser.getFont(tertiaryFont) : HashUtil.forId(131074));
        final int alternateFont = fontContext.alternateFont;
        defaults.setProperty(235, alternateFont != -1 ? parser.getFont(alternateFont) : HashUtil.forId(131075));
        final int alternateFont2 = parser.fontContext.alternateFont;
        if (alternateFont2 != -1) {
            final String fontName = parser.getFontName(alternateFont2);
            final Document document2 = parser.document;
            final PrintSettings printSettings = document2.getPrintSettings();
            final String[] knownNames = FontNames.KNOWN_NAMES;
            if (!printSettings.lookup(0, fontName).available) {
                document2.settings.options.setFlag(65, false);
            }
        }
        parser.fontRef = -1;
    }

    @Override
    public final void onFinish()
    {
        this.emitFont();
    }

    @Override
    public final void onClose()
    {
        // Emits only a named entry, then runs the same blank-entry reset as \f.
        if (!Strings.isNotEmpty(this.currentFont.name))
            return;
        this.emitFont();
        final RtfFont font = this.currentFont = new RtfFont();
        this.fontId = 0;
        font.setCharset(-1);
        this.fontSize = 0;
    }

    @Override
    public final RtfHandler createChild(TypedOffset offset)
    {
        final int type = offset.offset;
        final ParseState parser = this.parser;
        // Destinations 3 and 4 point fontRef at the fallback, and 5 marks embedded fonts as
        // present; all three keep using this handler, and any other destination gets null.
        if (type != 3 && type != 4) {
            if (type == 5) {
                parser.document.settings.embeddedFontsPresent = true;
                return this;
            }
            else
                return null;
        }
        parser.fontRef = parser.fontContext.fallbackFontRef;
        return this;
    }

    public final void emitFont()
    {
        // Entries with a negative id or no name are dropped; a charset still at -1 takes the one
        // derived from the name, or 1 if that is -1 too.
        if (this.fontId < 0 || !Strings.isNotEmpty(this.currentFont.name))
            return;
        final RtfFont currentFont = this.currentFont;
        if (currentFont.charset == -1) {
            final int charsetCode = this.charsetCode;
            currentFont.setCharset(charsetCode != -1 ? charsetCode : 1);
        }
        this.parser.fontTable.add(this.fontId, this.currentFont, this.fontSize);
    }

    public RtfFontHandler(ParseState parseState, int n) {
        super(parseState, n);
    }
}
