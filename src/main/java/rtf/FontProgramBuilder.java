/*
 * Tables are given by tag before writeFontProgram; nothing here fixes how repeated tags or the
 * order of calls are handled.
 */
package rtf;

import pdf.OutputTarget;

/**
 * Takes the tables of a font and writes it out as a font program.
 */
public interface FontProgramBuilder {
    void putTable(String tag, byte[] data);

    /**
     * Sets the sfnt version the font program gives.
     */
    void setPosition(int version);

    void writeFontProgram(OutputTarget out);
}
