/*
 * Turns one shape into RTF on the writer's stream. A picture becomes a \pict group and any other
 * shape a \shp group holding a \*\shpinst group. The constructor works out the twip values once
 * from the shape's bounds. write then picks the parts to emit from a bit mask, using
 * ShapePropertyWriter for the properties and writePicture for the image data.
 */
package app.render;

/**
 * Writes one shape as RTF: a picture as a \pict group, any other shape as a whole \shp group.
 * Its place is in twips; extent is half its height, so a shape written as a field can stand
 * centred on the line.
 */
public final class ShapeRenderer {
    public final RtfWriter writer;
    public final Shape shape;
    /**
     * Set when the shape is the result of a field.
     */
    public boolean asField;
    /**
     * Half the height in twips, since height times 10 equals height times 20 over 2: a shape 36
     * points high gets 360.
     */
    public final int extent;
    /**
     * The top and bottom edges in twips, worked out when the renderer is made rather than on each
     * write.
     */
    public int top;
    public int bottom;

    public ShapeRenderer(RtfWriter writer, Shape shape) {
        this.writer = writer;
        this.shape = shape;
        this.extent = Math.round(shape.bounds.height * 10);
        this.top = Math.round(shape.bounds.y * 20);
        this.bottom = Math.round((shape.bounds.y + shape.bounds.height) * 20);
    }

    /**
     * Bit 1 of parts writes the place and bit 2 the drawing properties. A picture is written as a
     * \pict group, with a \picprop group of its properties when withProperties is set; asPicture
     * writes any shape that way.
     */
    public void write(int parts, boolean withProperties, boolean asPicture) {
        RtfStream out = this.writer.out;
        // asPicture sends any shape down the picture path, but only a Picture also gets image
        // data; any other shape there gets just its size words.
        if (asPicture || this.shape instanceof Picture) {
            out.startGroup("\\pict");
            if (withProperties && (parts & 2) != 0) {
                out.startGroup("\\*\\picprop");
                // nested is passed as true, so the property writer never adds corner words inside
                // \picprop.
                new ShapePropertyWriter(out).write(this.shape, true);
                out.endGroup();
            }
            writePicture(out);
            out.endGroup();
            // Returning here keeps a picture from also being written as a \shp group.
            return;
        }
        out.startGroup("\\shp");
        out.startGroup("\\*\\shpinst");
        if ((parts & 1) != 0) {
            out.writeValue("\\shpleft", Math.round(this.shape.bounds.x * 20));
            // As a field, the shape spans -extent to extent around 0: with 36 points of height
            // that is -360 to 360, the full 720 twips centred on the line.
            out.writeValue("\\shptop", this.asField ? -this.extent : this.top);
            out.writeValue("\\shpright", Math.round((this.shape.bounds.x + this.shape.bounds.width) * 20));
            out.writeValue("\\shpbottom", this.asField ? this.extent : this.bottom);
        }
        if ((parts & 2) != 0) {
            // The corner words are written above under bit 1, so the property writer is told the
            // shape is nested and does not write them a second time.
            new ShapePropertyWriter(out).write(this.shape, true);
        }
        out.endGroup();
        out.endGroup();
    }

    /**
     * The picture's size words, blip type and data in hex.
     */
    private void writePicture(RtfStream out) {
        // The goal sizes are written before the check below, so even a shape with no image gets
        // them.
        out.writeValue("\\picwgoal", Math.round(this.shape.bounds.width * 20));
        out.writeValue("\\pichgoal", Math.round(this.shape.bounds.height * 20));
        if (!(this.shape instanceof Picture) || !((Picture) this.shape).getImageData().source.hasImage()) {
            return;
        }
        Picture.ImageBytes image = ((Picture) this.shape).getImageData().source;
        // The normalized type picks the blip word; a type without a case of its own is written as
        // \pngblip.
        switch (ImageTypes.normalize(image.getImageType())) {
            case 2:
                out.writeWord("\\emfblip");
                break;
            case 3:
                out.writeValue("\\wmetafile", 8);
                break;
            case 5:
                out.writeWord("\\jpegblip");
                break;
            case 7:
                out.writeValue("\\dibitmap", 0);
                break;
            default:
                out.writeWord("\\pngblip");
                break;
        }
        // The whole byte array, from offset 0 to its length, is written as hex after the blip
        // word.
        out.writeText(pdf.Utils.toHex(0, image.getBytes(), image.getBytes().length, false));
    }
}
