/*
 * Applies one of seven visual effects to a group of shapes and returns a replacement group. The
 * integer mode picks soft edge, reflection, preset shadow, outer shadow, inner shadow, glow or
 * blur. Each effect reads its own params subtype from the shared params field, and the render
 * context supplies resolution, host, theme and flags. Most raster paths render the shapes to
 * encoded bytes, edit the pixels, and wrap the bytes in an ImageShape inside a new ShapeGroup;
 * vector paths build outlines instead. Several effects recurse through a fresh EffectRenderer, in
 * mode 6 for blur or mode 3 for outer shadow, each with newly built params.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import context.RenderContext;
import document.EffectHost;
import pdf.Bounds;
import graphics.BoundsCalculator;
import pdf.ByteSink;
import graphics.DeviceScaler;
import graphics.FilterChain;
import graphics.FlattenOp;
import graphics.FloatMath;
import app.render.Geometry;
import pdf.Image;
import pdf.ImageCanvas;
import graphics.ImageEditor;
import pdf.ImageInfo;
import graphics.ImageInfoReader;
import pdf.ImageShape;
import graphics.MathUtil;
import graphics.ObjectStack;
import graphics.Outline;
import graphics.OutlineBuilder;
import graphics.Path;
import graphics.PathShape;
import graphics.Points;
import graphics.Rasterizer;
import pdf.RgbColor;
import pdf.Shape;
import graphics.ShapeGroup;
import graphics.ShapeRenderer;
import graphics.Sizes;
import graphics.SolidPaint;
import graphics.Stroke;
import graphics.SubPath;
import pdf.Transform;
import graphics.Utils;
import raster.PixelBuffer;

import java.util.ArrayList;

public final class EffectRenderer extends EffectBase {
    /**
     * Read only by apply: 0 soft edge, 1 reflection, 2 preset shadow, 3 outer shadow, 4 inner
     * shadow, 5 glow, and any other value blur. Being final, one instance always performs the same
     * effect.
     */
    public final int mode;
    /**
     * Each effect casts this to the params class it expects, so the type must match mode or a
     * ClassCastException follows. The two-argument constructor leaves it null, so it must be
     * assigned before apply is called.
     */
    public EffectParams params;

    public EffectRenderer(RenderContext renderContext, int mode) {
        super(renderContext);
        this.mode = mode;
    }

    public EffectRenderer(EffectParams effectParams, RenderContext renderContext, int mode) {
        super(renderContext);
        this.mode = mode;
        this.params = effectParams;
    }

    // Lowers the alpha of each base pixel to the (optionally inverted) alpha of the mask scaled to the base size.
    public static byte[] blendDarken(boolean invert, byte[] baseBytes, byte[] maskBytes) {
        // Checked failures from decoding, drawing or encoding are rethrown unchecked. The nested
        // try/finally blocks release mask, scaledMask and base in reverse order of creation, even
        // when a later step throws.
        try {
            Image base = new Image(baseBytes, null);

            byte[] result;
            try {
                // Blank image with base's dimensions that receives the mask stretched to fit, so
                // one pixel index addresses both buffers in the loop below.
                Image scaledMask = new Image(base.bitmap.getWidth(), base.bitmap.getHeight());

                try {
                    Image mask = new Image(maskBytes, null);

                    try {
                        int maskWidth = mask.bitmap.getWidth();
                        int maskHeight = mask.bitmap.getHeight();
                        int width = scaledMask.bitmap.getWidth();
                        int height = scaledMask.bitmap.getHeight();
                        Bitmap bitmap = scaledMask.bitmap;
                        Bitmap resized = mask.bitmap;
                        Rect sourceRect = new Rect(0, 0, maskWidth, maskHeight);
                        Rect destRect = new Rect(0, 0, width, height);

                        if (bitmap == null) {
                            bitmap = Bitmap.createBitmap(width, height, resized.getConfig());
                        }

                        Canvas canvas = new Canvas(bitmap);
                        // The source and destination rectangles differ in size, so the mask is
                        // scaled. For example, a 50x50 mask on a 200x100 base is stretched 4x
                        // horizontally and 2x vertically.
                        canvas.drawBitmap(resized, sourceRect, destRect, ShapeRenderer.DEFAULT);
                    } finally {
                        mask.release();
                    }

                    PixelBuffer maskBuffer = scaledMask.pixels();
                    PixelBuffer baseBuffer = base.pixels();

                    // The scaled mask has base's dimensions, so its pixel count bounds indexing
                    // into baseBuffer as well.
                    for (int index = 0; index < ((int[]) maskBuffer.data).length; ++index) {
                        // Masking with 255 turns the signed alpha byte into the range 0..255.
                        int maskValue = maskBuffer.alpha(index) & 255;
                        if (invert) {
                            // When inverted, opaque mask areas become 0, so base is cleared
                            // wherever the mask is drawn. innerShadow relies on this.
                            maskValue = 255 - maskValue;
                        }

                        int baseValue = baseBuffer.alpha(index) & 255;
                        // Only lowers alpha and keeps RGB, so the resulting alpha is min(base,
                        // mask). Base 200 with mask 80 becomes 80; base 50 with mask 80 stays 50.
                        if (baseValue > maskValue) {
                            baseBuffer.set(index, (byte) maskValue, baseBuffer.red(index), baseBuffer.green(index), baseBuffer.blue(index));
                        }
                    }

                    // Both buffers are flushed after the loop and before scaledMask is released
                    // and base is encoded.
                    maskBuffer.flush();
                    baseBuffer.flush();
                } finally {
                    scaledMask.release();
                }

                ByteSink out = new ByteSink(0);

                try {
                    // Format code 6 is the same one innerShadow uses when writing its filtered
                    // image.
                    base.write(6, out);
                    result = Rasterizer.readBytes(out);
                } finally {
                    out.close();
                }
            } finally {
                base.release();
            }

            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the method end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ShapeGroup apply(ShapeGroup shape) {
        // The result can be null, because reflection returns null for unsupported types. Callers
        // that add the result to a group must allow for that.
        try {
            ShapeGroup result;
            switch (mode) {
                case 0:
                    result = softEdge(shape);
                    break;
                case 1:
                    result = reflection(shape);
                    break;
                case 2:
                    result = presetShadow(shape);
                    break;
                case 3:
                    result = outerShadow(shape);
                    break;
                case 4:
                    result = innerShadow(shape);
                    break;
                case 5:
                    result = glow(shape);
                    break;
                // Every mode outside 0..5 lands here, including the 6 used by the internal blur
                // renderers the other effects create.
                default:
                    result = blur(shape);
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the input unchanged when the radius is zero or the first render yields null.
     * Otherwise returns a new group holding the masked image of the first split part, plus the
     * second part untouched.
     */
    private ShapeGroup softEdge(ShapeGroup shape) throws Throwable {
        ShapeGroup result = shape;
        SoftEdgeParams softEdge = (SoftEdgeParams) this.params;
        if (!MathUtil.isZero(softEdge.radius)) {
            // parts[0] is rasterized, parts[1] is kept next to the resulting image
            ShapeGroup[] parts = ShapeSplitter.split(32768, shape);
            // Only this first part is rasterized and masked; the second is kept as shapes.
            ShapeGroup main = parts[0];
            RenderContext renderContext = (RenderContext) this.context;
            int resolution = renderContext.resolution;
            PrintSettings settings = ((DocumentSource) ((EffectHost) renderContext.host).document).settings();
            Bounds clip = clipBounds();
            // This 200 dpi render supplies the colours. The mask below is drawn at a lower dpi,
            // and blendDarken stretches it to this image's size.
            byte[] rendered = Rasterizer.renderBytes(main, 200.0F, RgbColor.TRANSPARENT, resolution, new ShapeRenderer(settings), clip);
            if (rendered != null) {
                ShapeGroup maskSource = parts[0];
                byte[] mask;
                // In rasterize mode, the mask is the 96 dpi render grown by the radius in pixels
                // and painted black. Otherwise renderToPng builds it from outlines, at 48 dpi in
                // context mode 0 and 96 dpi in any other mode.
                if (renderContext.rasterize) {
                    PrintSettings maskSettings = ((DocumentSource) ((EffectHost) renderContext.host).document).settings();
                    Bounds maskClip = clipBounds();
                    byte[] lowRes = Rasterizer.renderBytes(maskSource, 96.0F, RgbColor.TRANSPARENT, resolution, new ShapeRenderer(maskSettings), maskClip);
                    int radius = toPixels(softEdge.radius);
                    mask = ImageOps.colorize(ImageOps.dilate(isRasterMode(), radius, lowRes), RgbColor.BLACK);
                } else {
                    mask = renderContext.mode() == 0 ? renderToPng(maskSource, 48.0F) : renderToPng(maskSource, 96.0F);
                }

                // Not inverted, so the mask alpha caps the render's alpha and pixels the mask
                // leaves transparent fade out.
                byte[] blended = blendDarken(false, rendered, mask);
                // The image is placed at the measured bounds of the rasterized part and sized to
                // them, whatever its pixel count.
                Bounds bounds = boundsCalculator().measure(parts[0]);
                long position = bounds.position();
                long size = bounds.size();
                Shape imageShape = new ImageShape(position, size, blended, null);
                result = new ShapeGroup();
                imageShape.parent = result;
                Utils.add(result.children, imageShape);
                Shape rest = parts[1];
                // The second part may be null; the group then holds only the image.
                if (rest != null) {
                    rest.parent = result;
                    Utils.add(result.children, rest);
                }
            }
        }

        return result;
    }

    /**
     * Only reflection types 6, 7 and 8 are drawn; any other type warns the host and returns null.
     * A copy is optionally blurred, cropped to its visible bottom fraction, faded, mirrored about
     * the centre of its unscaled bounds, and moved below the source.
     */
    private ShapeGroup reflection(ShapeGroup shape) throws Throwable {
        ReflectionParams reflection = (ReflectionParams) this.params;
        int type = reflection.type;
        RenderContext renderContext = (RenderContext) this.context;
        ShapeGroup result;
        if (type != 7 && type != 6 && type != 8) {
            ((EffectHost) renderContext.host).warnUnsupported();
            result = null;
        } else {
            // Works on a copy, so the blur, scale and translate steps below leave the caller's
            // shape as it was.
            ShapeGroup source = (ShapeGroup) shape.copy();
            if (!MathUtil.isZero(reflection.blur)) {
                // Blur is applied only in context mode 2; every other mode warns and skips it.
                if (renderContext.mode() == 2) {
                    BlurParams blurParams = new BlurParams();
                    double radius = toPixels(reflection.blur);
                    blurParams.settings.radius = radius;
                    source = new EffectRenderer(blurParams, renderContext, 6).apply(source);
                } else {
                    ((EffectHost) renderContext.host).warnUnsupported();
                }
            }

            int resolution = renderContext.resolution;
            // Measured before the device scaling, so the mirror and offset at the end use unscaled
            // coordinates.
            Bounds sourceBounds = new BoundsCalculator(false, false).measure(source);
            DeviceScaler scaler = new DeviceScaler();
            // Scales the copy up to device resolution so it is drawn at full pixel density. The
            // result is scaled back by the reverse call after drawing.
            if (1 != resolution) {
                scaler.scale(source, resolution, 1);
            }

            Bounds bounds = boundsCalculator().measure(source);
            float height = bounds.height;
            // The size field is the visible fraction kept from the bottom. For example, size 0.3
            // on height 100 hides 70, moves top down by 70, and leaves 30 rows.
            float hidden = (float) (1.0 - reflection.size) * height;
            float left = bounds.x;
            float top = bounds.y + hidden;
            float width = bounds.width;
            float visibleHeight = height - hidden;
            result = new ShapeGroup();
            // When either side is 0.5 or less, no image is added. The empty group still receives
            // the transforms below.
            if (MathUtil.isGreater(width, 0.5F) && MathUtil.isGreater(visibleHeight, 0.5F)) {
                // Pixel sizes round up and are at least 1, so a visible height of 30.2 becomes 31
                // rows.
                int pixelWidth = MathUtil.atLeastOne(FloatMath.ceil(width));
                int pixelHeight = MathUtil.atLeastOne(FloatMath.ceil(visibleHeight));
                if (source.transform == null) {
                    source.transform = new Transform();
                }
                // Moves the kept strip's top-left corner to the image origin, so the rows above
                // top fall outside the canvas and are cut off.
                source.transform.translate(-left, -top, 1);
                Image image = new Image(pixelWidth, pixelHeight);
                byte[] bytes;
                try {
                    ImageCanvas canvas = new ImageCanvas(image);
                    try {
                        PrintSettings settings = ((DocumentSource) ((EffectHost) renderContext.host).document).settings();
                        new ShapeRenderer(settings).render(source, canvas);
                    } finally {
                        canvas.close();
                    }
                    ImageEditor editor = new ImageEditor(image);
                    // Start and end alpha are fractions scaled to 0..255 and truncated by the
                    // cast, so 0.5 to 0 fades from 127 to 0.
                    editor.fade((int) (reflection.startAlpha * 255.0), (int) (reflection.endAlpha * 255.0));
                    bytes = editor.encode();
                } finally {
                    image.release();
                }
                ImageInfo info = ImageInfoReader.read(bytes);
                // The shape takes its size from the encoded image's pixels and its position from
                // the top-left of the full bounds, not the cropped top. The transforms below place
                // it.
                long size = Sizes.pack((float) info.width(), (float) info.height());
                long position = Points.pack(bounds.x, bounds.y);
                Shape imageShape = new ImageShape(position, size, bytes, null);
                imageShape.parent = result;
                Utils.add(result.children, imageShape);
            }

            // Reverses the earlier device scaling, now applied to the group holding the image.
            if (1 != resolution) {
                scaler.scale(result, 1, resolution);
            }

            if (result.transform == null) {
                result.transform = new Transform();
            }

            // Mirror vertically around the center of the source bounds
            float sourceLeft = sourceBounds.x;
            // Horizontal centre of the unscaled source bounds: x plus half the width.
            float centerX = sourceBounds.width / 2.0F + sourceLeft;
            float sourceTop = sourceBounds.y;
            long center = Geometry.centerPoint(sourceBounds.height, 2.0F, sourceTop, centerX);
            Transform transform = result.transform;
            // The low 32 bits of the packed point hold the float bits of x, restored with
            // intBitsToFloat. Points.y reads the other half.
            int centerXBits = (int) center;
            // Translating to the centre, flipping y, then translating back gives a flip about the
            // horizontal line through the centre. The order of these three calls matters.
            transform.translate(-Float.intBitsToFloat(centerXBits), -Points.y(center), 1);
            result.transform.scale(1.0F, -1.0F, 1);
            result.transform.translate(Float.intBitsToFloat(centerXBits), Points.y(center), 1);
            // Moves the mirror down by size times the source height plus the distance. It then
            // subtracts twice how far the source bottom lies below the context bottom. With height
            // 100, size 0.5, distance 10 and equal bottoms, the offset is 60.
            float offset = sourceBounds.height * (float) reflection.size + (float) reflection.distance
                    - (sourceBounds.bottom() - ((Bounds) renderContext.bounds).bottom()) * 2.0F;
            result.transform.translate(0.0F, offset, 1);
        }

        return result;
    }

    /**
     * Expands a preset into one or two ShadowParams layers. Each layer is drawn by a mode 3
     * outer-shadow renderer on the same shape, and all are collected in one group.
     */
    private ShapeGroup presetShadow(ShapeGroup shape) throws Throwable {
        // The primary layer always copies the preset's colour, angle and distance. The switch
        // below adjusts its alignment, skew and scale, or adds a second layer.
        ShadowParams layer = new ShadowParams();
        PresetShadowParams presetParams = (PresetShadowParams) this.params;
        layer.color = presetParams.color;
        layer.angle = presetParams.angle;
        layer.distance = presetParams.distance;
        ObjectStack layers = new ObjectStack();
        layers.push(layer);
        // Preset types not listed, such as 5, 11, 15 or 16, keep the plain offset layer.
        switch (presetParams.presetType) {
            case 1:
                layer.alignment = 8;
                layer.scaleX = 1.25;
                layer.scaleY = 1.25;
                break;
            case 2:
            case 13:
                layer.alignment = 7;
                // A skew of plus or minus 40.89 degrees with scaleY 0.5 flattens the shadow
                // sideways. The cases with scaleY -0.5 also flip it.
                layer.skew = Angle.of(40.89);
                layer.scaleY = 0.5;
                break;
            case 3:
            case 14:
                layer.alignment = 7;
                layer.skew = Angle.of(-40.89);
                layer.scaleY = 0.5;
                break;
            case 4: {
                ShadowParams second = new ShadowParams();
                layers.push(second);
                // The second layer has a lighter colour and twice the distance; its other fields
                // keep their ShadowParams defaults.
                second.color = this.lighterColor();
                second.angle = presetParams.angle;
                second.distance = presetParams.distance * 2.0;
                break;
            }
            case 6:
            case 17:
                layer.alignment = 7;
                layer.skew = Angle.of(40.89);
                layer.scaleY = -0.5;
                break;
            case 7:
            case 18:
                layer.alignment = 7;
                layer.skew = Angle.of(-40.89);
                layer.scaleY = -0.5;
                break;
            case 8:
            case 9: {
                ShadowParams second = new ShadowParams();
                layers.push(second);
                second.color = this.lighterColor();
                // The second layer points the opposite way, so an angle of 45 degrees becomes 225.
                second.angle = Angle.of(presetParams.angle.degrees() + 180.0);
                second.distance = presetParams.distance;
                break;
            }
            case 10:
                layer.alignment = 7;
                layer.scaleY = 0.5;
                break;
            case 12:
                layer.alignment = 7;
                layer.scaleY = -1.0;
                break;
            case 19:
                layer.alignment = 0;
                layer.scaleX = 0.75;
                layer.scaleY = 0.75;
                break;
            default:
                break;
        }

        ShapeGroup result = new ShapeGroup();
        // Layers come off a stack, so a second layer pushed later is rendered and added to the
        // group before the primary one.
        while (layers.size() > 0) {
            ShadowParams style = (ShadowParams) layers.pop();
            RenderContext renderContext = (RenderContext) this.context;
            result.add(new EffectRenderer(style, renderContext, 3).apply(shape));
        }

        return result;
    }

    /**
     * Rasterize mode renders the shape, dilates it by the blur radius, colours it, and places it
     * with the outline's placement. Otherwise, outlines are used as they are when blur is zero, or
     * turned into outlined images in raster mode when the shadow does not rotate with the shape.
     * In all other cases they are stroked and then blurred.
     */
    private ShapeGroup outerShadow(ShapeGroup shape) throws Throwable {
        ShadowParams shadow = (ShadowParams) this.params;
        ColorSpec colorSpec = shadow.color;
        RenderContext renderContext = (RenderContext) this.context;
        EffectHost host = (EffectHost) renderContext.host;
        // The resolved colour's alpha is taken out separately below, so paths can be drawn opaque
        // and faded once as a group.
        RgbColor color = colorSpec.resolve(host.theme(), null);
        Theme theme = host.theme();
        ShadowOutline outline = new ShadowOutline(shadow, theme);
        ShapeGroup result;
        if (renderContext.rasterize) {
            PrintSettings settings = ((DocumentSource) host.document).settings();
            ShapeRenderer renderer = new ShapeRenderer(settings);
            renderer.antiAlias = true;
            byte[] bytes = Rasterizer.renderBytes(shape, 96.0F, RgbColor.TRANSPARENT, renderContext.resolution, renderer, clipBounds());
            int radius = toPixels(shadow.blur);
            result = ImageOps.toShape(renderContext, ImageOps.colorize(ImageOps.dilate(isRasterMode(), radius, bytes), color));
            // Concatenates the outline's placement for the context bounds onto the image group's
            // transform.
            result.transform.concat(1, outline.placement((Bounds) renderContext.bounds));
        } else {
            OutlineBuilder builder = new OutlineBuilder(outline);
            int i = 0;
            ArrayList list = builder.build(shape, false);
            // With zero blur, the outline paths are the shadow itself, with no rasterizing.
            if (MathUtil.isZero(shadow.blur)) {
                result = new ShapeGroup();
                int size = list.size();
                while (i < size) {
                    Object o = list.get(i);
                    i++;
                    result.add((PathShape) o);
                }
            } else if (isRasterMode() && !shadow.rotateWithShape) {
                result = new ShapeGroup();
                int alpha = color.alpha();
                // Paths are drawn with an opaque copy of the colour. The original alpha is applied
                // once to the whole group by withAlpha, not path by path.
                RgbColor opaque = new RgbColor(255, color);
                int size = list.size();
                while (i < size) {
                    Object o = list.get(i);
                    i++;
                    Shape outlined = ImageOps.outlinePath((PathShape) o, shadow.blur, opaque, 12700, false, (DocumentSource) host.document);
                    outlined.parent = result;
                    Utils.add(result.children, outlined);
                }
                if (alpha != 255) {
                    result = ImageOps.withAlpha(result, alpha, 12700, (DocumentSource) host.document);
                }
            } else {
                ShapeGroup paths = new ShapeGroup();
                int size = list.size();
                while (i < size) {
                    Object o = list.get(i);
                    i++;
                    PathShape path = (PathShape) o;
                    // Outside raster mode, each path is stroked with the shadow colour before
                    // blurring. A missing stroke gets width blur/4, so a blur of 8 gives 2. An
                    // existing stroke keeps its width and only takes the new paint.
                    if (!isRasterMode()) {
                        Stroke stroke = path.stroke;
                        if (stroke == null) {
                            float strokeWidth = (float) shadow.blur / 4.0F;
                            path.stroke = new Stroke(color, strokeWidth);
                        } else {
                            stroke.paint = new SolidPaint(color);
                        }
                        path.stroke.join = 2;
                    }
                    paths.add(path);
                }
                // The stroked paths are blurred by a nested mode 6 renderer, using the blur radius
                // in pixels.
                int radius = toPixels(shadow.blur);
                BlurParams blurParams = new BlurParams();
                blurParams.settings.radius = radius;
                result = new EffectRenderer(blurParams, renderContext, 6).apply(paths);
            }
        }

        return result;
    }

    /**
     * Rasterize mode colours the render, filters it, spreads it by the blur, shifts it by the
     * offset, and subtracts it from the coloured render. The vector path clips a blurred frame
     * around each offset outline to the shape's own region.
     */
    private ShapeGroup innerShadow(ShapeGroup shape) throws Throwable {
        InnerShadowParams shadow = (InnerShadowParams) this.params;
        ColorSpec colorSpec = shadow.color;
        RenderContext renderContext = (RenderContext) this.context;
        EffectHost host = (EffectHost) renderContext.host;
        RgbColor color = colorSpec.resolve(host.theme(), null);
        Theme theme = host.theme();
        Outline outline = new OffsetOutline(shadow, theme);
        ShapeGroup result;
        if (renderContext.rasterize) {
            // Offset packed with x in the low 32 bits and y in the high 32 bits. It is unpacked
            // the same way when the spread image is shifted.
            long offset = Utils.pack(toPixels(outline.offsetX.valueAt(0)), toPixels(outline.offsetY.valueAt(0)));
            PrintSettings settings = ((DocumentSource) host.document).settings();
            Bounds clip = clipBounds();
            byte[] rendered = Rasterizer.renderBytes(shape, 96.0F, RgbColor.TRANSPARENT, renderContext.resolution, new ShapeRenderer(settings), clip);
            int radius = toPixels(shadow.blur);
            boolean rasterMode = isRasterMode();
            // The coloured render is kept as the base for the final blend and is released only
            // after it.
            byte[] colored = ImageOps.colorize(rendered, color);
            Image coloredImage = new Image(colored, null);
            try {
                FilterChain filters = new FilterChain();
                filters.add(Rasterizer.createFilter());
                coloredImage.applyFilters(filters);
                ByteSink sink = new ByteSink(0);
                byte[] filtered;
                try {
                    coloredImage.write(6, sink);
                    filtered = Rasterizer.readBytes(sink);
                } finally {
                    sink.close();
                }
                // Spreads the filtered silhouette by the blur radius in pixels before it is
                // shifted.
                byte[] spread = ImageOps.dilate(rasterMode, radius, filtered);
                Image spreadImage = new Image(spread, null);
                byte[] shiftedBytes;
                try {
                    // Blank image the size of the spread image. Whatever the offset pushes past
                    // its edges is cut off.
                    Image shifted = new Image(spreadImage.bitmap.getWidth(), spreadImage.bitmap.getHeight());
                    try {
                        // Draw the spread image moved by the shadow offset
                        int width = spreadImage.bitmap.getWidth();
                        int height = spreadImage.bitmap.getHeight();
                        int x = (int) offset;
                        int y = (int) (offset >> 32);
                        Bitmap source = spreadImage.bitmap;
                        Bitmap target = shifted.bitmap;
                        Rect destRect = new Rect(x, y, x + width, y + height);
                        Rect sourceRect = new Rect(0, 0, width, height);
                        // Fallback bitmap if the blank image has none.
                        Bitmap bitmap = target == null ? Bitmap.createBitmap(width, height, source.getConfig()) : target;
                        new Canvas(bitmap).drawBitmap(source, sourceRect, destRect, ShapeRenderer.DEFAULT);
                        ByteSink shiftedSink = new ByteSink(0);
                        try {
                            shifted.writeTo(shiftedSink);
                            shiftedBytes = shiftedSink.toByteArray();
                        } finally {
                            shiftedSink.close();
                        }
                    } finally {
                        shifted.release();
                    }
                } finally {
                    spreadImage.release();
                }
                // Inverted blend, so the alpha becomes min(coloured, 255 minus shifted). Colour
                // stays only where the shifted silhouette does not cover the shape, along the
                // edges the offset uncovers.
                result = ImageOps.toShape(renderContext, blendDarken(true, colored, shiftedBytes));
            } finally {
                coloredImage.release();
            }
            return result;
        }

        // Vector path: the outline paths are later clipped to their positions moved back by the
        // inverse offset.
        ArrayList list = new OutlineBuilder(outline).build(shape, false);
        Transform translation = new Transform();
        translation.setTranslate((float) outline.offsetX.valueAt(0), (float) outline.offsetY.valueAt(0));
        Bounds shapeBounds = boundsCalculator().measure(shape);
        // The area covers both the shape and its offset copy. In mode 2 it grows by the blur on
        // every side, so a 100x50 area at (0,0) with blur 5 becomes 110x60 at (-5,-5).
        Bounds area = Bounds.union(shapeBounds, translation.mapBounds(shapeBounds));
        if (renderContext.mode() == 2) {
            float blurSize = (float) shadow.blur;
            float left = area.x - blurSize;
            float top = area.y - blurSize;
            float width = area.width;
            float grow = blurSize * 2.0F;
            float height = area.height + grow;
            area = new Bounds(left, top, width + grow, height);
        }

        int alpha = color.alpha();
        RgbColor opaque = new RgbColor(255, color);
        ShapeGroup group = new ShapeGroup();
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            PathShape path = (PathShape) o;
            Transform inverse = translation.inverted();
            // The clip is the outline moved back by the inverse offset, confining each blurred
            // shadow to that region.
            Path clip = new Path(0);
            Path pathData = path.path;
            for (int j = 0; j < pathData.subPaths.size(); j++) {
                SubPath subPath = ((SubPath) pathData.subPaths.get(j)).copy();
                subPath.transform(inverse);
                Utils.add(clip.subPaths, subPath);
            }
            // The area rectangle is added as one more subpath of the same path. fillRule 0 decides
            // how it combines with the outline subpaths when filled.
            SubPath areaPath = SubPath.fromRect(area);
            Utils.add(pathData.subPaths, areaPath);
            pathData.fillRule = 0;
            ShapeGroup shadowShape;
            // Mode 0 turns the path into an outlined image. Other modes fill it opaque and blur it
            // through a nested mode 6 renderer.
            if (renderContext.mode() == 0) {
                shadowShape = ImageOps.outlinePath(path, shadow.blur, opaque, renderContext.resolution, true, (DocumentSource) host.document);
            } else {
                path.fill = new SolidPaint(opaque);
                ShapeGroup holder = new ShapeGroup();
                path.parent = holder;
                Utils.add(holder.children, path);
                BlurParams blurParams = new BlurParams();
                double radius = toPixels(shadow.blur);
                blurParams.settings.radius = radius;
                // Uses the same constructor form as the opaque copy, with 1 in place of 255.
                RgbColor blurColor = new RgbColor(1, opaque);
                blurParams.settings.color = blurColor;
                shadowShape = new EffectRenderer(blurParams, renderContext, 6).apply(holder);
            }
            ShapeGroup clipped = new ShapeGroup();
            // Each blurred shadow gets its own clipped group, so every outline is clipped by its
            // own shifted path.
            clipped.clip = clip;
            clipped.add(shadowShape);
            clipped.parent = group;
            Utils.add(group.children, clipped);
        }

        // The colour's alpha is applied once over the whole group, and only when it is not already
        // 255.
        result = alpha == 255 ? group : ImageOps.withAlpha(group, alpha, renderContext.resolution, (DocumentSource) host.document);
        return result;
    }

    /**
     * Rasterize mode dilates the rendered shapes by the radius and colours them. Otherwise, a zero
     * radius returns the shape itself, and a nonzero radius strokes outlines and, unless
     * outlineMode is 0, blurs them.
     */
    private ShapeGroup glow(ShapeGroup shape) throws Throwable {
        RenderContext renderContext = (RenderContext) this.context;
        boolean rasterize = renderContext.rasterize;
        GlowParams glow = (GlowParams) this.params;
        ShapeGroup result;
        if (rasterize) {
            RgbColor color = glow.color.resolve(((EffectHost) renderContext.host).theme(), null);
            PrintSettings settings = ((DocumentSource) ((EffectHost) renderContext.host).document).settings();
            Bounds clip = clipBounds();
            byte[] bytes = Rasterizer.renderBytes(shape, 96.0F, RgbColor.TRANSPARENT, renderContext.resolution, new ShapeRenderer(settings), clip);
            // The glow radius is converted to device pixels before dilating.
            int radius = toPixels(glow.radius);
            // Glow rasterizes with dilate applied to the rendered image, then colors the result.
            result = ImageOps.toShape(renderContext, ImageOps.colorize(ImageOps.dilate(isRasterMode(), radius, bytes), color));
        } else {
            result = shape;
            EffectHost host = (EffectHost) renderContext.host;
            if (!MathUtil.isZero(glow.radius)) {
                // The host's outline mode steers the vector path. Mode 2 forces an opaque stroke
                // colour, mode 0 returns the raw stroked outlines, and any other value also blurs.
                int outlineMode = host.options().outlineMode;
                RgbColor color = glow.color.resolve(host.theme(), null);
                int alpha = color.alpha();
                RgbColor strokeColor = outlineMode == 2 ? new RgbColor(255, color) : color;
                double width = glow.radius;
                StrokeOutliner outliner = new StrokeOutliner(11);
                outliner.mode = 0;
                // The outliner collects its output into the empty group pushed on this stack, so
                // the push must happen before walk.
                ObjectStack stack = outliner.stack = new ObjectStack();
                outliner.width = width;
                outliner.color = strokeColor;
                outliner.mode = outlineMode;
                stack.push(new ShapeGroup());
                shape.walk(outliner);
                if (outlineMode == 0) {
                    result = outliner.result();
                } else {
                    // A colour that is not opaque is applied over the whole group first. The blur
                    // then uses half the glow radius, so a radius of 10 blurs by toPixels(5).
                    ShapeGroup outlined = alpha == 255
                            ? outliner.result()
                            : ImageOps.withAlpha(outliner.result(), alpha, 12700, (DocumentSource) host.document);
                    BlurParams blurParams = new BlurParams();
                    double radius = toPixels(glow.radius / 2.0);
                    blurParams.settings.radius = radius;
                    result = new EffectRenderer(blurParams, renderContext, 6).apply(outlined);
                }
            }
        }

        return result;
    }

    /**
     * Context mode 0, or bounds with a near-zero width or height, return the shape itself.
     * Otherwise the shape is rendered at 96 dpi, blurred with the BlurParams settings, and placed
     * as one image centred on the original bounds.
     */
    private ShapeGroup blur(ShapeGroup shape) throws Throwable {
        RenderContext renderContext = (RenderContext) this.context;
        ShapeGroup result;
        if (renderContext.mode() != 0) {
            Bounds bounds = boundsCalculator().measure(shape);
            if (!MathUtil.isNearZero(bounds.width) && !MathUtil.isNearZero(bounds.height)) {
                EffectHost host = (EffectHost) renderContext.host;
                PrintSettings settings = ((DocumentSource) host.document).settings();
                Bounds clip = clipBounds();
                byte[] bytes = Rasterizer.renderBytes(shape, 96.0F, RgbColor.TRANSPARENT, renderContext.resolution, new ShapeRenderer(settings), clip);
                Image image = new Image(bytes, null);
                byte[] blurred;
                try {
                    ImageEditor editor = new ImageEditor(image);
                    EffectFilters.create(((BlurParams) this.params).settings, host.theme()).apply(editor, 6, null);
                    blurred = editor.encode();
                } finally {
                    image.release();
                }
                ImageInfo info = ImageInfoReader.read(blurred);
                // Dividing by 1/resolution multiplies the pixel size by the resolution, so a 120
                // pixel wide image at resolution 2 gives a width of 240.
                long size = Sizes.pack((float) info.width() / (1.0F / renderContext.resolution), (float) info.height() / (1.0F / renderContext.resolution));
                // Keep the blurred image centered on the original bounds
                float x = bounds.x - (Float.intBitsToFloat((int) size) - bounds.width) / 2.0F;
                // Same centring as x: an image 240 tall on bounds 200 tall at y 50 starts at 50 -
                // 20 = 30, so the growth from blurring spreads evenly on both sides.
                float y = bounds.y - (Sizes.height(size) - bounds.height) / 2.0F;
                result = new ShapeGroup();
                long position = Points.pack(x, y);
                Shape imageShape = new ImageShape(position, size, blurred, null);
                imageShape.parent = result;
                Utils.add(result.children, imageShape);
                return result;
            }
        }

        result = shape;
        return result;
    }

    /**
     * Builds the soft-edge mask. It outlines the shapes at the radius size, renders them at the
     * given dpi over the background colour, flattens them, and expands by the radius converted to
     * pixels at that dpi.
     */
    public byte[] renderToPng(ShapeGroup textShape, float dpi) {
        SoftEdgeParams softEdge = (SoftEdgeParams) this.params;
        float radius = (float) softEdge.radius;
        TextOutliner outliner = new TextOutliner(11);
        (outliner.stack = new ObjectStack()).push(new ShapeGroup());
        outliner.size = radius;
        textShape.walk(outliner);
        // The outliner leaves its collected group on top of the stack that was seeded with an
        // empty group before the walk.
        ShapeGroup outlined = (ShapeGroup) outliner.stack.peek();

        // The radius is scaled by dpi/96, so radius 4 at 48 dpi gives toPixels(2). If that is 2 or
        // less at any dpi other than 96, rendering falls back to 96 dpi and the unscaled radius,
        // giving toPixels(4).
        int pixels = toPixels(softEdge.radius * (dpi / 96.0F));
        if (pixels <= 2 && !MathUtil.approxEquals(dpi, 96.0F, 1.0E-10F)) {
            pixels = toPixels(softEdge.radius);
            dpi = 96.0F;
        }

        RgbColor background = RgbColor.BACKGROUND;
        RenderContext renderContext = (RenderContext) this.context;
        int resolution = renderContext.resolution;
        PrintSettings settings = ((DocumentSource) ((EffectHost) renderContext.host).document).settings();
        Bounds clip = clipBounds();
        byte[] bytes = Rasterizer.renderBytes(outlined, dpi, background, resolution, new ShapeRenderer(settings), clip);
        Image image = new Image(bytes, null);
        try {
            // Flattened onto the background colour before expanding, so expand works on an image
            // with that background behind the shapes.
            image.applyOp(new FlattenOp(0, background));
            ImageEditor editor = new ImageEditor(image);
            // Expands by the computed pixel count using a colour built with 1 as its first
            // argument over white.
            editor.expand(pixels, true, new RgbColor(1, 255, 255, 255));
            return editor.encode();
        } finally {
            image.release();
        }
    }

    /**
     * Lightens the preset colour by adding 102 to each channel and capping at 255. For example,
     * (200, 50, 0) becomes (255, 152, 102), stored as fractions 1.0, about 0.596 and 0.4.
     */
    public CustomColor lighterColor() {
        PresetShadowParams presetParams = (PresetShadowParams) this.params;
        RgbColor color = presetParams.color.resolve(((EffectHost) ((RenderContext) context).host).theme(), null);
        int red = Math.min(255, color.red() + 102);
        int green = Math.min(255, color.green() + 102);
        int blue = Math.min(255, color.blue() + 102);
        CustomColor lighter = new CustomColor();
        lighter.red = red / 255.0;
        lighter.green = green / 255.0;
        lighter.blue = blue / 255.0;

        // The preset colour's stops are added to the lighter colour's own list in the same order.
        ArrayList list = presetParams.color.stops();
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            Stop stop = (Stop) o;
            Utils.add(lighter.stops(), stop);
        }

        return lighter;
    }

    /**
     * The cast to T is unchecked and erased, so any throwable, checked or not, is rethrown
     * unwrapped. The RuntimeException return type lets call sites write throw sneakyThrow(thrown)
     * to end the branch.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
