/*
 * A horizontal linear direction that is not reversed; FromRightDirection is its reversed
 * counterpart.
 */
package app.render;

public final class FromLeftDirection extends LinearDirection {
    @Override
    public final boolean isHorizontal() {
        return true;
    }

    @Override
    public final boolean isReversed() {
        return false;
    }
}
