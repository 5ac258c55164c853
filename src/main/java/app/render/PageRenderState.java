/*
 * Builds, in the constructor, all derived geometry for one PdfPage: a ShadingState holding packed
 * sizes and two transforms (transform and innerTransform), and a PathData outline chosen by the
 * page's shape type; both are then handed with the page to a new Drawer. Stroke paint, fill
 * shader, the ShadingPattern combining them and the clip path are built lazily on first request
 * and cached in public fields. getClipPath calls getRenderNode, which calls getStrokePaint and
 * getShader, so the first clip request builds the whole chain and adds the pattern to renderNode.
 * Many sizes and points are packed into longs, with x or width read from the low 32 bits.
 */
package app.render;

import pdf.Bounds;
import pdf.BitUtil;
import pdf.GeometryPath;
import pdf.GlyphRotator;
import pdf.ImageReader;
import pdf.ImageSource;
import pdf.Layer;
import pdf.LinearGradientBrush;
import pdf.MapUtil;
import pdf.MathUtil;
import pdf.Matrix;
import pdf.PackedSize;
import pdf.Paint;
import pdf.ShadingBrush;
import pdf.ShadingPattern;
import pdf.Shape2;
import pdf.SizeUtil;
import pdf.TileBrush;
import rtf.Drawer;

/**
 * PageRenderState — holds the complete render state for one page.
 */
public final class PageRenderState {

    // ── Offset ────────────────────────────────────────────────────────────────
    public long offset = 0L;

    // ── Source state ──────────────────────────────────────────────────────────
    public final RenderSource source;

    // ── Cached beans ──────────────────────────────────────────────────────────
    public final PdfPage    page;

    // ── Layout ────────────────────────────────────────────────────────────────
    public final ShadingState layout;

    // ── Render path ───────────────────────────────────────────────────────────
    public Layer renderNode;

    // ── Path geometry ─────────────────────────────────────────────────────────
    public final PathData drawState;

    // ── Drawer ────────────────────────────────────────────────────────────────
    public Drawer drawer;

    // ── Clip ──────────────────────────────────────────────────────────────────
    public GeometryPath clipPath;

    // ── Lazy render slots ─────────────────────────────────────────────────────
    public ShadingPattern strokeFill;
    /**
     * Null both before first use and for a page without stroke, so for strokeless pages
     * getStrokePaint repeats its check on every call.
     */
    public ShadingBrush strokePaint;
    /**
     * Cached fill paint; a null or TileBrush value is rebuilt on the next getShader call, any
     * other value is returned as is.
     */
    public Paint shader;
    /** Cached stroke width, computed on first use. */
    public Float rotation;

    // ── Dirty flag ────────────────────────────────────────────────────────────
    public boolean dirty;

    // ── Fill style (null = none) ──────────────────────────────────────────────
    public Shape2      fillStyle;

    /**
     * Read by getShader for image fills: when true, the image is bound through
     * ShadingFactory.bindImage instead of being scaled to the transformed crop bounds.
     */
    public boolean flipped;

    // ── Page style snapshot ───────────────────────────────────────────────────
    public OverflowFlags pageStyle;

