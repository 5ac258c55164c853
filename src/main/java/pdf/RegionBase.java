/*
 * A base with neutral defaults: apply yields a new RowNode, evaluate gives false and transform
 * returns the same object, so a subclass overrides only what it changes.
 */
package pdf;

/**
 * A clip region expression; applying it leaves the region it makes in the state's value.
 */
public abstract class RegionBase {
    /**
     * Makes the region: an empty one unless a subclass says otherwise.
     */
    public void apply(ContextHolder state) {
        state.value = new RowNode();
    }

    /**
     * Whether the region covers everything, with no bound.
     */
    public boolean evaluate() {
        return false;
    }

    public RegionBase transform(RegionTransform transform) {
        return this;
    }
}
