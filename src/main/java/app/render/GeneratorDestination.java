/*
 * Reads the generator text of an RTF document and splits it on space, period and semicolon. Only
 * when it yields exactly six parts whose first two match the literals below does it continue. It
 * then stores parts[2] as the major version in the high 16 bits and parts[4] as the minor version
 * in the low bits of the "Version" metadata; for example, 14 and 0 give 917504. Any other text
 * leaves the metadata untouched.
 */
package app.render;

import pdf.Numbers;
import pdf.Strings;

public final class GeneratorDestination extends RtfHandler {
    public static final char[] DELIMITERS = { ' ', '.', ';' };

    public GeneratorDestination(ParseState parseState, int startPosition) {
        super(parseState, startPosition);
    }

    @Override
    public final void forwardText(RtfToken token) {
        String[] parts = Strings.splitAny(token.buffer.toString(), DELIMITERS);
        if(parts.length != 6) {
            return;
        }
        if(!"Microsoft".equals(parts[0])) {
            return;
        }
        if(!"Word".equals(parts[1])) {
            return;
        }
        int major = Numbers.parseInt(parts[2]);
        int minor = Numbers.parseInt(parts[4]);
        parser.document.metadata.get("Version").setInt((major << 16) | minor);
    }
}