    /**
     * Builds the layout and path geometry for the source's node.
     *
     * @param source render source holding the node
     * @param params camera state
     */
    public PageRenderState(
            RenderSource source,
            RenderParams         params) {

        // The node must be a PdfPage; the cast throws ClassCastException otherwise.
        this.source  = source;
        PdfElement node = source.node;
        this.page  = (PdfPage) node;
        // A non-empty source.flags overrides both the node's size and the crop size from its
        // style, with source.box() supplying the crop size in that case.
        long size = node.getSize();
        long cropSize = source.node.getStyle().getValue();
        if (!PackedSize.isEmpty(source.flags)) {
            size = source.flags;
            cropSize = source.box();
        }

        ShadingState state = new ShadingState();
        // The packed size fields start at 0 and are filled in as each value is derived below.
        state.sourceSize = 0L;
        state.anchorOffset = 0L;
        state.displaySize = 0L;
        state.scaledSize = 0L;
        state.page = page;
        long baseSize;
        // An empty size falls back to the page's own size; baseSize drives every ratio below,
        // while data.size later keeps the raw, possibly empty, size.
        if (PackedSize.isEmpty(size)) {
            baseSize = page.getSize();
        } else {
            baseSize = size;
        }
        state.sourceSize = baseSize;
        Matrix paramsTransform = params.transform;
        // computeScale returns both zoom factors in one long: the low 32 bits are read as the
        // float scaleX and getHeight reads scaleY.
        long scale = ShadingState.computeScale(page, params.zoomX, params.zoomY);
        float scaleX = state.scaleX = Float.intBitsToFloat((int) scale);
        float scaleY = state.scaleY = PackedSize.getHeight(scale);
        float angle = params.angle;
        state.angle = angle;
        state.fitAxis = 0;
        state.fitExtra = 0.0F;
        state.transform = null;
        // A non-zero limit on either axis turns on the aspect-preserving fit and, later, the
        // per-point overflow check and separate crop grid stops.
        int limitX = state.limitX = page.getLimitX();
        int limitY = page.getLimitY();
        state.limitY = limitY;

        // Properties 1984/1985 shrink the inner size by the outline on each axis.
        long innerSize;
        // Insets need both a border and at least one of the two properties; a property that is
        // present but 0 adds nothing on its axis.
        if ((page.properties.get(1984) != null || page.properties.get(1985) != null) && page.hasBorder()) {
            Bounds outline = OutlineUtils.getBounds(OutlineUtils.getOutline(page, false));
            float insetX = page.properties.get(1984) != null && ((Integer) page.properties.get(1984)).intValue() != 0
                    ? outline.width : 0.0F;
            float insetY;
            if (page.properties.get(1985) != null && ((Integer) page.properties.get(1985)).intValue() != 0) {
                insetY = outline.height;
            } else {
                insetY = 0.0F;
            }
            // With no inset on either axis the inner size reuses baseSize instead of repacking it.
            if (insetX != 0.0F || insetY != 0.0F) {
                innerSize = PackedSize.pack(Float.intBitsToFloat((int) baseSize) - insetX,
                        PackedSize.getHeight(baseSize) - insetY);
            } else {
                innerSize = baseSize;
            }
        } else {
            innerSize = baseSize;
        }

        int offsetX = page.getOffsetX();
        int offsetY = page.getOffsetY();
        // Crop width and height are integers; ratios compare the base size to them, e.g. base
        // width 200 over crop width 100 gives ratioX 2, and the centre sits at half the crop.
        int width = (int) page.getCropSize();
        int height = page.getCropHeight();
        float widthF = width;
        float centerX = widthF * 0.5F;
        float heightF = height;
        float centerY = heightF * 0.5F;
        int baseWidthBits = (int) baseSize;
        float ratioX = Float.intBitsToFloat(baseWidthBits) / widthF;
        float ratioY = PackedSize.getHeight(baseSize) / heightF;
        float pageRotation = (float) page.getRotation();
        float innerRatioX = Float.intBitsToFloat((int) innerSize) / widthF;
        float innerRatioY = PackedSize.getHeight(innerSize) / heightF;
        if (limitX != 0 || limitY != 0) {
            // Keep the aspect ratio: pad the longer axis and use one ratio for both.
            if (ratioX > ratioY) {
                // Example: ratioX 2, ratioY 1 gives fitExtra (2/1 − 1) × width, one extra crop
                // width, and centerX moves right by half of it; fitAxis 1 marks x as the padded
                // axis.
                state.fitAxis = 1;
                centerX = (state.fitExtra = (ratioX / ratioY - 1.0F) * widthF) * 0.5F + centerX;
            } else {
                // Equal ratios also land here, giving fitAxis 2 and fitExtra 0, so centerY does
                // not move.
                state.fitAxis = 2;
                centerY = (state.fitExtra = (ratioY / ratioX - 1.0F) * heightF) * 0.5F + centerY;
            }
            // Outer and inner ratios all take the smaller value, so on a limited page the outline
            // inset no longer changes the inner scale.
            ratioX = Math.min(ratioX, ratioY);
            ratioY = ratioX;
            innerRatioX = ratioY;
            innerRatioY = innerRatioX;
        }

        (state.transform = new Matrix()).translate(-offsetX, -offsetY, 1);
        state.transform.translate(-centerX, -centerY, 1);
        // The stroke shrink needs the matching property set; e.g. a stroke width of 4 on a base
        // width of 200 gives 0.02, so x is scaled by 0.98. It is applied before the copy, so both
        // transforms get it.
        if (page.hasStroke() && page.getStroke() != null) {
            double strokeWidth = page.getStroke().getWidth();
            float shrinkX;
            if (page.properties.get(1984) != null && ((Integer) page.properties.get(1984)).intValue() != 0) {
                shrinkX = (float) MathUtil.round(strokeWidth / Float.intBitsToFloat(baseWidthBits), 2);
            } else {
                shrinkX = 0.0F;
            }
            float shrinkY;
            if (page.properties.get(1985) != null && ((Integer) page.properties.get(1985)).intValue() != 0) {
                shrinkY = (float) MathUtil.round(strokeWidth / PackedSize.getHeight(baseSize), 2);
            } else {
                shrinkY = 0.0F;
            }
            if (shrinkX != 0.0F || shrinkY != 0.0F) {
                state.transform.scale(1.0F - shrinkX, 1.0F - shrinkY, 1);
            }
        }

        float scaledRatioX = ratioX * scaleX;
        float scaledRatioY = ratioY * scaleY;
        float innerScaleX = innerRatioX * scaleX;
        float innerScaleY = innerRatioY * scaleY;
        // The copy shares the centring and stroke shrink, then the two diverge: transform uses the
        // outer ratios, innerTransform the inner ones.
        state.innerTransform = state.transform.copy();
        state.transform.scale(scaledRatioX, scaledRatioY, 1);
        state.innerTransform.scale(innerScaleX, innerScaleY, 1);
        // transform takes the page rotation now and the params angle after mirroring, while
        // innerTransform takes the combined normalized angle in one step.
        state.transform.rotate(pageRotation, 1);
        state.innerTransform.rotate(ShadingState.normalizeAngle(pageRotation + angle), 1);
        ShadingState.applyMirror(page.getMirror(), state.transform);
        ShadingState.applyMirror(page.getMirror(), state.innerTransform);
        state.transform.rotate(angle, 1);
        // Only transform receives the parent transform; a parent that is not a PdfElement is
        // passed as null.
        PdfNode parent = page.getParent();
        ShadingState.applyParentTransform(parent instanceof PdfElement ? (PdfElement) parent : null, state.transform);
        // Each transform adds back the crop centre multiplied by its own scale factors.
        state.transform.translate(scaledRatioX * centerX, scaledRatioY * centerY, 1);
        state.innerTransform.translate(innerScaleX * centerX, innerScaleY * centerY, 1);

        // The outline is fetched again here regardless of the earlier inset branch.
        Bounds outline = OutlineUtils.getBounds(OutlineUtils.getOutline(page, false));
        float outlineX;
        float shiftX;
        // A negative outline origin on an enabled axis shifts innerTransform back by its
        // magnitude, e.g. outline.x of −3 gives shiftX 3; a zero or positive origin gives no
        // shift.
        if (page.properties.get(1984) != null && ((Integer) page.properties.get(1984)).intValue() != 0
                && (outlineX = outline.x) < 0.0F) {
            shiftX = -outlineX;
        } else {
            shiftX = 0.0F;
        }
        float outlineY;
        float shiftY;
        if (page.properties.get(1985) != null && ((Integer) page.properties.get(1985)).intValue() != 0
                && (outlineY = outline.y) < 0.0F) {
            shiftY = -outlineY;
        } else {
            shiftY = 0.0F;
        }
        state.innerTransform.translate(shiftX, shiftY, 1);

        // Offset between the center mapped by the page transform and by the layout transform.
        long[] center = {MapUtil.pack(centerX, centerY)};
        // pageTransform is a simpler chain: offset, raw ratio scale, page position unless
        // anchored, then the params transform.
        Matrix pageTransform = new Matrix();
        pageTransform.translate(-(float) offsetX, -(float) offsetY, 1);
        pageTransform.scale(ratioX, ratioY, 1);
        // Anchored pages skip their own x/y position, so only unanchored pages move the reference
        // centre.
        if (!page.isAnchored()) {
            pageTransform.translate((float) page.getX(), (float) page.getY(), 1);
        }
        pageTransform.concat(1, paramsTransform);
        pageTransform.mapPoints(center, 1);
        long[] transformedCenter = {MapUtil.pack(centerX, centerY)};
        state.transform.mapPoints(transformedCenter, 1);
        // Example: a centre mapped to (50, 40) by pageTransform and to (45, 40) by the layout
        // transform gives an anchorOffset of (5, 0).
        state.anchorOffset = MapUtil.pack(
                Float.intBitsToFloat((int) center[0]) - Float.intBitsToFloat((int) transformedCenter[0]),
                MapUtil.getY(center[0]) - MapUtil.getY(transformedCenter[0]));
        // scaledSize is the base size times zoom, e.g. 200×100 at zoom 1.5 gives 300×150.
        state.scaledSize = PackedSize.pack(Float.intBitsToFloat(baseWidthBits) * scaleX,
                PackedSize.getHeight(baseSize) * scaleY);
        float displayWidth = (int) page.getCropSize();
        float displayHeight = page.getCropHeight();
        // Without limits the display size is the crop size; with limits each axis of scaledSize is
        // divided by the matching axis of the fit size.
        if (limitX != 0 || limitY != 0) {
            long fitSize = state.getFitSize();
            long scaledSize = state.scaledSize;
            displayWidth = Float.intBitsToFloat((int) scaledSize) / Float.intBitsToFloat((int) fitSize);
            displayHeight = PackedSize.getHeight(scaledSize) / MapUtil.getY(fitSize);
        }
        state.displaySize = PackedSize.pack(displayWidth, displayHeight);

        this.layout = state;

        this.renderNode = new Layer();
        // Grid stops come from the display size; the crop-based stops are computed separately only
        // on a limited page, otherwise the same array is reused.
        int[] stops = Drawing.computeGridStops(page, layout.displaySize);
        int[] cropStops = page.getLimitX() == 0 && page.getLimitY() == 0
                ? stops
                : Drawing.computeGridStops(page, SizeUtil.toFloatSize(page.getCropSize()));
        // Guides resolve the property 325 control points against the display stops and feed the
        // path points of shape types 20 and custom shapes.
        long[] guides = Drawing.resolveGuides((ControlPoint[]) page.getProperty(325), stops);

        var data = new PathData();
        data.bounds = Bounds.EMPTY;
        data.size = size;
        // cropSize here is the style value or source.box(), not page.getCropSize(), which the
        // shape builders below read instead.
        data.cropSize = cropSize;

        // ── keepout zones ─────────────────────────────────────────────────────
        OverflowFlags[] overflow;
        ControlPoint[] points;
        // Each control point is checked per axis against the page limits.
        if ((page.getLimitX() != 0 || page.getLimitY() != 0)
                && (points = (ControlPoint[]) page.getProperty(325)).length != 0) {
            overflow = new OverflowFlags[points.length];
            int maxX = page.getLimitX();
            int maxY = page.getLimitY();
            for (int index = 0; index < points.length; index++) {
                ControlPoint point = points[index];
                Coordinate x = point.x;
                // An axis overflows only for an absolute coordinate above its limit, e.g. limit
                // 100 and absolute x 120 is true while x 100 is false; relative coordinates never
                // overflow.
                boolean overflowX = !x.relative && x.value > maxX;
                Coordinate y = point.y;
                boolean overflowY = !y.relative && y.value > maxY;
                overflow[index] = new OverflowFlags(overflowX, overflowY);
            }
        } else {
            // Without limits or without control points there is no overflow array.
            overflow = null;
        }
        data.overflow = overflow;
        // Content bounds use the crop-based stops and replace Bounds.EMPTY; the ellipse case
        // overwrites them again.
        data.bounds = Drawing.computeContentBounds(page, cropStops);

        // Type 1 uses the default path, 2 a rectangle with cut corners, 3 an ellipse, 20 a
        // two-point line, and every other type a default or property-driven path.
        switch (page.getShapeType()) {
            case 1 -> Drawing.initDefaultPath(page.getCropSize(), data);
            case 2 -> {
                // Rectangle with cut corners.
                long crop = page.getCropSize();
                int cornerY = page.getCornerSize(1);
                // A corner size of 0 or less falls back to the plain default path.
                if (cornerY <= 0) {
                    Drawing.initDefaultPath(page.getCropSize(), data);
                } else {
                    long dataSize = data.size;
                    int sizeWidthBits = (int) dataSize;
                    int cornerX;
                    // Corner lengths follow the shape proportions: size 200×100 with corner 20
                    // gives cornerX 10 and cornerY 20; size 100×200 gives cornerX 20 and cornerY
                    // 10; a square gives 20 on both.
                    if (Float.intBitsToFloat(sizeWidthBits) > PackedSize.getHeight(dataSize)) {
                        cornerX = (int) (PackedSize.getHeight(dataSize) / Float.intBitsToFloat(sizeWidthBits) * cornerY);
                    } else {
                        int scaledCorner = (int) (Float.intBitsToFloat(sizeWidthBits) / PackedSize.getHeight(dataSize) * cornerY);
                        cornerX = cornerY;
                        cornerY = scaledCorner;
                    }
                    PathCommand[] commands = new PathCommand[10];
                    data.commands = commands;
                    // Eight points in order: (0,cy), (cx,0), (w−cx,0), (w,cy), (w,h−cy), (w−cx,h),
                    // (cx,h), (0,h−cy), where w and h are the integer crop width and height from
                    // the low and high 32 bits.
                    long[] cornerPoints = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};
                    data.points = cornerPoints;
                    // Command 0 starts at the first point; commands 1 to 7 alternate between types
                    // 168/167 and 0, each taking the next point.
                    commands[0] = new PathCommand(2, 0);
                    float cy = cornerY;
                    cornerPoints[0] = MapUtil.pack(0.0F, cy);
                    commands[1] = new PathCommand(168, 1);
                    float cx = cornerX;
                    cornerPoints[1] = MapUtil.pack(cx, 0.0F);
                    commands[2] = new PathCommand(0, 1);
                    int cropWidth = (int) crop;
                    float right = cropWidth - cornerX;
                    cornerPoints[2] = MapUtil.pack(right, 0.0F);
                    commands[3] = new PathCommand(167, 1);
                    float fullWidth = cropWidth;
                    cornerPoints[3] = MapUtil.pack(fullWidth, cy);
                    commands[4] = new PathCommand(0, 1);
                    int cropHeight = (int) (crop >>> 32);
                    float bottom = cropHeight - cornerY;
                    cornerPoints[4] = MapUtil.pack(fullWidth, bottom);
                    commands[5] = new PathCommand(168, 1);
                    float fullHeight = cropHeight;
                    cornerPoints[5] = MapUtil.pack(right, fullHeight);
                    commands[6] = new PathCommand(0, 1);
                    cornerPoints[6] = MapUtil.pack(cx, fullHeight);
                    commands[7] = new PathCommand(167, 1);
                    cornerPoints[7] = MapUtil.pack(0.0F, bottom);
                    // The last two commands take no new points beyond the eight already stored.
                    commands[8] = new PathCommand(3, 1);
                    commands[9] = new PathCommand(4, 0);
                }
            }
            case 3 -> {
                long crop = page.getCropSize();
                PathCommand[] commands = new PathCommand[2];
                data.commands = commands;
                commands[0] = new PathCommand(162, 3);
                long[] arcPoints = {0L, 0L, 0L};
                data.points = arcPoints;
                float cropWidth = (int) crop;
                float radiusX = cropWidth * 0.5F;
                float cropHeight = (int) (crop >>> 32);
                float radiusY = cropHeight * 0.5F;
                // The first two points are both the crop half-extents; for a 200×100 crop that is
                // (100, 50).
                arcPoints[0] = MapUtil.pack(radiusX, radiusY);
                arcPoints[1] = MapUtil.pack(radiusX, radiusY);
                arcPoints[2] = MapUtil.pack(0.0F, -2.359296E07F);
                commands[1] = new PathCommand(3, 0);
                // Points where the diagonal crosses the ellipse.
                float slope = cropHeight / cropWidth;
                float radiusYSquared = radiusY * radiusY;
                float radiusXSquared = radiusX * radiusX;
                // Intersection of the line through the centre with slope h/w and the ellipse: for
                // a 200×100 crop, a=100, b=50, slope 0.5 gives dx = √(10000·2500 / (0.25·10000 +
                // 2500)) = √5000 ≈ 70.71.
                float dx = (float) Math.sqrt(radiusXSquared * radiusYSquared
                        / (slope * slope * radiusXSquared + radiusYSquared));
                float negativeDx = -dx;
                // For that crop, start ≈ (29.29, 14.64) and end ≈ (170.71, 85.36), so the bounds
                // become a rectangle of about 141.42×70.71 inside the ellipse.
                long start = MapUtil.pack(negativeDx + radiusX, slope * negativeDx + radiusY);
                long end = MapUtil.pack(dx + radiusX, slope * dx + radiusY);
                long extent = PackedSize.pack(Float.intBitsToFloat((int) end) - Float.intBitsToFloat((int) start),
                        MapUtil.getY(end) - MapUtil.getY(start));
                data.bounds = new Bounds(start, extent);
            }
            case 20 -> {
                long crop = page.getCropSize();
                PathCommand[] commands = new PathCommand[2];
                data.commands = commands;
                commands[0] = new PathCommand(2, 0);
                commands[1] = new PathCommand(0, 1);
                // With at least two guides they become the line points; otherwise the line runs
                // from (0,0) to the far corner of the crop.
                if (guides != null && guides.length > 1) {
                    data.points = guides;
                } else {
                    long[] empty  = {0L, 0L};
                    data.points = empty;
                    empty[1]    = MapUtil.pack((int) crop, (int) (crop >>> 32));
                }
            }
            default -> {
                // Only type 0 with no stored commands and a non-empty page size gets the default
                // path; any other case takes commands from property 326 and points from the
                // guides, either of which may be null.
                if (page.getShapeType() == 0 && (PathCommand[]) page.getProperty(326) == null
                        && !PackedSize.isEmpty(page.getSize())) {
                    Drawing.initDefaultPath(page.getCropSize(), data);
                } else {
                    data.commands = (PathCommand[]) page.getProperty(326);
                    data.points = guides;
                }
            }
        }

