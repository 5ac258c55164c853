/*
 * Pairs a paragraph with its depth for a contents entry; binding under any key returns the same
 * object.
 */
package app.render;

/**
 * A contents entry for a whole paragraph inside a field, at its level.
 */
public final class DepthEmit implements ScanItem {
    public Paragraph paragraph;
    public int depth;

    @Override
    public Object bind(String key) {
        return this;
    }
}
