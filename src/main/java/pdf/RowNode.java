/*
 * Each node starts with its own empty Region and zero Rect.
 */
package pdf;

import android.graphics.Rect;
import android.graphics.Region;

/**
 * A made region with its bounds.
 */
public final class RowNode {
    public Region region = new Region();
    public final Rect bounds = new Rect();
}
