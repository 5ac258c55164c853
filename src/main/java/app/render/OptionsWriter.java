/*
 * Sorts a shape's drawing properties by id into the primary and tertiary options tables, in the
 * property map's order.
 */
package app.render;

/**
 * Writes a shape's properties into options records. Ids up to 0x3FF are drawing properties: the
 * group-shape set (0x380 to 0x3BF) goes to the tertiary record, the rest to the primary one.
 * Larger ids belong to the document model and are not written.
 */
public final class OptionsWriter {
    public drawing.DrawingContext context;

    /**
     * topLevel says whether the shape is anchored in the text rather than in a group; the same
     * properties are written either way.
     */
    public void write(Shape shape, OptionsTable primary, OptionsTable tertiary, boolean topLevel) {
        PropertyMap properties = shape.properties;
        for (int i = 0; i < properties.getCount(); i++) {
            int id = properties.keyAt(i);
            // Only ids above 0x3FF are skipped, so 0x400 is dropped and 0x3FF itself is written.
            if (id > 0x3FF) {
                continue;
            }
            (id >= 0x380 && id <= 0x3BF ? tertiary : primary).add(id, properties.valueAt(i));
        }
    }
}
