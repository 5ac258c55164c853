/*
 * Immutable holder whose only state is the kind code fixed at construction.
 */
package gl;

/**
 * An attribute (kind 3) or a uniform (kind 4) of a linked GL program.
 */
public final class ShaderVariable {
    public final int kind;

    public ShaderVariable(int kind) {
        this.kind = kind;
    }
}
