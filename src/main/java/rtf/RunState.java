/*
 * Keeps a map of resource bytes by name for imports and, for saves, the font state of one run;
 * writeCharSet emits charset words, each followed by its font command.
 */
package rtf;

import app.render.HashUtil;
import app.render.ListReader;
import app.render.RtfWriter;
import java.util.HashMap;

/**
 * Serves two roles. For an MHTML import it holds the resources of the document by every name a
 * body may use for them. For an RTF save it is the state of one run's fonts: which font slot
 * (mode: 0 the high-ANSI font, 1 the East Asian, 2 the complex script, 3 the low-ANSI) the run's
 * \f is taken from, with the run's script properties, the writer context (owner) and the writer.
 */
public final class RunState {
    public final HashMap<String, byte[]> resources = new HashMap<>();
    public int mode;
    public Object props;
    public Object owner;
    public Object writer;

    /**
     * A name given again takes the new bytes.
     */
    public void putResource(String name, byte[] bytes) {
        this.resources.put(name, bytes);
    }

    /**
     * Writes the first two charset words, each followed by the \af of its font when there is one,
     * and then the third word, whose font is the run's \f written after.
     */
    public void writeCharSet(String first, HashUtil firstFont, String second, HashUtil secondFont, String third) {
        // writer and owner must be set before this call. The order of writes pairs each font
        // command with the word just before it, and the third word's font is left to the caller.
        RtfWriter out = (RtfWriter) this.writer;
        out.writeWord(first);
        RtfBodyWriter.writeFont((ListReader) this.owner, true, firstFont);
        out.writeWord(second);
        RtfBodyWriter.writeFont((ListReader) this.owner, true, secondFont);
        out.writeWord(third);
    }
}
