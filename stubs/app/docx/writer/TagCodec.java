// Stand-in for the tag and length readers of BouncyCastle's ASN1InputStream (org.bouncycastle.asn1,
// package-private there); finished values are decoded by bcprov.
package app.docx.writer;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1Primitive;

public final class TagCodec {
    private TagCodec() {
    }

    /**
     * The tag number of an identifier whose first octet is tag, reading the high-tag-number octets
     * that follow it.
     */
    public static int readTagNumber(InputStream in, int tag) throws IOException {
        int tagNo = tag & 0x1f;
        if (tagNo == 0x1f) {
            int b = in.read();
            if (b < 31) {
                if (b < 0) {
                    throw new EOFException("EOF found inside tag value.");
                }
                throw new IOException("corrupted stream - high tag number < 31 found");
            }
            tagNo = b & 0x7f;
            if (tagNo == 0) {
                throw new IOException("corrupted stream - invalid high tag number found");
            }
            while ((b & 0x80) != 0) {
                if ((tagNo >>> 24) != 0) {
                    throw new IOException("Tag number more than 31 bits");
                }
                tagNo <<= 7;
                b = in.read();
                if (b < 0) {
                    throw new EOFException("EOF found inside tag value.");
                }
                tagNo |= b & 0x7f;
            }
        }
        return tagNo;
    }

    /**
     * The contents length, or -1 for the indefinite form. A length at or past limit is corrupt,
     * unless parsing, where a constructed container is read piece by piece.
     */
    public static int readLength(InputStream in, boolean parsing, int limit) throws IOException {
        int length = in.read();
        if ((length >>> 7) == 0) {
            return length;
        }
        if (length == 0x80) {
            return -1;
        }
        if (length < 0) {
            throw new EOFException("EOF found when length expected");
        }
        if (length == 0xff) {
            throw new IOException("invalid long form definite-length 0xFF");
        }
        int octets = length & 0x7f;
        length = 0;
        for (int i = 0; i < octets; i++) {
            int octet = in.read();
            if (octet < 0) {
                throw new EOFException("EOF found reading length");
            }
            if ((length >>> 23) != 0) {
                throw new IOException("long form definite-length more than 31 bits");
            }
            length = (length << 8) + octet;
        }
        if (length >= limit && !parsing) {
            throw new IOException("corrupted stream - out of bounds length found: " + length + " >= " + limit);
        }
        return length;
    }

    /**
     * The universal primitive value with tag number tagNo whose contents are the rest of stream.
     * The buffers are scratch space that bcprov does not need.
     */
    public static EncodedObject createPrimitive(int tagNo, DefiniteStream stream, byte[][] buffers) throws IOException {
        return new EncodedObject(decode(0, tagNo, stream.toByteArray()));
    }

    /**
     * Decodes the contents as an object whose identifier has the class and constructed bits of
     * flags and the number tagNo.
     */
    public static ASN1Primitive decode(int flags, int tagNo, byte[] contents) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(contents.length + 12);
        if (tagNo < 31) {
            out.write(flags | tagNo);
        } else {
            out.write(flags | 0x1f);
            int shift = 28;
            while ((tagNo >>> shift) == 0) {
                shift -= 7;
            }
            for (; shift > 0; shift -= 7) {
                out.write(0x80 | ((tagNo >>> shift) & 0x7f));
            }
            out.write(tagNo & 0x7f);
        }
        int length = contents.length;
        if (length < 128) {
            out.write(length);
        } else {
            int count = 4;
            while ((length >>> ((count - 1) * 8)) == 0) {
                count--;
            }
            out.write(0x80 | count);
            for (int i = count - 1; i >= 0; i--) {
                out.write(length >>> (i * 8));
            }
        }
        out.write(contents, 0, length);
        return ASN1Primitive.fromByteArray(out.toByteArray());
    }
}
