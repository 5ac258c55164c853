/*
 * A mutable holder of the target's ScaleInfo, null until assigned.
 */
package pdf;

import app.render.ScaleInfo;

/**
 * The device a record is drawn on.
 */
public final class DrawContext {
    public ScaleInfo resolution;
}
