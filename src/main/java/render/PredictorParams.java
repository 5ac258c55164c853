/*
 * Plain public fields, all 0 until set; nothing here checks them against the allowed predictor
 * values.
 */
package render;

/**
 * Row predictor of a decoded image stream, as in a PDF DecodeParms dictionary: predictor 2 is
 * TIFF, 10 to 15 are PNG.
 */
public final class PredictorParams {
    public int predictor;
    public int colors;
    public int columns;
    public int bitsPerComponent;
}
