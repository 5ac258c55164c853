/*
 * An abstract node that fixes its type at 35 and leaves getCount to subclasses.
 */
package app.render;

/**
 * Node of type 35 that stands for a value node.
 */
public abstract class ValueNode extends BaseNode {
    public BaseNode value;

    @Override
    public final int getType() {
        return 35;
    }

    public abstract int getCount();
}
