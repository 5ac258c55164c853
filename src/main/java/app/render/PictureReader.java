/*
 * Reads the current picture element's text, trimmed, into a new picture node and appends that node
 * to the context's current part.
 */
package app.render;

import pdf.XmlToken;

/**
 * Reads a picture element (w:pict or w:drawing) as a picture node of the current part.
 */
public final class PictureReader {
    public final void read(ContentContext context, Position format) {
        ParserState reader = context.getReader();
        // The current token is cast to XmlToken, and the local name carries no namespace prefix,
        // for example "pict".
        String kind = ((XmlToken) reader.token).getLocalName();
        PictureNode picture = new PictureNode(kind);
        picture.altText = reader.readText().trim();
        // Part.append also makes the part the picture's parent.
        context.currentPart.append(picture);
    }
}
