/*
 * Writes a shape's corner words and a small set of {\sp{\sn name}{\sv value}} properties to an
 * RtfStream. write decides what to emit from the nested flag, the shape's flip bits and the inline
 * field, and each property goes out through writeProperty as its own group.
 */
package app.render;

/**
 * Writes a shape's place and drawing properties inside its RTF \shpinst group.
 */
public final class ShapePropertyWriter {
    public final RtfStream out;
    /**
     * Set while an inline shape is written; it is then marked as standing in the text line.
     */
    public boolean inline;

    public ShapePropertyWriter(RtfStream out) {
        this.out = out;
    }

    /**
     * A shape inside a group (nested) takes its place from the group, so only a shape of its own
     * gets \shpleft and the other corner words, in twips.
     */
    public void write(Shape shape, boolean nested) {
        if (!nested) {
            // Points times 20, rounded, give twips: a shape at x 10 with width 36 gets \shpleft
            // 200 and \shpright 920.
            this.out.writeValue("\\shpleft", Math.round(shape.bounds.x * 20));
            this.out.writeValue("\\shptop", Math.round(shape.bounds.y * 20));
            this.out.writeValue("\\shpright", Math.round((shape.bounds.x + shape.bounds.width) * 20));
            this.out.writeValue("\\shpbottom", Math.round((shape.bounds.y + shape.bounds.height) * 20));
        }
        // The shape type is always written, for nested and top-level shapes alike.
        writeProperty("shapeType", shape.getShapeType());
        // Bit value 1 of the flip gives a horizontal flip and bit value 2 a vertical one; a flip
        // of 3 writes both properties.
        if ((shape.getFlip() & 1) != 0) {
            writeProperty("fFlipH", 1);
        }
        if ((shape.getFlip() & 2) != 0) {
            writeProperty("fFlipV", 1);
        }
        if (this.inline) {
            writeProperty("fPseudoInline", 1);
        }
    }

    private void writeProperty(String name, int value) {
        // The groups close in reverse order of opening, so the \sn and \sv groups sit inside one
        // \sp group; the value is written in decimal.
        this.out.startGroup("\\sp");
        this.out.startGroup("\\sn");
        this.out.writeText(name);
        this.out.endGroup();
        this.out.startGroup("\\sv");
        this.out.writeText(Integer.toString(value));
        this.out.endGroup();
        this.out.endGroup();
    }
}
