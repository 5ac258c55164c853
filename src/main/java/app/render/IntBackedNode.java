/*
 * Node base whose kind is fixed at construction and returned unchanged by getKind.
 */
package app.render;

public abstract class IntBackedNode extends BaseNode {
    public final int kind;

    public IntBackedNode(int i) {
        this.kind = i;
    }

    @Override // app.render.BaseNode
    public int getKind() {
        return this.kind;
    }
}
