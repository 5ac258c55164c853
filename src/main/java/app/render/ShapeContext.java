/*
 * A read-only view of a shape that geometry formulas are worked out against. Implementers supply
 * the box, adjust values, offsets, flip, line width and scaled size, and a list that collects
 * warnings.
 */
package app.render;

import java.util.List;

/**
 * The shape whose values the formulas of its geometry refer to: its box, adjust values, offset,
 * flip, line width and size scaled to the page.
 */
public interface ShapeContext {
    int getLeft();

    int getTop();

    int getWidth();

    int getHeight();

    /** Adjust value 1 to 8. */
    int getAdjustment(int index);

    int getOffsetX();

    int getOffsetY();

    boolean isFlipped();

    /** In English Metric Units, 12700 to the point. */
    int getLineWidth();

    /**
     * Doubles, unlike the int box values, so a size scaled to the page keeps its fraction.
     */
    double getScaledWidth();

    double getScaledHeight();

    /** The warnings about the shape, such as a formula it cannot convert. */
    List<String> getDiagnostics();
}
