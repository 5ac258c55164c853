package app.util;

/**
 * The XML output below a writer.
 */
public interface XmlOutput {
    /**
     * Writes the XML declaration with the standalone value given (such as "\"yes\"").
     */
    void writeDeclaration(String standalone);
}
