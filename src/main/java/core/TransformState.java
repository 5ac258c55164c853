/*
 * Keeps the three transforms used in drawing separate so each can be replaced alone, and combines
 * them only on demand.
 */
package core;

/**
 * The transforms in effect while drawing: a base transform, the transform of the saved states
 * (current) and the one set since the last save (local). cached holds their product, which
 * update rebuilds.
 */
public final class TransformState {
    public Matrix baseMatrix = new Matrix();
    public Matrix currentMatrix = new Matrix();
    public Matrix localMatrix = new Matrix();
    public Object cached;

    /**
     * The order is local, then current, then base: with a local scale of 2 and a current
     * translation of 10, x=1 maps to 2, then 12. cached stays old until update runs again after a
     * matrix changes.
     */
    public void update() {
        Matrix total = this.localMatrix.copy();
        total.multiply(this.currentMatrix);
        total.multiply(this.baseMatrix);
        this.cached = total;
    }
}
