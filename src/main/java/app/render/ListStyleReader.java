/*
 * Reads a list style element's attributes into a StyleNode, marks each child element with 256 and
 * skips it, then hands the style to the writer.
 */
package app.render;

import pdf.XmlNode;

/**
 * Reads a list style: it is kept by name; its levels are not converted.
 */
public abstract class ListStyleReader {
    public static void read(ElementParser parser, String elementName, boolean auto) {
        TokenStream stream = parser.stream;
        StyleNode style = new StyleNode();
        stream.begin();
        while (stream.advance(true)) {
            XmlNode attribute = (XmlNode) stream.current;
            if ("name".equals(attribute.getName())) {
                style.key = StyleKeys.key(attribute.getValue());
            } else if ("display-name".equals(attribute.getName())) {
                style.label = attribute.getValue();
            }
        }
        // Runs after the attribute loop. Each child element's name is marked and the child is
        // skipped, so none of its content is converted.
        while (stream.isInside(0, elementName)) {
            parser.mark(256, ((XmlNode) stream.current).getName(), true);
            stream.skip();
        }
        parser.writer.write(style, parser.target, auto);
    }
}
