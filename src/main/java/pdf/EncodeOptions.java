package pdf;

/**
 * How bytes such as an image are to be encoded.
 */
public class EncodeOptions {
}
