package app.render;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A picture shape: its image, maybe linked to a file, and the hyperlink it may carry.
 */
public class Picture extends Shape {
    public String hyperlink;
    public String screenTip;
    public String targetFrame;
    public final ImageData imageData = new ImageData();

    public Picture(Document document) {
        super(document);
    }

    public ImageData getImageData() {
        return this.imageData;
    }

    public boolean hasImageBytes() {
        return this.imageData.source.bytes != null;
    }

    /**
     * Reads a linked image from its file; an image that cannot be read stays empty.
     */
    public void loadImage() {
        String file = this.imageData.sourceFullName;
        if (file == null || file.isEmpty()) {
            return;
        }
        try {
            this.imageData.source.bytes = Files.readAllBytes(Paths.get(file));
        } catch (IOException | RuntimeException e) {
            this.imageData.source.bytes = null;
        }
    }

    public String getHyperlink() {
        return this.hyperlink;
    }

    public String getScreenTip() {
        return this.screenTip;
    }

    public String getTargetFrame() {
        return this.targetFrame;
    }

    /**
     * The image of a picture: its bytes, and the file it is linked to.
     */
    public static final class ImageData {
        public final ImageBytes source = new ImageBytes();
        public String sourceFullName;
        /**
         * Whether only the link is kept, not the image itself.
         */
        public boolean linkOnly;

        public String getSourceFullName() {
            return this.sourceFullName;
        }

        public boolean isLinkOnly() {
            return this.linkOnly;
        }
    }

    /**
     * The bytes of an image file.
     */
    public static final class ImageBytes {
        public byte[] bytes;

        public boolean hasImage() {
            return this.bytes != null && this.bytes.length > 0;
        }

        /**
         * The ImageTypes code of the bytes.
         */
        public int getImageType() {
            return ImageTypes.detect(this.bytes);
        }
    }
}
