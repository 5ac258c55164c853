/*
 * Walker over one chain segment, with position and level as mutable fields set by its user.
 */
package app.render;

/**
 * One segment of a chain as a drawing walks it: at the chain's position and depth.
 */
public final class ChainChild extends Walker {
    public long position;
    public int level;

    public ChainChild(ChainWidget segment) {
        super(segment);
    }
}
