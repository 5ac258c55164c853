/*
 * Stores per-kind data in general-purpose fields. Only kind 2 gets a list in b_3 and a pdf.v0_2 in
 * c at construction; other kinds leave both null for callers to fill. The map a and the lists d
 * and e always start empty.
 */
package app.render;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A holder of a kind given by number: a map (a), and two values (b_3, c) whose meaning the kind
 * sets, such as a save context and the package written, or a field's start node. As the timing
 * root of a chart (kind 2), a holds the path segments by property type (i adds one, j finds it),
 * b_3 the animated properties (n adds one), c the index of cues by key (pdf.v0_2), d the progress
 * entries (j7) and e the connections (k7).
 */
public final class I0_2 {
    public final int kind;
    public final HashMap<Object, Object> a = new HashMap<>();
    public Object b_3;
    public Object c;
    public final ArrayList<Object> d = new ArrayList<>();
    public final ArrayList<Object> e = new ArrayList<>();

    public I0_2(int kind) {
        this.kind = kind;
        if (kind == 2) {
            b_3 = new ArrayList<AnimationNode>();
            c = new pdf.v0_2();
        }
    }

    /** Adds a path segment for the property type. */
    public PathSegment i(int type) {
        PathSegment segment = new PathSegment();
        // put replaces an earlier segment of the same type, so j returns the last one added.
        a.put(type, segment);
        return segment;
    }

    /** The path segment of the property type, or null. */
    public PathSegment j(int type) {
        return (PathSegment) a.get(type);
    }

    /**
     * n casts b_3 to a list, so it needs kind 2 or a list that the caller put in b_3.
     */
    @SuppressWarnings("unchecked")
    public void n(AnimationNode node) {
        ((ArrayList<AnimationNode>) b_3).add(node);
    }
}
