/*
 * current only returns top; nothing here changes top or depth.
 */
package util;

/**
 * Saved items, the innermost on top; depth counts them.
 */
public class ItemStack {
    public Object top;
    public int depth;

    public final Object current() {
        return this.top;
    }
}
