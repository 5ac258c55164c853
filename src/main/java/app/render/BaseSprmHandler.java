/*
 * Keeps the source parser, the operand stream of the current sprm and the tracked-change state.
 * setEnumProperty reads a border operand from input and sets it on the parser. input must be set
 * before it is called.
 */
package app.render;

import pdf.DataInput;
import rtf.Source;

/**
 * Base of handlers that apply sprms to the properties of a reader.
 */
public abstract class BaseSprmHandler implements SprmSink {
    public final Source parser;
    /**
     * The operand stream of the sprm being handled.
     */
    public DataInput input;
    /**
     * The properties in force before a tracked change, and whether the change is tracked.
     */
    public Object formerProperties;
    public boolean tracked;

    protected BaseSprmHandler(Source parser) {
        this.parser = parser;
    }

    /**
     * Reads a border operand from input into property id: kind 2 is the 4-byte Word 97 form (width,
     * type, color index, spacing), kind 3 the 8-byte form (color, width, type, spacing).
     */
    public final void setEnumProperty(int id, int kind) {
        BorderStyle border = new BorderStyle();
        if (kind == 3) {
            // The 8-byte form starts with a 4-byte colour that is skipped, so the next reads land
            // on width and type.
            this.input.readInt();
        }
        border.width = this.input.readUnsignedByte();
        border.id = this.input.readUnsignedByte();
        // The last two bytes are read and dropped, so in both forms the stream ends just after the
        // operand.
        this.input.readShort();
        this.parser.setProperty(id, border);
    }

    public final void setObjectProperty(Object formerProperties, boolean tracked) {
        this.formerProperties = formerProperties;
        this.tracked = tracked;
    }
}
