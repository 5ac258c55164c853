/*
 * Lays out a diagram text body. readAttributes fills TextBodyProperties with anchoring, alignment,
 * spacing, bullet-level and rotation settings. applyTextStyle then builds a fresh TextFrame on the
 * owning shape from copies of each item's paragraphs, styling level 0 as parent text and deeper
 * levels as indented, bulleted child text. layoutText and updateAutoFit both call applyTextStyle
 * and then computeBounds, which counter-rotates the frame by a quarter turn. updateAutoFit decides
 * whether the text fits by laying it out in a scratch text box, caching the answer per FitKey in
 * the context's fitCache.
 */
package app.render;

import java.util.ArrayList;
import collections.ResultMap;
import document.Host;
import pdf.AttributeMap;
import pdf.BitUtil;
import pdf.Bounds;
import pdf.MapUtil;
import pdf.Matrix;
import pdf.Numbers;
import pdf.PackedSize;
import pdf.RectUtil;
import pdf.Strings;
import refs.ValueRef;
import rtf.Canvas;

public class TextBody extends LayoutNode {
    /**
     * The constructor's defaults hold until readAttributes overwrites them.
     */
    public final TextBodyProperties props;
    public final ListStyle listStyles = new ListStyle();
    public final ArrayList<Paragraph> paragraphs = new ArrayList<>();

    /**
     * Several of these defaults are replaced only when the matching attribute is present.
     */
    public TextBody(LayoutContext scene) {
        super(scene);
        TextBodyProperties props = new TextBodyProperties();
        props.autoTextRotation = 2;
        props.parentAlignment = 1;
        props.childAlignment = 0;
        props.startBulletLevel = 2;
        props.parentAnchorHorizontal = 1;
        props.childAnchorHorizontal = 1;
        props.parentAnchorVertical = 1;
        props.childAnchorVertical = 2;
        props.textBlockDirection = 0;
        this.props = props;
    }

    /**
     * Chooses a quarter-turn counter-rotation from the shape's angle. Angles in (45,135) give -90
     * and swap width and height. Angles in [135,225] give -180. Angles in (225,315) give -270 with
     * a swap. Anything else gives 0. An originalRotation of 1 always gives 0.
     */
    public static RotatedRect layoutRotated(ShapeGeometry geometry, RotatedRect bounds, int originalRotation) {
        double rotationDegrees = BitUtil.normalizeDegrees(bounds.rotation.degrees());
        boolean swap_xy = false;
        double rotationAmount;
        switch (originalRotation) {
            case 1:
                rotationAmount = 0.0;
                break;
            default:
                if (rotationDegrees > 45 && rotationDegrees < 135) {
                    rotationAmount = -90.0;
                    swap_xy = true;
                } else if (rotationDegrees >= 135 && rotationDegrees <= 225) {
                    rotationAmount = -180.0;
                } else if (rotationDegrees > 225 && rotationDegrees < 315) {
                    rotationAmount = -270.0;
                    swap_xy = true;
                } else {
                    rotationAmount = 0.0;
                }
        }


        // Compute bounds
        long boxSize = PackedSize.pack((float) bounds.width, (float) bounds.height);
        // The low 32 bits of the packed size hold the width as float bits. The geometry is sized
        // to the box before its text bounds are read.
        geometry.size.set(Float.intBitsToFloat((int) boxSize), PackedSize.height(boxSize));
        Bounds formulatedBounds = geometry.bounds();
        // If the geometry yields no text rectangle, the whole box at offset zero is used.
        if (formulatedBounds.isEmpty())
            formulatedBounds = new Bounds(0L, boxSize);
        float left = (float) bounds.x + formulatedBounds.x;
        float top = (float) bounds.y + formulatedBounds.y;
        float textWidth = formulatedBounds.width;
        float textHeight = formulatedBounds.height;

        // Rotate
        long boxLoc = bounds.center();
        // Rotates the text rectangle's centre about the box centre by the full shape angle, then
        // rebuilds the top-left corner from the moved centre. Take a 100 by 40 text area at 90
        // degrees: with the swap, left is centreX - 20, top is centreY - 50, and the frame becomes
        // 40 wide by 100 high.
        Matrix rot = new Matrix();
        rot.translate(-Float.intBitsToFloat((int) boxLoc), -MapUtil.unpackY(boxLoc), 1);
        rot.rotate((float) rotationDegrees, 1);
        rot.translate(Float.intBitsToFloat((int) boxLoc), MapUtil.unpackY(boxLoc), 1);
        long loc = rot.transform(MapUtil.packPoint(textWidth / 2.0F + left, textHeight / 2.0F + top));
        if (!swap_xy)
            left = Float.intBitsToFloat((int) loc) - textWidth / 2.0F;
        else
            left = Float.intBitsToFloat((int) loc) - textHeight / 2.0F;

        if (!swap_xy)
            top = MapUtil.unpackY(loc) - textHeight / 2.0F;
        else
            top = MapUtil.unpackY(loc) - textWidth / 2.0F;

        RotatedRect out = new RotatedRect();
        out.rotation = Angle.fromDegrees(rotationAmount);
        out.width = !swap_xy ? textWidth : textHeight;
        out.height = !swap_xy ? textHeight : textWidth;
        out.x = left;
        out.y = top;
        return out;
    }

