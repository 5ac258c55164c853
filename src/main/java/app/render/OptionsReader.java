/*
 * Copies every entry of an options table onto a shape's properties, in table order.
 */
package app.render;

import java.util.Map;

/**
 * Reads the properties of options records back into a shape. kind says which drawing format the
 * records come from (6 for Word binary drawings).
 */
public final class OptionsReader {
    public final int kind;
    public drawing.DrawingContext context;

    public OptionsReader(int kind) {
        this.kind = kind;
    }

    /**
     * record is the shape record of the same container, for options that depend on its flags;
     * the properties kept here do not.
     */
    public void read(OptionsTable table, Shape shape, ShapeRecord record) {
        // Each entry key must be an Integer id, and the value is set as it is. The record and kind
        // do not change what is copied, so every drawing format is read the same way here.
        for (int i = 0; i < table.entries.count; i++) {
            Map.Entry entry = (Map.Entry) table.entries.get(i);
            shape.properties.set((Integer) entry.getKey(), entry.getValue());
        }
    }
}
