/*
 * Hands a shading token straight to ShadingParser, which writes the result into the given format.
 */
package app.render;

/**
 * Reads a paragraph shading percentage (\shading).
 */
public abstract class BlockFormatResolver {
    public static void resolve(CodeBlockFormat shading, RtfToken token) {
        ShadingParser.applyShading(shading, token);
    }
}
