/*
 * A value node whose count comes from its public mutable field.
 */
package app.render;

public final class CountedNode extends ValueNode {
    public int count;

    @Override
    public final int getCount() {
        return this.count;
    }
}
