/*
 * Cuts a group's child list at a limit into two new groups of cloned children; both new groups
 * take the original group's transform and clip values.
 */
package app.render;

import graphics.ShapeGroup;
import pdf.Shape;

/**
 * Splits a group in two by its children: the first limit children, and the rest (null when there
 * are none); both parts keep the group's transform and clip.
 */
public abstract class ShapeSplitter {
    public static ShapeGroup[] split(int limit, ShapeGroup group) {
        ShapeGroup first = part(group);
        // rest is made only when there are more than limit children; otherwise every index is
        // below limit, so the loop never reaches the null part.
        ShapeGroup rest = group.children.size() > limit ? part(group) : null;
        // With limit 2 and five children, children 0 and 1 go to first and children 2 to 4 go to
        // rest, each as a clone made by cloneNode.
        for (int i = 0; i < group.children.size(); i++) {
            (i < limit ? first : rest).add(((Shape) group.children.get(i)).cloneNode());
        }
        return new ShapeGroup[] {first, rest};
    }

    private static ShapeGroup part(ShapeGroup group) {
        ShapeGroup part = new ShapeGroup();
        part.transform = group.transform;
        part.clip = group.clip;
        return part;
    }
}
