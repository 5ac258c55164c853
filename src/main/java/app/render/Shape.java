/*
 * Holds one drawing shape's data: document link, ids, type, wrap and flip values, packed
 * coordinate origin and size, bounds, fill, picture store, text-box paragraphs, OLE data and link.
 * Drawing properties live in the inherited properties map, reached through getProperty,
 * getFlagValue and setProperty. There are two size systems: the double left, top, width and height
 * fields with their set flags, and the float bounds. The two setWidth and setHeight overloads
 * change different ones of these. Many of the yes-or-no questions are answered from shapeType,
 * wrapType, textContent and linkedShape.
 */
package app.render;

import app.ole.OleFormat;
import pdf.Bounds;
import pdf.DataInput;
import visitors.NodeVisitor;

/**
 * A drawing shape of a document (node type 18), with its drawing properties by id. The same type
 * serves as the base of drawing records, which have a record type and instance and read and write
 * their fields.
 */
public class Shape extends ShapeNode implements NamedNode, PropertyContainer {
    /**
     * Both record values are 0 for shapes built from a document.
     */
    public final int recordType;
    public final int instance;
    public Document document;
    /** The number of the text frame chain the shape starts, or 0. */
    public int frameIndex;
    /** The frame chain the shape is part of. */
    public int ownerFrameIndex;
    /** The shape's twin in the other version of the document (such as its fallback), or null. */
    public Shape linkedShape;
    public int shapeId;
    /** The drawing shape type: -1 a group, -2 an OLE object frame, 75 a picture frame. */
    public int shapeType;
    /** How text wraps around the shape; 3 is inline with the text. */
    public int wrapType;
    /** 0 none, 1 horizontal, 2 vertical, 3 both. */
    public int flip;
    public boolean oleObject;
    public boolean linked;
    /** Packs x in the low 32 bits and y in the high 32 bits. */
    public long coordOrigin;
    /** Packs width in the low 32 bits and height in the high 32 bits. */
    public long coordSize;
    public Bounds bounds = Bounds.EMPTY;
    public String name;
    /**
     * The formatting of the run the shape stands in.
     */
    public RunProperties runProperties = new RunProperties();
    public Fill fill = new Fill();
    /**
     * The picture the shape shows, or null.
     */
    public byte[] imageData;
    /**
     * The paragraphs of the shape's text box, in order.
     */
    public final java.util.ArrayList<Object> textContent = new java.util.ArrayList<>();
    /**
     * The OLE object or control behind the shape, or null.
     */
    public OleFormat oleFormat;
    /**
     * The link of the shape ("address#sub-address"), its tip and target frame; null for none.
     */
    public String href;
    public String screenTip;
    public String target;

    public Shape(int recordType, int instance) {
        // The base receives null; the constructors that take a document set it afterwards.
        super(null);
        this.recordType = recordType;
        this.instance = instance;
    }

    public Shape(Document document) {
        this(0, 0);
        this.document = document;
    }

    public Shape(Document document, int shapeId) {
        this(document);
        this.shapeId = shapeId;
    }

    /**
     * Reads the record's fields; a shape that is not a record has none.
     */
    public void readFields(DataInput input) {
    }

    public void writeFields(Writer output) {
    }

    @Override
    public int getNodeType() {
        return 18;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        // The visitor's answer is turned into the boolean result by toResult.
        return toResult(visitor.visit(this));
    }

    public final Document getDocument() {
        return this.document;
    }

    public boolean isGroup() {
        return false;
    }

    public final Shape getLinkedShape() {
        return this.linkedShape;
    }

    /**
     * The property's value; 0 for one not set.
     */
    @Override
    public final Object getProperty(int id) {
        Object value = this.properties.get(id);
        // An unset id gives a boxed 0, never null; flags use getFlagValue, which defaults to false
        // instead.
        return value != null ? value : Integer.valueOf(0);
    }

    /**
     * The shape keeps its own format values.
     */
    public final Shape getFormat() {
        return this;
    }

    public final int getShapeId() {
        return this.shapeId;
    }

    public final void setShapeId(int shapeId) {
        this.shapeId = shapeId;
    }

    public final int getShapeType() {
        return this.shapeType;
    }

