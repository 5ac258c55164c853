package gl;

/**
 * An attribute (kind 3) or a uniform (kind 4) of a linked GL program, with its location in it.
 */
public final class ShaderVariable {
    public final int kind;
    public final int location;

    public ShaderVariable(int kind, int location) {
        this.kind = kind;
        this.location = location;
    }
}
