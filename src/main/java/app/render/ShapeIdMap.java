/*
 * Looks up a shape name from a numeric id; implementers decide what an unknown id yields.
 */
package app.render;

/**
 * Names of shapes by id.
 */
public interface ShapeIdMap {
    String nameOf(int id);
}
