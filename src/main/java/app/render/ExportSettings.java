/*
 * Holds the state of a WordML export. It puts the document and stream into the writer context and
 * wraps the stream as the output target. It starts with save format 1 and low word 1, and keeps
 * the namespace and OLE maps ordered by string key. It also gives helpers that combine the two
 * version words and range-check a value.
 */
package app.render;

import app.util.IntObjectMap;
import app.util.OutputTarget;
import pdf.ByteSink;
import pdf.OrderedMap;

/**
 * What a WordML export writes and where: the document and output stream, the save format
 * (primaryValue) and the low and high words of the version saved (both checked to be at least
 * 1), the smart tag namespaces by number (whether each is a strict one, by number), the smart tag
 * types, the OLE objects to embed (name to storage), whether controls are present and whether the
 * document's HTML divs are written.
 */
public final class ExportSettings extends WriterContext {
    public final OutputTarget output;
    public int primaryValue = 1;
    public int lowValue = 1;
    public int highValue;
    /**
     * Keys are compared as Strings, so a key that is not a String throws ClassCastException.
     */
    public final OrderedMap namespaces = new OrderedMap((a, b) -> ((String) a).compareTo((String) b));
    public final IntObjectMap strictNamespaces = new IntObjectMap(0);
    public final ItemCollection<SmartTag> smartTagTypes = new ItemCollection<>();
    public final OrderedMap oleObjects = new OrderedMap((a, b) -> ((String) a).compareTo((String) b));
    public boolean hasOcx;
    public boolean exportDivs = true;

    public ExportSettings(Document document, ByteSink stream) {
        this.document = document;
        this.stream = stream;
        this.output = new OutputTarget(stream);
    }

    /**
     * The low word and high word as one number.
     */
    public static int combineValues(int low, int high) {
        // The low word is masked to 16 bits and the high word is shifted above it: low 1 with high
        // 2 gives 0x20001, which is 131073.
        return low & 0xFFFF | high << 16;
    }

    /**
     * Throws when value is below min, or above max unless max is -1.
     */
    public void checkValue(int value, int min, int max) {
        // A max of -1 means no upper bound: checkValue(5, 1, -1) passes, while checkValue(0, 1,
        // -1) throws.
        if (value < min || max != -1 && value > max) {
            throw new IllegalArgumentException("The value " + value + " is out of range.");
        }
    }
}
