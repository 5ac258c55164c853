/*
 * Reads one style element from the token stream into a StyleNode and hands the node to the
 * parser's writer, passing auto through. Known attributes set the key, the family, the display
 * name and the parent key. Any other attribute, and every child element, is only reported through
 * parser.mark.
 */
package app.render;

import pdf.XmlNode;

/**
 * Reads a style element (style:style): it is kept by name with its family (label), display name
 * and parent style; its property elements are not converted.
 */
public abstract class StyleDefinitionReader {
    public static void read(ElementParser parser, boolean auto) {
        TokenStream stream = parser.stream;
        // The element name is read before begin moves the stream, because it is needed to tell
        // when the children end and to label the reports.
        String element = ((XmlNode) stream.current).getName();
        StyleNode style = new StyleNode();
        style.properties = new Position();
        stream.begin();
        while (stream.advance(true)) {
            XmlNode attribute = (XmlNode) stream.current;
            switch (attribute.getName()) {
                case "name":
                    style.key = StyleKeys.key(attribute.getValue());
                    break;
                case "family":
                    style.label = attribute.getValue();
                    break;
                case "display-name":
                    style.longLabel = attribute.getValue();
                    break;
                case "parent-style-name":
                    style.value = StyleKeys.key(attribute.getValue());
                    break;
                default:
                    parser.mark(16777216, element, false);
            }
        }
        while (stream.isInside(0, element)) {
            parser.mark(256, ((XmlNode) stream.current).getName(), true);
            // Skipping each child whole keeps its inner content out of this loop.
            stream.skip();
        }
        parser.writer.write(style, parser.target, auto);
    }
}
