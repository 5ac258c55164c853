/*
 * A CffEncoding whose encoding bytes are stored unparsed in data.
 */
package pdf;

/**
 * A CFF encoding given in the font, kept as its bytes.
 */
public final class CustomCffEncoding extends CffEncoding {
    public byte[] data;
}
