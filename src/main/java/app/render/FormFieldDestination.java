/*
 * Builds an RTF form field into a FormField object as the parser reports tokens. At destination
 * offset 43, onLookahead creates the field and appends a FieldEntry at the builder's cursor, along
 * with a snapshot of the current format. onGroupStart maps the field's control words to
 * properties, or to pending type, result and default values. onGroupEnd stores the text of
 * sub-destinations 44 to 51. At offset 43, reset writes the pending values according to the field
 * type. All of these write to the shared output field, so the offset-43 onLookahead call must come
 * first.
 */
package app.render;

import pdf.ControlWordTable;

public final class FormFieldDestination extends RtfHandler {
    /**
     * The index order of this table drives the switch in onGroupStart, so inserting a word shifts
     * every later case.
     */
    public static final ControlWordTable FIELD_KEYWORDS = new ControlWordTable(new String[]{"\\fftype", "\\fftypetxt", "\\ffmaxlen", "\\ffownhelp", "\\ffownstat", "\\ffprot", "\\ffrecalc", "\\ffres", "\\ffsize", "\\ffhps", "\\ffdefres"});
    /**
     * defaultValue, fieldType and resultCode are held until reset, because reset chooses the
     * target properties by fieldType.
     */
    public int defaultValue;
    public int fieldType;
    public FormField output;
    public int resultCode;

    public FormFieldDestination(ParseState parseState, int i) {
        super(parseState, i);
    }

    @Override // app.render.RtfHandler
    public final RtfHandler createChild(TypedOffset typedOffset) {
        // The handler reuses itself for child offsets 44 through 51, the same offsets onGroupEnd
        // handles; any other child gets null.
        switch (typedOffset.offset) {
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
                return this;
            default:
                return null;
        }
    }

    @Override // app.render.RtfHandler
    public final void onGroupStart(RtfToken rtfToken) {
        String word = rtfToken.controlWord();
        // Any index not listed, including a word missing from the table, falls to default, and the
        // token is forwarded as text.
        switch (FIELD_KEYWORDS.indexOf(word)) {
            case 0:
                this.fieldType = rtfToken.intValue();
                return;
            case 1:
                this.output.setProperty(21170, rtfToken.intValue());
                return;
            case 2:
                this.output.setProperty(21160, rtfToken.intValue());
                return;
            case 3:
                this.output.setProperty(21112, Boolean.TRUE);
                return;
            case 4:
                this.output.setProperty(21132, Boolean.TRUE);
                return;
            case 5:
                this.output.setProperty(21080, Boolean.FALSE);
                return;
            case 6:
                this.output.setProperty(21000, Boolean.TRUE);
                return;
            case 7:
                this.resultCode = rtfToken.intValue();
                return;
            case 8:
                // A \ffsize of 0 stores true; any other size stores false.
                this.output.setProperty(21040, rtfToken.intValue() == 0);
                return;
            case 9:
                this.output.setProperty(21030, rtfToken.intValue());
                return;
            case 10:
                this.defaultValue = rtfToken.intValue();
                return;
            default:
                forwardText(rtfToken);
                return;
        }
    }

    @Override // app.render.RtfHandler
    public final void onGroupEnd(RtfToken rtfToken) {
        // The current destination offset, not the token, chooses the target. Most texts are passed
        // through FormField.truncate with a limit of 255, 138 or 32.
        switch (getDocState().destination.offset) {
            case 44:
                this.output.setFieldName(rtfToken.text.toString());
                return;
            case 45:
                this.output.setProperty(21110, FormField.truncate(255, rtfToken.text.toString()));
                return;
            case 46:
                this.output.setProperty(21130, FormField.truncate(138, rtfToken.text.toString()));
                return;
            case 47:
                this.output.setProperty(21090, FormField.truncate(32, rtfToken.text.toString()));
                return;
            case 48:
                this.output.setProperty(21100, FormField.truncate(32, rtfToken.text.toString()));
                return;
            case 49:
                this.output.setProperty(21140, FormField.truncate(255, rtfToken.text.toString()));
                return;
            case 50:
                this.output.setFieldText(rtfToken.text.toString());
                return;
            case 51:
                // Each offset-51 group adds one more choice, so repeated groups build the choice
                // list in arrival order.
                this.output.choices().add(rtfToken.text.toString());
                return;
            default:
                return;
        }
    }

    @Override // app.render.RtfHandler
    public final void onLookahead(RtfToken rtfToken) {
        // Only the field's own group, offset 43, starts a new field and entry.
        if (getDocState().destination.offset != 43) {
            return;
        }
        FormField field = new FormField();
        this.output = field;
        DocumentBuilder builder = this.parser.builder;
        builder.append(new FieldEntry(builder.cursor.position, field, builder.currentFormat().snapshot()));
    }

    @Override // app.render.RtfHandler
    public final void reset() {
        if (getDocState().destination.offset != 43) {
            return;
        }
        int i = this.fieldType;
        // Type 1 stores booleans (non-zero means true), type 2 stores the raw integers, and other
        // types store nothing. E.g. type 1 with defaultValue 0 and resultCode 1 stores false under
        // 21020 and true under 21010.
        if (i != 1) {
            if (i == 2) {
                this.output.setProperty(21050, this.defaultValue);
                int i2 = this.resultCode;
                // 25 means no result was given
                if (i2 != 25) {
                    this.output.setProperty(21070, i2);
                    return;
                }
                return;
            }
            return;
        }
        this.output.setProperty(21020, this.defaultValue != 0);
        int i3 = this.resultCode;
        if (i3 != 25) {
            this.output.setProperty(21010, i3 != 0);
        }
    }
}
