/*
 * Keeps a picture's link address and its embedded bytes, each set separately.
 */
package app.render;

/**
 * The image of a picture shape: the address it is linked from and, when embedded, its bytes.
 */
public final class ImageData {
    public String sourceUrl = "";
    public byte[] imageBytes;

    public final void setSourceUrl(String sourceUrl) {
        // Null becomes the empty string, so hasSourceUrl can call isEmpty on what this setter
        // stores.
        this.sourceUrl = sourceUrl == null ? "" : sourceUrl;
    }

    public final String getSourceUrl() {
        return this.sourceUrl;
    }

    public final boolean hasSourceUrl() {
        return !this.sourceUrl.isEmpty();
    }

    public final void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }
}
