/*
 * A vertical linear direction flagged as reversed; FromTopDirection is its unreversed counterpart.
 */
package app.render;

public final class FromBottomDirection extends LinearDirection {
    @Override
    public final boolean isHorizontal() {
        return false;
    }

    @Override
    public final boolean isReversed() {
        return true;
    }
}
