/*
 * Reads a custom XML element by reading the paragraphs under the element name customXml. The
 * options, story type and parent go to SdtReader.
 */
package app.render;

/**
 * Reads a custom XML element (w:customXml): the paragraphs inside it are added to the current
 * part.
 */
public final class CustomXmlReader extends SdtReader {
    public CustomXmlReader(ImportOptions options, int storyType, Object parent) {
        super(options, storyType, parent);
    }

    @Override
    public final void read(ContentContext context) {
        BodyReaders.readParagraphs(context, "customXml");
    }
}
