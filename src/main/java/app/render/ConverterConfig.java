/*
 * Holds what is filled in while an embedded object is read. Both arrays start null, and
 * ConverterHelper sets imageData only when it recognizes a picture.
 */
package app.render;

/**
 * What a document keeps of an embedded object for converting it: the object's bytes as read
 * (rawData) and the picture its native data holds, if any (imageData).
 */
public final class ConverterConfig {
    public byte[] rawData;
    public byte[] imageData;
}
