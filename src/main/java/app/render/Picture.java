/*
 * Represents a picture shape whose image bytes live in the shape's imageData field; the nested
 * ImageData and ImageBytes views read those bytes and describe them. loadImage fills the bytes
 * from the linked file name, and the hyperlink and target frame come from the shape's href and
 * target fields.
 */
package app.render;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A picture shape: its image (the shape's imageData), maybe linked to a file, and the hyperlink
 * it may carry.
 */
public class Picture extends Shape {
    /**
     * Each picture gets its own ImageData, whose source reads this picture's bytes.
     */
    private final ImageData data = new ImageData(this);

    public Picture(Document document) {
        super(document);
    }

    public ImageData getImageData() {
        return this.data;
    }

    public boolean hasImageBytes() {
        // Returns true for an empty array as well, unlike ImageBytes.hasImage, which also needs a
        // length above zero.
        return this.imageData != null;
    }

    /**
     * Reads a linked image from its file; an image that cannot be read stays empty.
     */
    public void loadImage() {
        String file = this.data.sourceFullName;
        // Without a linked file name, any bytes already present are left as they are.
        if (file == null || file.isEmpty()) {
            return;
        }
        try {
            // Reads the whole file into memory in one call.
            this.imageData = Files.readAllBytes(Paths.get(file));
        } catch (IOException | RuntimeException e) {
            // Any failure clears the bytes, so a failed reload loses an image that was loaded
            // before; RuntimeException also covers a file name that cannot form a path.
            this.imageData = null;
        }
    }

    public String getHyperlink() {
        return this.href;
    }

    public String getTargetFrame() {
        return this.target;
    }

    /**
     * Where a picture's image comes from: the image itself, and the file it is linked to.
     */
    public static final class ImageData {
        public final ImageBytes source;
        public String sourceFullName;
        /**
         * Whether only the link is kept, not the image itself.
         */
        public boolean linkOnly;

        public ImageData(Shape shape) {
            this.source = new ImageBytes(shape);
        }

        public String getSourceFullName() {
            return this.sourceFullName;
        }

        public boolean isLinkOnly() {
            return this.linkOnly;
        }
    }

    /**
     * The bytes of a shape's image.
     */
    public static final class ImageBytes {
        public final Shape shape;

        public ImageBytes(Shape shape) {
            this.shape = shape;
        }

        public byte[] getBytes() {
            // Returns the shape's live array, not a copy.
            return this.shape.imageData;
        }

        public boolean hasImage() {
            // Both null and a zero-length array count as no image.
            return this.shape.imageData != null && this.shape.imageData.length > 0;
        }

        /**
         * The ImageTypes code of the bytes.
         */
        public int getImageType() {
            // Detection runs over the shape's current bytes, which may be null.
            return ImageTypes.detect(this.shape.imageData);
        }
    }
}
