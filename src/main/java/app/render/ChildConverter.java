/*
 * Declares a per-element conversion and a static loop that walks an element's children, picking
 * each child's converter by its name from the context.
 */
package app.render;

/**
 * Converts one OpenDocument content element into nodes under target.
 */
public interface ChildConverter {
    void convert(ImportContext context, Object target);

    /**
     * Converts each child of the open element named elementName with the converter the context
     * has for its name; children with none are skipped.
     */
    static void convertChildren(ImportContext context, String elementName, Object target) {
        // Each child is handed to its converter with the same target, so all of them land under
        // one node; a child with no converter is skipped by the reader before the loop reads on.
        Xml.Reader reader = context.reader;
        while (reader.readNext(0, elementName)) {
            ChildConverter converter = context.converters.get(((pdf.XmlNode) reader.current).getName());
            if (converter != null) {
                converter.convert(context, target);
            } else {
                reader.skip();
            }
        }
    }
}
