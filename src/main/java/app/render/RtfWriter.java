/*
 * Holds the state of writing one RTF document. Its helpers turn booleans and numbers into control
 * words on the RtfStream, and it keeps the field writer, the options and the ids of shapes
 * written.
 */
package app.render;

import java.util.HashMap;

/**
 * The state of writing one RTF document: the output, the fields being written and the ids of the
 * shapes written so far.
 */
public final class RtfWriter {
    /**
     * Each writer owns its own stream, and all output goes through it.
     */
    public final RtfStream out = new RtfStream();
    public final SaveOptionsBase options;
    public final FieldWriter fields;
    /**
     * Starts empty for each document.
     */
    public final ShapeIds shapeIds = new ShapeIds();
    /**
     * Set to write field results without their field codes.
     */
    public boolean skipFields;
    /**
     * Set while the shapes of a group shape are written.
     */
    public boolean nested;
    /**
     * The encoding of the text written, as the current font's code page gives it.
     */
    public pdf.Charsets charset;

    public RtfWriter(SaveOptionsBase options, FieldWriter fields) {
        this.options = options;
        this.fields = fields;
    }

    public void writeWord(String word) {
        this.out.writeWord(word);
    }

    /**
     * Takes the value first and the word second, the reverse of RtfStream.writeValue; the int is
     * widened to long.
     */
    public void writeValue(int value, String word) {
        this.out.writeValue(word, value);
    }

    /**
     * The word when on, else the word with 0.
     */
    public void writeToggle(String word, boolean on) {
        // Off writes the word with 0, so "\b" becomes "\b0".
        this.out.writeWord(on ? word : word + "0");
    }

    /**
     * The word when on; nothing when off.
     */
    public void writeOptionalToggle(String word, boolean on) {
        // Writes nothing at all when off, for words whose absence means off.
        if (on) {
            this.out.writeWord(word);
        }
    }

    /**
     * The word with 1 or 0.
     */
    public void writeFlag(String word, boolean on) {
        // Always writes a digit, giving "\b1" or "\b0", unlike writeToggle, which writes a bare
        // "\b" when on.
        this.out.writeValue(word, on ? 1 : 0);
    }

    /**
     * The word with the value, unless the value is the default and always is not set.
     */
    public void writeNumber(String word, int value, int defaultValue, boolean always) {
        // ("\fs", 24, 24, false) writes nothing, while the same call with always set to true
        // writes \fs24.
        if (always || value != defaultValue) {
            this.out.writeValue(word, value);
        }
    }

    /**
     * Opens a group that starts with the words, such as \*\oldcprops.
     */
    public void writeLiteral(String words) {
        // Opens a group that the caller must close with endGroup.
        this.out.startGroup(words);
    }

    public void endGroup() {
        this.out.endGroup();
    }

    public SaveOptionsBase getOptions() {
        return this.options;
    }

    /**
     * The ids of the shapes written, each with whether its group was opened.
     */
    public static final class ShapeIds {
        public final HashMap<Integer, Boolean> ids = new HashMap<>();

        public void register(int id, boolean opened) {
            // Registering an id again replaces its earlier opened flag.
            this.ids.put(id, opened);
        }
    }
}