    public final void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public final int getWrapType() {
        return this.wrapType;
    }

    public final int getFlip() {
        return this.flip;
    }

    public final void setFlip(int flip) {
        this.flip = flip;
    }

    public final boolean isOleObject() {
        return this.oleObject;
    }

    public final boolean isLinked() {
        return this.linked;
    }

    public final long getCoordOrigin() {
        return this.coordOrigin;
    }

    public final void setCoordOriginX(int x) {
        // This keeps the high half (y) and replaces the low 32 bits. Masking with 0xFFFFFFFFL
        // stops a negative x from sign-extending into y; for example, x = -1 sets only the low
        // half to all ones.
        this.coordOrigin = (this.coordOrigin & 0xFFFFFFFF00000000L) | (x & 0xFFFFFFFFL);
    }

    public final void setCoordOriginY(int y) {
        // The cast to long happens before the shift, so all 32 bits of y reach the high half while
        // the low half is kept.
        this.coordOrigin = ((long) y << 32) | (this.coordOrigin & 0xFFFFFFFFL);
    }

    public final long getCoordSize() {
        return this.coordSize;
    }

    public final void setCoordSize(long coordSize) {
        this.coordSize = coordSize;
    }

    /**
     * The shape's drawing properties, as the RTF readers reach them (dirty and format are the
     * same map).
     */
    public final PropertyMap dirty = this.properties;
    /**
     * This is the same object as properties, so a write through dirty, format or setProperty is
     * seen through all of them.
     */
    public final PropertyMap format = this.properties;
    /**
     * The place and size in points, and whether width and height were given.
     */
    public double left;
    public double top;
    public double width;
    public double height;
    public boolean widthSet;
    public boolean heightSet;
    public int zOrder;
    /** 0 for a shape read from drawing words (VML); other values for other markup. */
    public int mode;
    public int horizontalPosition;
    public int verticalPosition;
    /** The share of the page the shape takes, in percent. */
    public double percent;
    /** The character formats in force in the shape's text, innermost on top. */
    public final util.ItemStack cursor = new util.ItemStack();
    private ImageStore imageStore;

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * The width in whole points.
     */
    @Override
    public final int getWidth() {
        // Math.round on a float rounds halves up; for example, a width of 10.5 gives 11.
        return Math.round(this.bounds.width);
    }

    /**
     * The height in whole points.
     */
    public final int getHeight() {
        return Math.round(this.bounds.height);
    }

    public final Fill getFill() {
        return this.fill;
    }

    public final boolean isInline() {
        // Only wrap type 3 counts as inline.
        return this.wrapType == 3;
    }

    /**
     * A shape not inside a group shape.
     */
    public final boolean isTopLevel() {
        // A null parent also counts as top level.
        return !(this.parent instanceof Shape);
    }

    public final void setId(int id) {
        this.shapeId = id;
    }

