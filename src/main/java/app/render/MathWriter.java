/*
 * Writes the opening of an m:oMath element, declares the math namespace on it, then writes the
 * stored markup straight after.
 */
package app.render;

/**
 * Writes an equation as an m:oMath element with its Office Math markup.
 */
public final class MathWriter {
    private MathWriter() {
    }

    /**
     * Leaves the element open; it counts as one more open level, which the exporter takes off
     * when it ends the equation. The run formatting is accepted for writers that apply it.
     */
    public static void write(String element, RunProperties properties, FormattingContext context) {
        XmlWriter writer = context.getXmlWriter();
        writer.startElement("m:oMath");
        writer.writeAttribute("xmlns:m", "http://schemas.openxmlformats.org/officeDocument/2006/math");
        // The markup goes out raw, without escaping, so it must already be well-formed XML.
        writer.writeRawString(element);
        // Without this increment, the writer's depth would not count the m:oMath element that is
        // still open.
        writer.depth++;
    }
}
