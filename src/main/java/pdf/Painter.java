/*
 * Defines a drawing call that fills a given geometry.
 */
package pdf;

/**
 * A shape that fills outlines given to it.
 */
public interface Painter {
    void draw(Geometry geometry);
}
