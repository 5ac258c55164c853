/*
 * Holds the arguments of one field. The static methods record update depths on field boxes, either
 * for one box or for each box in a container.
 */
package app.render;

/**
 * Updates the result of one field from its arguments.
 */
public final class FieldUpdater {
    public final FieldArguments field;

    public FieldUpdater(FieldArguments field) {
        this.field = field;
    }

    /**
     * Marks the field as updated at depth, and its layout as due again.
     */
    public static void update(FieldMeasure field, int depth) {
        // Records the depth and then calls resetFlags(1) on the box.
        field.updatedDepth = depth;
        field.resetFlags(1);
    }

    /**
     * Updates every field among the container's boxes, at any depth.
     */
    public static void updateAll(WidgetBase container) {
        // Follows next from head and stops right after tail, so boxes linked beyond tail are not
        // visited. A null head visits nothing.
        for (Widget box = container.head; box != null; box = box == container.tail ? null : box.next) {
            if (box instanceof FieldMeasure) {
                // Integer.MAX_VALUE is recorded as the depth for every box updated this way.
                update((FieldMeasure) box, Integer.MAX_VALUE);
            }
        }
    }
}
