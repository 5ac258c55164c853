/*
 * A TableContext subclass that adds only an immutable kind; create does the same as the
 * constructor.
 */
package app.render;

/**
 * A layout node that wraps lines, of a kind its root asks for.
 */
public final class WrapperNode extends TableContext {
    public final int wrapperKind;

    public WrapperNode(int kind) {
        this.wrapperKind = kind;
    }

    public static WrapperNode create(int kind) {
        return new WrapperNode(kind);
    }
}
