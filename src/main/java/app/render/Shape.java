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
public abstract class Shape extends ShapeNode implements NamedNode, PropertyContainer {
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
        super(null);
        this.recordType = recordType;
        this.instance = instance;
    }

    public Shape(Document document) {
        this(0, 0);
        this.document = document;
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

    public final Wrap getWrap() {
        return new Wrap(this.wrapType);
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
        this.coordOrigin = (this.coordOrigin & 0xFFFFFFFF00000000L) | (x & 0xFFFFFFFFL);
    }

    public final void setCoordOriginY(int y) {
        this.coordOrigin = ((long) y << 32) | (this.coordOrigin & 0xFFFFFFFFL);
    }

    public final long getCoordSize() {
        return this.coordSize;
    }

    public final void setCoordSize(long coordSize) {
        this.coordSize = coordSize;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * The width in whole points.
     */
    @Override
    public final int getWidth() {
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
        return this.wrapType == 3;
    }

    /**
     * A shape not inside a group shape.
     */
    public final boolean isTopLevel() {
        return !(this.parent instanceof Shape);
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
        return isOleControl() && (this.oleFormat == null || this.oleFormat.getOcxData() == null);
    }

    public final boolean hasHyperlink() {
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
        return shape != null && shape.fill != null && shape.fill.isVisible();
    }
}