    public final void setKind(int shapeType) {
        this.shapeType = shapeType;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Shapes keep drawing properties.
     */
    public final boolean hasProperties() {
        return true;
    }

    public final void setProperty(int id, Object value) {
        this.properties.set(id, value);
    }

    public final void setFlag(int id, boolean value) {
        // The boolean is boxed into the same map as other properties, so an id used both as a flag
        // and as a value shares one entry.
        this.properties.set(id, value);
    }

    /**
     * The flag's value; false when not set.
     */
    public final Object getFlagValue(int id) {
        Object value = this.properties.get(id);
        // An unset id gives a boxed false.
        return value != null ? value : Boolean.FALSE;
    }

    public final int getZOrder() {
        return this.zOrder;
    }

    public final void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public final void setZ(int zOrder) {
        this.zOrder = zOrder;
    }

    public final int getWrap() {
        return this.wrapType;
    }

    public final void setWrap(int wrapType) {
        this.wrapType = wrapType;
    }

    public final void setHorizontalPosition(int position) {
        this.horizontalPosition = position;
    }

    public final void setVerticalPosition(int position) {
        this.verticalPosition = position;
    }

    /**
     * What the horizontal place is measured from (property 912), such as the page or the margin.
     */
    public final void setHorizontalAnchor(int anchor) {
        // The anchor is kept in the property map rather than in a field, so it is read back
        // through getProperty(912).
        this.properties.set(912, anchor);
    }

    public final void setVerticalAnchor(int anchor) {
        // Property 914 holds the vertical anchor in the same way.
        this.properties.set(914, anchor);
    }

    public final void setOriginX(int x) {
        setCoordOriginX(x);
    }

    public final void setOriginY(int y) {
        setCoordOriginY(y);
    }

    public final void setSize(long size) {
        // This does the same as setCoordSize: width goes in the low 32 bits and height in the high
        // 32 bits.
        this.coordSize = size;
    }

    /**
     * Top-level shapes are placed by their own bounds; shapes in a group by the group's
     * coordinates.
     */
    public final boolean hasFrame() {
        return isTopLevel();
    }

    /**
     * Group shapes set up the coordinates their children are placed in.
     */
    public final boolean isAnchored() {
        return isGroup();
    }

    /**
     * Whether the shape is inside a field's code or result.
     */
    public final boolean isInField() {
        // The walk goes up while parents are DocNodes and stops at the first other parent or null;
        // any ancestor with a nonzero fieldType answers true.
        for (DocumentBase p = this.parent; p instanceof DocNode; p = ((DocNode) p).parent) {
            if (((DocNode) p).fieldType != 0) {
                return true;
            }
        }
        return false;
    }

    public final void setLeft(double left) {
        this.left = left;
    }

    public final void setTop(double top) {
        this.top = top;
    }

    /**
     * Sets the width; with keepRatio the height changes in proportion.
     */
    public final void setWidth(double width, boolean keepRatio) {
        // The old width must be positive to scale by. For example, a 100 by 50 shape set to width
        // 200 with keepRatio becomes 200 by 100; otherwise the height is left as it is.
        if (keepRatio && this.width > 0) {
            this.height = this.height * width / this.width;
        }
        this.width = width;
        // Marking the width as given is what lets getScale use it.
        this.widthSet = true;
    }

    public final void setHeight(double height, boolean keepRatio) {
        if (keepRatio && this.height > 0) {
            // The same rule applies the other way: the old height must be positive before the
            // width is scaled.
            this.width = this.width * height / this.height;
        }
        this.height = height;
        this.heightSet = true;
    }

    public final boolean isWidthSet() {
        return this.widthSet;
    }

    public final boolean isHeightSet() {
        return this.heightSet;
    }

    /**
     * How much a size given for the shape is scaled: the ratio of its width to its picture's
     * width, 1 when either is unknown.
     */
    public final double getScale() {
        // Scaling needs picture data whose size is known and a width that was given; otherwise the
        // scale is 1.
        if (!isSizeKnown() || !this.widthSet) {
            return 1.0;
        }
        ImageSize size = this.imageStore.getSize();
        // The picture width in points is widthUnits over widthBase, times 72. For example, 2 over
        // 1 gives 144 points, so a shape width of 72 gives a scale of 0.5.
        double pictureWidth = size.widthUnits / size.widthBase * 72.0;
        // A picture width that is not positive falls back to 1, which avoids dividing by zero.
        return pictureWidth > 0 ? this.width / pictureWidth : 1.0;
    }

    /**
     * Makes the coordinate size follow the shape's size, in whole points.
     */
    public final void apply() {
        // Replaces the coordinate size outright with the width and height rounded to whole points.
        this.coordSize = pdf.ArrayUtil.pack((int) Math.round(this.width), (int) Math.round(this.height));
    }

    /**
     * The paragraphs of the shape's text box; null when it has none.
     */
    public final Object getTextContent() {
        // When there are paragraphs it returns the live list itself, so changes to it change the
        // shape.
        return this.textContent.isEmpty() ? null : this.textContent;
    }

    /**
     * The store of the shape's picture, made when first asked for.
     */
    public final ImageStore getImageStore() {
        // The store is made on first use, so hasImage stays false until something asks for the
        // store.
        if (this.imageStore == null) {
            this.imageStore = new ImageStore();
        }
        return this.imageStore;
    }

    public final boolean hasImage() {
        // A store that exists but has no data still counts as no image.
        return this.imageStore != null && this.imageStore.hasData();
    }

    /**
     * Whether the picture's size is known from its data.
     */
    public final boolean isSizeKnown() {
        return hasImage() && this.imageStore.getSize().hasSize();
    }

    /**
     * Whether the shape holds text, which is written inside a text box.
     */
    public final boolean hasExtraWrapper() {
        return !this.textContent.isEmpty();
    }

    public final boolean hasOleFormat() {
        return this.oleFormat != null;
    }

    public final OleFormat getOleFormat() {
        return this.oleFormat;
    }

    /**
     * An ActiveX control frame, shape type 201.
     */
    public final boolean isOleControl() {
        return this.shapeType == 201;
    }

    /**
     * A control with no control data, which can only be shown as its picture.
     */
    public final boolean isControlAsPicture() {
        // This is true when the control has no OLE format at all or has one without OCX data.
        return isOleControl() && (this.oleFormat == null || this.oleFormat.getOcxData() == null);
    }

    public final boolean hasHyperlink() {
        // An empty link counts as no link.
        return this.href != null && !this.href.isEmpty();
    }

    public final String getHref() {
        return this.href;
    }

    public final String getScreenTip() {
        return this.screenTip;
    }

    public final String getTarget() {
        return this.target;
    }

    /**
     * Whether the shape, as a document background, shows: it is there and its fill is visible.
     */
    public static boolean isVisibleBackground(Shape shape) {
        // A null shape or a null fill counts as not visible.
        return shape != null && shape.fill != null && shape.fill.isVisible();
    }

    /**
     * Whether the shape holds text of its own.
     */
    public final boolean hasText() {
        return !this.textContent.isEmpty();
    }

    public final boolean isTextBox() {
        return this.shapeType == 202;
    }

    /**
     * An inline shape is written in a group of its own, at its scaled size.
     */
    public final boolean needsGroup() {
        return isInline();
    }

    /**
     * Whether the shape has another version (its fallback), written as its alternate content.
     */
    public final boolean hasAlternateContent() {
        return this.linkedShape != null;
    }

    /**
     * Whether a picture of the shape is written as its result: for the alternate version or an
     * OLE object.
     */
    public final boolean hasResult() {
        // Either a linked twin or the OLE flag is enough.
        return this.linkedShape != null || this.oleObject;
    }

    /**
     * The width and height of the bounds, packed as floats (width high).
     */
    public final long getPackedSize() {
        return pdf.PackedFloats.pack(this.bounds.width, this.bounds.height);
    }

    /**
     * How much the bounds scale the coordinate size, packed as floats (width high); 1 when the
     * coordinate size is not set.
     */
    public final long getPackedScale() {
        // The casts take the low 32 bits as the width and the shift brings the high 32 bits down
        // as the height, matching how the coordinate setters pack them.
        int coordWidth = (int) this.coordSize;
        int coordHeight = (int) (this.coordSize >> 32);
        // A coordinate dimension that is zero or negative gives a scale of 1 on that axis; for
        // example, a bounds width of 200 over a coordinate width of 1000 gives 0.2.
        return pdf.PackedFloats.pack(coordWidth > 0 ? this.bounds.width / coordWidth : 1f, coordHeight > 0 ? this.bounds.height / coordHeight : 1f);
    }

    /**
     * With keepRatio the height changes by the same factor.
     */
    public final void setWidth(float width, boolean keepRatio) {
        // These float overloads change bounds, not the double width and height fields or widthSet.
        // A zero old width keeps the height unchanged.
        float height = keepRatio && this.bounds.width != 0 ? this.bounds.height * width / this.bounds.width : this.bounds.height;
        this.bounds = new Bounds(this.bounds.x, this.bounds.y, width, height);
    }

    /**
     * With keepRatio the width changes by the same factor.
     */
    public final void setHeight(float height, boolean keepRatio) {
        // This mirrors the width case: a zero old height keeps the width, and the bounds are
        // replaced at the same x and y.
        float width = keepRatio && this.bounds.height != 0 ? this.bounds.width * height / this.bounds.height : this.bounds.width;
        this.bounds = new Bounds(this.bounds.x, this.bounds.y, width, height);
    }
}
