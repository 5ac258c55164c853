/*
 * Describes an image's pixel grid as a value type, so equal sizes and component counts compare and
 * hash alike, as in the image cache key.
 */
package core;

/**
 * The size of an image's samples and how many colour components each pixel has.
 */
public final class ImageInfo {
    public final int width;
    public final int height;
    public final int components;

    public ImageInfo(int width, int height, int components) {
        this.width = width;
        this.height = height;
        this.components = components;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageInfo && ((ImageInfo) other).width == this.width
                && ((ImageInfo) other).height == this.height && ((ImageInfo) other).components == this.components;
    }

    @Override
    public int hashCode() {
        // Example: width 2, height 3 and components 4 give (2*31+3)*31+4 = 2019.
        return (this.width * 31 + this.height) * 31 + this.components;
    }
}
