package app.render;

import java.util.Arrays;
import java.util.List;

/**
 * Text-level markup rules of the WordprocessingML reader.
 */
public final class Text {
    private static final List<String> SUPPORTED_NAMESPACES = Arrays.asList(
            "http://schemas.microsoft.com/office/word/2010/wordml",
            "http://schemas.microsoft.com/office/word/2010/wordprocessingShape",
            "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup",
            "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing",
            "http://schemas.microsoft.com/office/drawing/2010/main");

    /**
     * Whether a Markup Compatibility Choice that requires this namespace can be read.
     */
    public static boolean isSupportedNamespace(String uri) {
        return uri != null && SUPPORTED_NAMESPACES.contains(uri);
    }

    /**
     * The character of a w:br element: page (12) or column (14) break, else a line break (11).
     * The format is not changed by a break.
     */
    public static char readBreak(ParserState reader, Position format) {
        String type = reader.getAttribute("type", "textWrapping");
        return "page".equals(type) ? '\f' : "column".equals(type) ? '\u000E' : '\u000B';
    }
}
