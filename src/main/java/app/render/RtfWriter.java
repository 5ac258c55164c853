package app.render;

import java.util.HashMap;

/**
 * The state of writing one RTF document: the output, the fields being written and the ids of the
 * shapes written so far.
 */
public final class RtfWriter {
    public final RtfStream out = new RtfStream();
    public final SaveOptionsBase options;
    public final FieldWriter fields;
    public final ShapeIds shapeIds = new ShapeIds();
    /**
     * Set to write field results without their field codes.
     */
    public boolean skipFields;
    /**
     * Set while the shapes of a group shape are written.
     */
    public boolean nested;

    public RtfWriter(SaveOptionsBase options, FieldWriter fields) {
        this.options = options;
        this.fields = fields;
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
            this.ids.put(id, opened);
        }
    }
}
