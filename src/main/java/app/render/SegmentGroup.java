/*
 * Declares one normalize step for boxes that merge adjacent pieces of content.
 */
package app.render;

/**
 * A box that joins pieces of content moved next to each other into one.
 */
public interface SegmentGroup {
    void normalize();
}
