/*
 * Sends each child element of a body-like container to the reader for its element name. Paragraphs
 * go to the delegate handler. When the delegate reports it handled one, the open paragraph is
 * ended, or the open cell if the current part is of type 3. dispatchChildren closes the attributes
 * and calls dispatch for each child. Unknown elements fall to the default case and recurse back
 * into dispatchChildren, so their children are handled as if they sat directly in the body.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.XmlToken;
import xml.Tokens;

public final class BodyContentHandler extends ElementHandler {
    /**
     * The case numbers in dispatch follow this array's order, from p at 0 to sectPr at 26.
     */
    public static final ControlWordTable BODY_ELEMENTS;
    /**
     * Handles paragraph elements. Its boolean result decides whether dispatch closes the current
     * paragraph or cell afterwards.
     */
    public final Handler delegate;

    static {
        String[] names = new String[]{
                "p", "tbl", "bookmarkStart", "bookmarkEnd", "commentRangeStart", "commentRangeEnd", "permStart", "permEnd", "moveFromRangeStart",
                "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd", "customXmlDelRangeStart", "customXmlInsRangeStart",
                "customXmlMoveFromRangeStart", "customXmlMoveToRangeStart", "customXmlDelRangeEnd", "customXmlInsRangeEnd",
                "customXmlMoveFromRangeEnd", "customXmlMoveToRangeEnd", "sdt", "customXml", "altChunk", "br", "pict", "drawing", "sectPr"
        };

        BODY_ELEMENTS = new ControlWordTable(names);
    }

    public BodyContentHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void dispatch(ContentContext context) {
        ParserState state = context.getReader();
        String name = ((XmlToken) state.token).getLocalName();
        int index = BODY_ELEMENTS.indexOf(name);
        Part section = null;
        boolean dispatched = false;
        switch (index) {
            case 0:
                // Only this case sets dispatched, so no other element triggers the closing step at
                // the end.
                dispatched = this.delegate.handle(context);
                break;
            case 1:
                TableReader.read(context);
                break;
            case 2:
                BookmarkReader.readStart(context);
                break;
            case 3:
                BookmarkReader.readEnd(context);
                break;
            case 4:
                CommentRangeReader.readStart(context);
                break;
            case 5:
                CommentRangeReader.readEnd(context);
                break;
            case 6:
                readPermStart(context);
                break;
            case 7:
                readPermEnd(context);
                break;
            case 8:
                MoveRangeReader.readStart(context, true);
                break;
            case 9:
                MoveRangeReader.readEnd(context, true);
                break;
            case 10:
                MoveRangeReader.readStart(context, false);
                break;
            case 11:
                MoveRangeReader.readEnd(context, false);
                break;
            case 12:
            case 13:
                MoveRangeReader.readInsDelStart(context);
                break;
            case 14:
            case 15:
                MoveRangeReader.readMoveStart(context);
                break;
            case 16:
            case 17:
            case 18:
            // Ending any of the four customXml ranges just clears the pending range start in the
            // context.
            case 19: {
                ControlWordTable movePerms = MoveRangeReader.TAGS;
                context.rangeStart = null;
                break;
            }
            // A new SdtReader is built for each element, with the shared config and mode 2.
            case 20: {
                Factory factory = BodyReaders.FACTORY;
                SdtReader sdtReader = new SdtReader(BodyReaders.CONFIG, 2, null);
                sdtReader.read(context);
                break;
            }
            case 21: {
                Factory smartTagFactory = BodyReaders.FACTORY;
                CustomXmlReader customXml = new CustomXmlReader(BodyReaders.CONFIG, 2, null);
                customXml.read(context);
                break;
            }
            case 22:
                AltChunkReader.read(context);
                break;
            // Text.readBreak turns the break element into one character, which is appended to the
            // reader state's text buffer.
            case 23: {
                char c = Text.readBreak(state, new Position());
                state.text.append(c);
                break;
            }
            case 24:
            case 25:
                // If the current part does not accept the check, the picture is read into a
                // temporary Paragraph. The original part is kept in section. The temporary content
                // is then inserted relative to that saved part, and the original is restored. When
                // the part does accept it, section stays null and no restore happens.
                if (!context.currentPart.accepts(new Check(context.getDocument()))) {
                    section = context.currentPart;
                    context.currentPart = new Paragraph(context.getDocument());
                }

                BodyReaders.PICTURE_READER.read(context, new Position());
                context.insertPart(context.currentPart.content, section);
                if (section != null) {
                    context.currentPart = section;
                }
                break;
            // A section properties element is passed to readSection with false.
            case 26:
                context.readSection(false);
                break;
            // Unknown elements are treated as wrappers, and their children are dispatched with
            // this same handler.
            default:
                dispatchChildren(context);
        }

        if (dispatched) {
            // A part of type 3 is closed with endCell, and the return skips endParagraph.
            if (context.currentPart.getType() == 3) {
                context.endCell();
                return;
            }
            context.endParagraph();
        }
    }

    @Override
    public final void dispatchChildren(ContentContext context) {
        Tokens tokens = context.getReader();
        // Attributes are closed first, and the element name is captured so that nextChild stops at
        // this element's end tag.
        tokens.endAttributes();
        String name = ((XmlToken) tokens.token).getLocalName();

        while (tokens.nextChild(0, name)) {
            this.dispatch(context);
        }
    }
}
