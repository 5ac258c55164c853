/*
 * Draws recursively on the canvas of an ImageCanvas, with each group changing the canvas state for
 * its children only. Every path gets a new Android path and new Paint objects whose antialiasing
 * follows the antiAlias field. Every image is decoded from its bytes at draw time.
 */
package graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import app.render.PrintSettings;
import pdf.ImageCanvas;
import pdf.ImageShape;
import pdf.Shape;

/**
 * Draws a shape tree on an Android canvas: groups with their transform and clip, paths filled and
 * stroked, images decoded and stretched over their bounds.
 */
public final class ShapeRenderer {
    /**
     * Paint for copying bitmaps, with bitmap filtering on.
     */
    public static final Paint DEFAULT = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final PrintSettings settings;
    public boolean antiAlias;

    public ShapeRenderer(PrintSettings settings) {
        this.settings = settings;
    }

    public void render(Shape shape, ImageCanvas target) {
        draw(shape, target.canvas);
    }

    private void draw(Shape shape, Canvas canvas) {
        if (shape instanceof ShapeGroup) {
            ShapeGroup group = (ShapeGroup) shape;
            // save and restore bracket the group so its transform and clip do not reach its
            // siblings.
            canvas.save();
            if (group.transform != null) {
                // Concatenated before the clip, so the clip path is read in the group's own units.
                canvas.concat(group.transform.toAndroid());
            }
            if (group.clip != null) {
                canvas.clipPath(group.clip.toAndroid());
            }
            for (Object child : group.children) {
                draw((Shape) child, canvas);
            }
            canvas.restore();
        } else if (shape instanceof PathShape) {
            PathShape path = (PathShape) shape;
            // Converted once and used for both fill and stroke; the fill is drawn first so the
            // stroke lies on top.
            android.graphics.Path outline = path.path.toAndroid();
            if (path.fill != null) {
                canvas.drawPath(outline, paint(path.fill, Paint.Style.FILL));
            }
            if (path.stroke != null) {
                Paint paint = paint(path.stroke.paint, Paint.Style.STROKE);
                paint.setStrokeWidth(path.stroke.width);
                // join indexes this array, so only 0, 1 and 2 work; any other value throws
                // ArrayIndexOutOfBoundsException.
                paint.setStrokeJoin(new Paint.Join[] {Paint.Join.MITER, Paint.Join.BEVEL, Paint.Join.ROUND}[path.stroke.join]);
                canvas.drawPath(outline, paint);
            }
        } else if (shape instanceof ImageShape) {
            ImageShape image = (ImageShape) shape;
            Bitmap bitmap = BitmapFactory.decodeByteArray(image.data, 0, image.data.length);
            // Bytes that do not decode give null, and the image is skipped.
            if (bitmap != null) {
                float x = Points.x(image.position);
                float y = Points.y(image.position);
                // A null source rectangle draws the whole bitmap, stretched to the image's
                // position and size.
                canvas.drawBitmap(bitmap, null, new RectF(x, y, x + Sizes.width(image.size), y + Sizes.height(image.size)), DEFAULT);
            }
        }
    }

    private Paint paint(SolidPaint fill, Paint.Style style) {
        Paint paint = new Paint();
        paint.setAntiAlias(this.antiAlias);
        paint.setStyle(style);
        paint.setColor(fill.color.value);
        return paint;
    }
}
