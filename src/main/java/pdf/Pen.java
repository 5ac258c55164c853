/*
 * Base class giving each pen its own Android Paint, created with the pen.
 */
package pdf;

import android.graphics.Paint;

/**
 * Draws lines with its paint.
 */
public abstract class Pen {
    public final Paint paint = new Paint();
}