    @Override
    public final void readAttributes(AttributeMap attributes) {
        TextBodyProperties properties = this.props;
        properties.getClass();
        String v;
        int i = 2;
        if (attributes.indexOf("autoTxRot") >= 0) {
            v = (String) attributes.get("autoTxRot");
            properties.autoTextRotation = EnumParsers.AUTO_TEXT_ROTATION.parse(2, v);
        }
        properties.childSpaceAfter = TextBodyProperties.readDouble(attributes, "", 15.0);
        properties.parentSpaceAfter = TextBodyProperties.readDouble(attributes, "", 35.0);
        properties.childLineSpacing = TextBodyProperties.readDouble(attributes, "", 90.0);
        properties.parentLineSpacing = TextBodyProperties.readDouble(attributes, "", 90.0);
        if (attributes.indexOf("") >= 0) {
            v = (String) attributes.get("");
            properties.parentAlignment = EnumParsers.TEXT_ALIGNMENT.parse(1, v);
        }
        if (attributes.indexOf("") >= 0) {
            v = (String) attributes.get("");
            EnumParsers.TEXT_ALIGNMENT.parse(1, v);
        }
        if (attributes.indexOf("") >= 0) {
            v = (String) attributes.get("");
            properties.childAlignment = EnumParsers.TEXT_ALIGNMENT.parse(1, v);
        }
        if (attributes.indexOf("") >= 0) {
            v = (String) attributes.get("");
            EnumParsers.TEXT_ALIGNMENT.parse(1, v);
        }
        if (attributes.indexOf("") >= 0) {
            v = (String) attributes.get("");
            i = Numbers.parseInt(v);
            if (i <= 0 || i > 2) {
                i = 2;
            }
        }
        properties.startBulletLevel = i;
        if (attributes.indexOf("txAnchorHorz") >= 0) {
            v = (String) attributes.get("txAnchorHorz");
            properties.parentAnchorHorizontal = EnumParsers.HORIZONTAL_ANCHOR.parse(1, v);
        }
        if (attributes.indexOf("txAnchorHorzCh") >= 0) {
            v = (String) attributes.get("txAnchorHorzCh");
            properties.childAnchorHorizontal = EnumParsers.HORIZONTAL_ANCHOR.parse(1, v);
        }
        if (attributes.indexOf("txAnchorVert") >= 0) {
            v = (String) attributes.get("txAnchorVert");
            properties.parentAnchorVertical = EnumParsers.VERTICAL_ANCHOR.parse(1, v);
        }
        if (attributes.indexOf("txAnchorVertCh") >= 0) {
            v = (String) attributes.get("txAnchorVertCh");
            properties.childAnchorVertical = EnumParsers.VERTICAL_ANCHOR.parse(1, v);
        }
        if (attributes.indexOf("") >= 0) {
            v = (String) attributes.get("");
            properties.textBlockDirection = EnumParsers.TEXT_DIRECTION.parse(0, v);
        }
        AttributeTracker.finish(attributes);
    }

    @Override
    public final void layoutText(PageLayout2 pageLayout) {
        // If no shape is found, finishLayout still runs and receives null.
        ShapeModel view = findShape();
        if (view != null) {
            applyTextStyle(view);
            TextFrame text = view.textFrame;
            if (text != null)
                text.bounds = computeBounds(view);
        }
        finishLayout(view, pageLayout);
    }

    @Override
    public final void registerDependencies() {
        super.registerDependencies();
        PropertyStore store = this.properties;
        store.require(22);
        store.require(27);
        store.require(20);
        store.require(25);
        store.require(33);
        store.require(6);
    }