        this.drawState = data;
        // The drawer is built last, after layout and drawState are both assigned.
        this.drawer      = new Drawer(this.page, this.layout, this.drawState);
    }

    // ── Clip path ─────────────────────────────────────────────────────────────

    public final GeometryPath getClipPath() {
        // Built once and kept until reset; the outline comes from the shape path of the pattern,
        // which is created first if needed.
        if (clipPath == null) {
            clipPath = new GeometryPath(0);
            clipPath.closed = false;
            GlyphRotator.appendOutline(getRenderNode().shape.path, clipPath);
        }
        return clipPath;
    }

    public final ShadingPattern getRenderNode() {
        // On first call the pattern gets its stroke and fill and is added to renderNode once;
        // later calls return the same object.
        if (strokeFill == null) {
            // strokeFill is assigned before getShader runs, so the tile branch in getShader can
            // read strokeFill.shape.
            strokeFill          = new ShadingPattern();
            strokeFill.stroke = getStrokePaint();
            strokeFill.fill       = getShader();
            renderNode.add(strokeFill);
        }
        return strokeFill;
    }

    public final ShadingBrush getStrokePaint() {
        if (strokePaint == null) {
            var page = this.page;
            // No stroke leaves the field null, so the pattern gets a null stroke.
            if (!page.hasStroke()) {
                this.strokePaint = null;
            } else {
                Stroke stroke = page.getStroke();
                // The width is taken once from the source and clamped to at least 0.14, e.g. 0.05
                // becomes 0.14, and later calls reuse it.
                if (rotation == null) {
                    rotation = (float) Math.max(source.strokeWidth, 0.14);
                }
                float lw = rotation;
                int paintType = ((PdfPage) stroke.owner).getStrokeStyle().getPaintType();
                PdfPage owner = (PdfPage) stroke.owner;

                // Paint type 1 is an image paint, 2 and 3 an ImageSource of the stroke image, and
                // any other type a solid radial gradient of the stroke colour.
                ShadingBrush pp = switch (paintType) {
                    case 1 -> new ShadingBrush(ShadingFactory.imagePaint(
                            owner.getStrokeStyle().getImage(), stroke.getColor(),
                            owner.getStrokeStyle().getImageMode(),
                            (float) (1.0 - (1.0 - ((PdfPage) stroke.owner).getStrokeStyle().getAlpha()))));
                    case 2, 3 -> new ShadingBrush(new ImageSource(owner.getStrokeStyle().getImage(), 0));
                    default -> new ShadingBrush(ShadingFactory.radialGradient(
                            stroke.getColor(), 1.0 - (1.0 - ((PdfPage) stroke.owner).getStrokeStyle().getAlpha())));
                };
                // Alignment codes 0 and 1 swap and 2 stays the same; any other value throws
                // IllegalArgumentException.
                pp.alignment = switch (owner.getStrokeStyle().getAlignment()) {
                    case 0 -> 1;
                    case 1 -> 0;
                    case 2 -> 2;
                    default -> throw new IllegalArgumentException();
                };
                pp.width = lw;
                // Compound stops split the width into bands; e.g. type 2 gives bands at 0–0.6 and
                // 0.8–1, and the default a single 0–1 band.
                pp.compoundStops = switch (owner.getStrokeStyle().getCompoundType()) {
                    case 1 -> new float[]{0.0F, 0.33333334F, 0.6666667F, 1.0F};
                    case 2 -> new float[]{0.0F, 0.6F, 0.8F, 1.0F};
                    case 3 -> new float[]{0.0F, 0.2F, 0.4F, 1.0F};
                    case 4 -> new float[]{0.0F, 0.16666667F, 0.33333334F, 0.6666667F, 0.8333333F, 1.0F};
                    default -> new float[]{0.0F, 1.0F};
                };
                // Codes 0–4 pick preset dash styles, 5–10 explicit on/off lengths, and unknown
                // codes fall back to style 0.
                switch (((PdfPage) stroke.owner).getStrokeStyle().getDashStyle()) {
                    case 0  -> pp.setDashStyle(0);
                    case 1  -> pp.setDashStyle(1);
                    case 2  -> pp.setDashStyle(2);
                    case 3  -> pp.setDashStyle(3);
                    case 4  -> pp.setDashStyle(4);
                    case 5  -> pp.setDashPattern(new float[]{1f, 3f});
                    case 6  -> pp.setDashPattern(new float[]{4f, 3f});
                    case 7  -> pp.setDashPattern(new float[]{8f, 3f});
                    case 8  -> pp.setDashPattern(new float[]{4f, 3f, 1f, 3f});
                    case 9  -> pp.setDashPattern(new float[]{8f, 3f, 1f, 3f});
                    case 10 -> pp.setDashPattern(new float[]{8f, 3f, 1f, 3f, 1f, 3f});
                    default -> pp.setDashStyle(0);
                }
                // A line cap or line join value outside 0–2 throws in its switch.
                int cap = switch (((PdfPage) stroke.owner).getStrokeStyle().getLineCap()) {
                    // Cap codes reverse: 0 becomes 2, 1 stays 1 and 2 becomes 0.
                    case 0 -> 2;
                    case 1 -> 1;
                    case 2 -> 0;
                    default -> throw new IllegalArgumentException();
                };
                int join = switch (((PdfPage) stroke.owner).getStrokeStyle().getLineJoin()) {
                    // Join code 0 becomes 2 while codes 1 and 2 both become 0.
                    case 0 -> 2;
                    case 1, 2 -> 0;
                    default -> throw new IllegalArgumentException();
                };
                pp.join = join;
                pp.startCap = cap;
                pp.endCap = cap;
                this.strokePaint = pp;
            }
        }
        return this.strokePaint;
    }

    public final Paint getShader() {
        Paint current = this.shader;
        // A TileBrush is rebuilt on each call, as is a null result; any other paint is returned as
        // is.
        if (current == null || current instanceof TileBrush) {
            var     data   = page;
            Fill       fill   = data.getFill();
            boolean visible = fill.isVisible();
            Paint result = null;
            // A fill is only made for a visible fill, render mode 3, a shape type other than 20
            // and a page that does not skip fills; otherwise the shader is null.
            if (visible
                    && data.getRenderMode() == 3
                    && data.getShapeType() != 20
                    && !WidgetUtils.skipsFill(data)) {
                // Fill rotation is the page rotation only when the fill rotates with the shape,
                // otherwise 0.
                float fillRotation       = data.isFillRotated()
                        ? (float) data.getRotation() : 0.0f;
                long  box         = drawState.cropSize;
                boolean hasFlip      = flipped;
                var strokeFill = this.strokeFill;
                var ps = layout;
                PdfPage layoutPage = ps.page;
                ImageSource bp;

                switch (fill.getType()) {
                    case 1:
                        result = ShadingFactory.imagePaint(fill.getImage(), fill.getColor(), fill.getImageMode(),
                                (float) fill.getOpacity());
                        break;
                    case 2:
                        // Without an image, types 2 and 3 fall back to a solid radial gradient.
                        if (fill.getImage() == null) {
                            result = ShadingFactory.radialGradient(fill.getColor(), fill.getOpacity());
                            break;
                        }
                        bp = new ImageSource(fill.getImage(), 0);
                        result = bp;
                        bp.getTransform().rotate(fillRotation, 0);
                        if (hasFlip) {
                            ShadingFactory.bindImage(bp, null);
                        }
                        break;
                    case 3: {
                        if (fill.getImage() == null) {
                            result = ShadingFactory.radialGradient(fill.getColor(), fill.getOpacity());
                            break;
                        }
                        // Mode 0 is used when flipped, 4 otherwise; a flipped image is bound to
                        // the layout and returned without scaling.
                        bp = new ImageSource(fill.getImage(), hasFlip ? 0 : 4);
                        bp.opacity = (float) fill.getOpacity();
                        if (hasFlip) {
                            ShadingFactory.bindImage(bp, ps);
                            result = bp;
                            break;
                        }
                        long nativePx   = ImageReader.read(fill.getImage()).getPixelSize();
                        boolean fitCrop = fill.isUniformScale();

                        // The four corners of the layout page's crop rectangle are mapped through
                        // the layout before their bounding box is taken.
                        long[] crv = {
                                0L,
                                MapUtil.pack((int) layoutPage.getCropSize(), 0.0f),
                                MapUtil.pack((int) layoutPage.getCropSize(), layoutPage.getCropHeight()),
                                MapUtil.pack(0.0f, layoutPage.getCropHeight())
                        };
                        ps.transformPoints(crv, Drawing.overflowMode(layoutPage.getLimitX(), layoutPage.getLimitY(), crv));
                        // Canvas AABB of the transformed crop polygon.
                        Bounds crvBb = BitUtil.boundsOf(null, crv);
                        float tx = crvBb.x;
                        float ty = crvBb.y;
                        float grpW   = crvBb.width;
                        float grpH   = crvBb.height;

                        // A rotating fill measures the rotated source-size bounds instead of the
                        // transformed crop box.
                        if (layoutPage.isFillRotated()) {
                            long sourceSize = ps.sourceSize;
                            Bounds sc = layoutPage.getRotatedBounds(
                                    new Bounds(0.0f, 0.0f, Float.intBitsToFloat((int) sourceSize),
                                            PackedSize.getHeight(sourceSize)));
                            grpW = sc.width;
                            grpH = sc.height;
                        }

                        // Example: a 300×150 box with a 100×100 image gives splitX 3 and splitY
                        // 1.5; with uniform scaling both become the larger value, 3.
                        float splitX = grpW / (int) nativePx;
                        float splitY = grpH / (int) (nativePx >>> 32);
                        if (fitCrop) {
                            if (splitX > splitY) {
                                splitY = splitX;
                            } else {
                                splitX = splitY;
                            }
                        }

                        var fillXform = new Matrix();
                        fillXform.scale(splitX, splitY, 0);

                        double layoutAngle = ps.angle;
                        double subAngle = layoutPage.getRotation() + layoutAngle;
                        // For a rotating fill with a non-zero total angle the origin moves to the
                        // first transformed corner and the fill is rotated by that angle.
                        if (layoutPage.isFillRotated() && subAngle != 0.0) {
                            tx = Float.intBitsToFloat((int) crv[0]);
                            ty = MapUtil.getY(crv[0]);
                            fillXform.rotate((float) subAngle, 1);
                        }
                        fillXform.translate(tx, ty, 1);
                        result = bp;
                        bp.transform = fillXform;
                        break;
                    }
                    case 4:
                    case 7:
                    case 8:
                    case 10: {
                        Fill pageFill = layoutPage.getFill();
                        int widthBits = (int) box;
                        // A zero-width or zero-height box leaves the result null, so the shader is
                        // null and is tried again on the next call.
                        if (Float.intBitsToFloat(widthBits) != 0.0F && PackedSize.getHeight(box) != 0.0F) {
                            // A fill that uses a solid colour skips the gradient and returns a
                            // radial gradient of that colour.
                            if (ShadingFactory.usesSolidColor(pageFill)) {
                                result = ShadingFactory.radialGradient(pageFill.getColor(), pageFill.getOpacity());
                                break;
                            }
                            Bounds area = new Bounds(0.0F, 0.0F, Float.intBitsToFloat(widthBits), PackedSize.getHeight(box));
                            // Example: a fill angle of 0 gives a gradient angle of −90, and 45
                            // gives −135.
                            float gradientAngle = -(float) pageFill.getAngle() - 90.0F;
                            float shapeAngle = (float) layoutPage.getFillRotation();
                            Matrix gradientXform = new Matrix();
                            Bounds gradientBounds;
                            // A rotating fill applies the gradient rotation, adjusts it on the
                            // unrotated area and then adds the shape rotation; otherwise the area
                            // is rotated first and the adjustment uses the rotated area.
                            if (layoutPage.isFillRotated()) {
                                gradientXform.postRotate(BitUtil.center(area), gradientAngle);
                                gradientBounds = BitUtil.rotate(area, -gradientAngle);
                                ShadingFactory.adjustGradientTransform(gradientXform, gradientAngle, area);
                                gradientXform.postRotate(BitUtil.center(area), shapeAngle);
                            } else {
                                gradientXform.preRotate(BitUtil.center(area), gradientAngle);
                                Bounds rotatedArea = BitUtil.rotate(area, shapeAngle);
                                gradientBounds = BitUtil.rotate(rotatedArea, -gradientAngle);
                                ShadingFactory.adjustGradientTransform(gradientXform, gradientAngle, rotatedArea);
                            }
                            LinearGradientBrush gradient = new LinearGradientBrush(gradientBounds);
                            result = gradient;
                            gradient.transform = gradientXform;
                            // The scale is set after the rotations so it does not depend on them.
                            gradient.getTransform().setScale(1.00001F, 1.00001F);
                            gradient.mode = 1;
                            ShadingFactory.attachToPage(layoutPage, gradient);
                        }
                        break;
                    }
                    case 5:
                        result = ShadingFactory.createPatternFill(layoutPage, box);
                        break;
                    case 6:
                        // A tile needs a closed path without custom geometry; otherwise this case
                        // falls back to the pattern fill.
                        if (!layoutPage.isOpenPath() && !WidgetUtils.hasCustomGeometry(layoutPage)) {
                            long center = MapUtil.pack(Float.intBitsToFloat((int) box) * 0.5F,
                                    PackedSize.getHeight(box) * 0.5F);
                            Fill pageFill = layoutPage.getFill();
                            if (ShadingFactory.usesSolidColor(pageFill)) {
                                result = ShadingFactory.radialGradient(pageFill.getColor(), pageFill.getOpacity());
                                break;
                            }
                            // The tile uses the pattern's shape and the box centre, e.g. a 200×100
                            // box gives the centre (100, 50).
                            TileBrush tile = new TileBrush(strokeFill.shape, center);
                            ShadingFactory.attachToPage(layoutPage, tile);
                            result = tile;
                            break;
                        }
                        result = ShadingFactory.createPatternFill(layoutPage, box);
                        break;
                    default:
                        result = ShadingFactory.radialGradient(fill.getColor(), fill.getOpacity());
                        break;
                }
                this.shader = result;
            } else {
                this.shader = null;
            }
        }

        return this.shader;
    }

    /** Clears the cached clip path, offset, dirty flag and fill style. */
    public final void reset() {
        // The strokePaint, shader, strokeFill and rotation caches stay, so a later getClipPath
        // rebuilds the outline from the same pattern.
        clipPath      = null;
        offset = 0L;
        dirty         = false;
        fillStyle = null;
    }
}
