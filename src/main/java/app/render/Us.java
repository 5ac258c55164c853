package app.render;

/**
 * A value (b) of a kind given by number (0 the native data of an OLE package).
 */
public final class Us {
    public final int kind;
    public Object b;

    public Us(int kind) {
        this.kind = kind;
    }
}