    @Override
    public final void updateAutoFit() {
        super.updateAutoFit();
        FitKey key = createBounds();
        LayoutContext scene = this.context;
        // A cached entry of 1 means the text fits. On a miss, the text is measured and the result
        // is stored under the same key.
        boolean n = ((ResultMap) scene.fitCache.entries).indexOf(key) >= 0;
        AutoFitCache store = scene.fitCache;
        if (n) {
            n = ((ResultMap) store.entries).get(key) == 1;
        } else {
            // Assumed to fit. It stays 1 when there is no shape, no frame, no attached box or no
            // layout to measure.
            int result = 1;
            ShapeModel view = findShape();
            if (view != null) {
                applyTextStyle(view);
                TextFrame text = view.textFrame;
                if (text != null)
                    text.bounds = computeBounds(view);
            }
            if (view != null) {
                TextFrame tb = view.textFrame;
                if (tb != null) {
                    // Lay the text out once in a scratch text box to see whether it fits
                    Bounds prevBounds = tb.getFrame().getBounds();
                    DocumentSource ofz = ((DocumentModel) ((Host) ((LayoutContext) store.owner).session.host).model).getSource();
                    ShapeElement textBox = (ShapeElement) ShapeFactory.createTextBox(view.textFrame, prevBounds, ofz);
                    textBox.setWrapMode(0);
                    Section section = ofz.getRoot().getBody().getLastSection();
                    // The box must sit in a section before the layouter can lay it out. It is
                    // removed again below once measuring ends.
                    section.append(textBox);
                    if (textBox.isAttached()) {
                        LaidOutFrame pgContext = ofz.getLayouter(true).layout(textBox);
                        if (pgContext != null) {
                            TextCursor tbCursor = new TextCursor(textBox);
                            TextRenderer tbCreator = new TextRenderer(tbCursor, new DrawOptions());
                            ClippedLayout clippedLayout = new ClippedLayout(pgContext);
                            Canvas tbDrawer = tbCreator.drawer;
                            // The available size comes back packed, with the low 32 bits holding
                            // the width's float bits.
                            long b = tbDrawer.measure(((Bounds) tbDrawer.bounds).size(), true);
                            clippedLayout.width = Float.intBitsToFloat((int) b);
                            clippedLayout.height = PackedSize.height(b);
                            // With clipping off, the laid-out height can exceed the available
                            // height, which the next comparison detects.
                            clippedLayout.clip = false;
                            clippedLayout.layout(textBox);
                            // Text that is too tall does not fit. Otherwise the widest line of the
                            // first row must also fit within the width.
                            if (clippedLayout.height <= PackedSize.height(b)) {
                                float largestLine = 0.0F;
                                TableContext group = pgContext.getTable(false);
                                if (group != null) {
                                    LayoutNode first = group.firstChild;
                                    TableContext firstRow = (RowContext) (RowContext.class.isInstance(first) ? first : null);
                                    if (firstRow != null) {
                                        int minPrevLvl = 0;
                                        for (LayoutNode item = firstRow.firstChild; item != null; item = item.next) {
                                            LineItem s = (LineItem) (LineItem.class.isInstance(item) ? item : null);
                                            // Integer.MIN_VALUE marks a line whose width has not
                                            // been measured yet.
                                            if (Integer.MIN_VALUE == s.width) {
                                                s.measure();
                                            }
                                            minPrevLvl = Math.max(s.width, minPrevLvl);
                                        }
                                        // Line widths are divided by 20, so a widest line of 2400
                                        // becomes 120.
                                        largestLine = (float) (minPrevLvl / 20.0);
                                    }
                                }
                                // Written as a negated <=, so a NaN comparison also counts as not
                                // fitting.
                                if (!(largestLine <= Float.intBitsToFloat((int) b)))
                                    result = 0;
                            } else {
                                result = 0;
                            }
                        }
                    }
                    // The scratch text box is only for measuring, so it leaves the document again.
                    section.body.items.remove(textBox);
                }
            }
            ((ResultMap) store.entries).put(false, key, result);
            n = result != 0;
        }
        this.textFits = n;
        scene.renderer.getClass();
    }

