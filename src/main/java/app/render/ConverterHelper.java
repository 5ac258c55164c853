/*
 * Checks an embedded object's native data for a known picture format. When it finds one, it
 * records the same bytes as the object's picture in its converter config.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.PictureData;
import util.PropertyReader;

/**
 * Takes the picture out of an embedded object's native data.
 */
public final class ConverterHelper {
    /**
     * The object classes whose native data is a picture.
     */
    public static final ControlWordTable KEYS = new ControlWordTable(new String[] { "PBrush", "Paint.Picture",
            "StaticMetafile", "StaticDib" });

    /**
     * The class has only static members, so no instances are made.
     */
    private ConverterHelper() {
    }

    /**
     * Keeps the native data as the object's picture when it is a picture of a known format.
     */
    public static void setImageData(PropertyReader properties, ConverterConfig config) {
        // When the type is unknown the config is left as it was, so an earlier imageData is not
        // cleared.
        if (PictureData.detectType(properties.data) != PictureData.UNKNOWN) {
            // The array is shared, not copied, so later changes to properties.data show through
            // here.
            config.imageData = properties.data;
        }
    }
}
