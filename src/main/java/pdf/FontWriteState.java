/*
 * Holds a font writer, its font state and an output string buffer.
 */
package pdf;

public final class FontWriteState {

    public FontWriterBase font;

    public FontState fontState;

    public StringBuilder buffer;
}
