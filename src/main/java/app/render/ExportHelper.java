/*
 * Decides which custom document properties can be written to WordML and writes a cell's width as
 * w:tcPr. A property qualifies by its name, its value and its type.
 */
package app.render;

/**
 * Which document properties WordML can hold, and the cell properties (w:tcPr) writer.
 */
public final class ExportHelper {
    private ExportHelper() {
    }

    /**
     * A property with a name and a boolean, date, number or text value.
     */
    public static boolean isExportable(DocumentProperty property) {
        // A null or empty name, a null value or a type code above 4 rules a property out.
        return property.name != null && !property.name.isEmpty() && property.value != null && property.getType() <= 4;
    }

    public static boolean hasExportableProperties(CustomProperties properties) {
        // Stops at the first exportable property; an empty collection gives false.
        for (DocumentProperty property : properties) {
            if (isExportable(property)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes w:tcPr with the cell width (id 4140, twips) when it is set.
     */
    public static void writeCellProperties(LayoutProps format, FormattingContext context) {
        if (format == null || !format.has(4140)) {
            return;
        }
        WordMlWriter writer = (WordMlWriter) context.getXmlWriter();
        writer.startElement("w:tcPr");
        writer.startElement("w:tcW");
        // For example, a width of 1440 writes w:w="1440" with w:type="dxa".
        writer.writeIntAttribute((Integer) format.get(4140), "w:w");
        writer.writeAttribute("w:type", "dxa");
        // The two closes end w:tcW and then w:tcPr, in that order.
        writer.closeElement(false);
        writer.closeElement(false);
    }
}
