/*
 * setPen takes a pen; applyPen maps attributes, target, state and bounds to attributes.
 */
package support;

/**
 * Chooses the pen shapes are stroked with.
 */
public interface PenHandler {
    void setPen(Pen pen);

    RenderAttributes applyPen(RenderAttributes attributes, RenderTarget target, RenderState state, RectF bounds);
}