    public final void applyTextStyle(ShapeModel view) {
        // Without items this does nothing and keeps any existing frame. Otherwise the shape's
        // frame is replaced.
        if (this.items.size() != 0) {
            PropertyStore store = this.properties;
            int parentFontSize = (int) Values.toNumber(store.get(22));
            // Font sizes are clamped to at least 1, so 0 or a negative value becomes 1.
            if (parentFontSize <= 1) {
                parentFontSize = 1;
            }
            int childFontSize = (int) Values.toNumber(store.get(27));
            if (childFontSize <= 1) {
                childFontSize = 1;
            }
            int leftInset = AutoFitSettings.toInt(store.get(20));
            int rightInset = AutoFitSettings.toInt(store.get(25));
            int topInset = AutoFitSettings.toInt(store.get(33));
            int bottomInset = AutoFitSettings.toInt(store.get(6));

            LayoutContext scene = this.context;
            // startIdx is the first item's position in the context order. maxIdx is the largest
            // position of any item, and never below 0.
            int startIdx = scene.order.indexOf((DiagramItem) this.items.get(0));
            int maxIdx = 0;
            ArrayList items = this.items;
            int itemCount = items.size();
            for (int itemIdx = 0; itemIdx < itemCount; itemIdx++) {
                DiagramItem item = (DiagramItem) items.get(itemIdx);
                int idx = scene.order.indexOf(item);
                if (idx > maxIdx)
                    maxIdx = idx;
            }

            TextBodyProperties props = this.props;
            // Parent settings apply only when no item sits later in the order than the first one
            // and startBulletLevel is not 1. Items at positions 3 and 5, for example, give maxIdx
            // 5, which is not 3, so child settings are used.
            boolean property = maxIdx == startIdx && props.startBulletLevel != 1;

            TextFrame t = new TextFrame();
            view.textFrame = t;
            t.body = new TextContent();
            t.getBody().getProperties().values = new PropertyValues();
            t.getBody().getProperties().set(2, Boolean.FALSE);
            t.getBody().getProperties().set(14, 0);
            t.getBody().getProperties().set(3, 1);
            t.getBody().getProperties().set(17, topInset);
            t.getBody().getProperties().set(19, bottomInset);
            t.getBody().getProperties().set(16, leftInset);
            t.getBody().getProperties().set(18, rightInset);
            BodyProperties dir = t.getBody().getProperties();
            int i;
            // Only directions 0 and 1 are accepted; any other value throws.
            switch (props.textBlockDirection) {
                case 0:
                    i = 0;
                    break;
                case 1:
                    i = 1;
                    break;
                default:
                    throw new IllegalStateException("Unexpected text block direction.");
            }

            dir.set(13, i);
            // Horizontal anchoring becomes a boolean that is true only when the chosen anchor is
            // 0.
            t.getBody().getProperties().set(1, property
                    ? props.parentAnchorHorizontal == 0 : props.childAnchorHorizontal == 0);
            BodyProperties anchor = t.getBody().getProperties();
            // The vertical anchor maps 0 to 2, 1 to 1 and 2 to 0; any other value throws.
            switch (property
                    ? props.parentAnchorVertical
                    : props.childAnchorVertical) {
                case 0:
                    i = 2;
                    break;
                case 1:
                    i = 1;
                    break;
                case 2:
                    i = 0;
                    break;
                default:
                    throw new IllegalStateException("Unexpected vertical text anchor.");
            }

            anchor.set(0, i);
            // The alignment code chosen here is applied to every paragraph below. Values outside 0
            // to 2 throw.
            switch (property
                    ? props.parentAlignment
                    : props.childAlignment) {
                case 0:
                    i = 0;
                    break;
                case 1:
                    i = 1;
                    break;
                case 2:
                    i = 2;
                    break;
                default:
                    throw new IllegalStateException("Unexpected text alignment.");
            }


            // Add text
            ArrayList shapes = this.items;
            int shapeCount = shapes.size();
            for (int shapeIdx = 0; shapeIdx < shapeCount; shapeIdx++) {
                DiagramItem s = (DiagramItem) shapes.get(shapeIdx);
                if (s.text != null) {
                    int selectedShapeIdx = scene.order.indexOf(s);
                    ArrayList paragraphs = s.text.paragraphs();
                    int paragraphCount = paragraphs.size();
                    for (int paragraphIdx = 0; paragraphIdx < paragraphCount; paragraphIdx++) {
                        Paragraph paragraph = ((Paragraph) paragraphs.get(paragraphIdx)).copy();
                        t.getBody().addParagraph(paragraph);
                        // A paragraph's level is its item's offset from the first item, plus one
                        // when startBulletLevel is 1. For example, first item at 4, this item at 6
                        // and start level 2 give level 2.
                        paragraph.getStyle().set(0, (props.startBulletLevel == 1
                                ? 1
                                : 0) + (selectedShapeIdx - startIdx));
                        // Level 0 is master text and uses the parent font size; deeper levels use
                        // the child size.
                        boolean isMasterText = paragraph.getStyle().getLevel() == 0;
                        double defaultFontSize = isMasterText
                                ? (double) parentFontSize : childFontSize;
                        // The size is scaled by 100 and truncated, so 18 becomes 1800.
                        FontSize fontSz = new FontSize((int) (defaultFontSize * 100.0));

                        TextStyle resolvedEffect = scene.styles.resolve(styleKey);
                        ValueRef fillRef = resolvedEffect.fillColors;
                        ColorValue[] fillColors;
                        ColorValue fillColor;
                        // The text fill is the first resolved style fill color, else the shape
                        // style's font color, else no fill.
                        if (fillRef != null && (fillColors = (ColorValue[]) fillRef.value) != null && fillColors.length != 0) {
                            fillColor = fillColors[0];
                        } else {
                            ShapeStyle style = view.style;
                            if (style != null) {
                                fillColor = style.fontReference().color;
                            } else {
                                fillColor = null;
                            }
                        }

                        if (fillColor != null)
                            paragraph.getStyle().getRunDefaults().setFill(new SolidFill(fillColor));

                        ValueRef lineRef = resolvedEffect.lineColors;
                        // An outline is added only when the resolved style has at least one line
                        // color, and it uses the first one.
                        if (lineRef != null) {
                            ColorValue[] lineColors = (ColorValue[]) lineRef.value;
                            if (lineColors != null && lineColors.length != 0) {
                                paragraph.getStyle().getRunDefaults().set(20, new LineProperties());
                                ((LineProperties) paragraph.getStyle().getRunDefaults().values.get(20)).setFill(new SolidFill(
                                        ((ColorValue[]) resolvedEffect.lineColors.value)[0]));
                            }
                        }

                        // Stores fontSz.points() times 3.5, truncated, so a points value of 10
                        // gives 35.
                        paragraph.getStyle().set(2, (int) (fontSz.points() * 3.5));
                        paragraph.getStyle().setBullet(new BulletStyle());
                        paragraph.getStyle().set(1, i);
                        // Master text gets bullet type 0 with parent spacing. Child text gets
                        // bullet type 2, an indent and child spacing.
                        if (isMasterText) {
                            paragraph.getStyle().getBullet().type = 0;
                            paragraph.getStyle().set(12, props.parentLineSpacing);
                            paragraph.getStyle().set(13, props.parentSpaceAfter);
                            paragraph.getStyle().set(14, new Percentage(0.0));
                        } else {
                            paragraph.getStyle().getBullet().type = 2;
                            BulletStyle currentBullets = paragraph.getStyle().getBullet();
                            if (!Strings.hasText("\u2022\u2022")) {
                                currentBullets.getClass();
                            } else {
                                currentBullets.character = "";
                                currentBullets.type = 2;
                            }

                            // Child paragraphs indent by level times 0.73 of the font size, with a
                            // negative first-line offset of one indent. A points value of 20 at
                            // level 2 gives an indent of 29 and an offset of -14, since (int)
                            // truncates toward zero.
                            double indent = fontSz.points() * 0.7300000190734863;
                            paragraph.getStyle().set(8, (int) (paragraph.getStyle().getLevel() * indent));
                            paragraph.getStyle().set(6, (int) -indent);
                            paragraph.getStyle().set(12, props.childLineSpacing);
                            paragraph.getStyle().set(13, props.childSpaceAfter);
                            paragraph.getStyle().set(14, new Percentage(0.0));
                        }

                        ArrayList runs = paragraph.runs;
                        int count = runs.size();
                        // Every run in the copied paragraph gets the computed size in place of its
                        // own.
                        for (int j = 0; j < count; j++) {
                            Run curRun = (Run) runs.get(j);
                            curRun.getProperties().setFontSize(fontSz);
                        }
                    }
                }
            }
        }
    }

    public final ListStyle getListStyles() {
        return this.listStyles;
    }

    public final ArrayList<Paragraph> getParagraphs() {
        return this.paragraphs;
    }

    /**
     * autoTextRotation acts as the originalRotation switch, so a value of 1 leaves the text
     * unrotated.
     */
    public RotatedRect computeBounds(ShapeModel view) {
        return layoutRotated(view.geometry(), view.rotatedBounds(), this.props.autoTextRotation);
    }

    /**
     * The fit cache key combines this node, its autofit settings and its size rounded to whole
     * units, with a zero third size component.
     */
    public FitKey createBounds() {
        PropertyStore store = this.properties;
        AutoFitSettings textAutofit = new AutoFitSettings(store);
        long size = this.size;
        int width = RectUtil.round(Float.intBitsToFloat((int) size));
        int height = RectUtil.round(PackedSize.height(size));
        SizeKey constraint = new SizeKey(width, height, (int) 0.0);
        return new FitKey(this, textAutofit, constraint);
    }
}
