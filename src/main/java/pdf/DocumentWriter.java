/*
 * Holds one shared default ExportOptions and, for each instance, a kind that selects the digest
 * get builds.
 */
package pdf;

import java.util.function.Supplier;
import org.bouncycastle.crypto.Digest;

/**
 * Defaults shared by the document writers; an instance provides a new approved digest, kind 15
 * being the first variant of FipsDigestType, SHA-1.
 */
public final class DocumentWriter implements Supplier<Digest> {
    public static final ExportOptions DEFAULT = new ExportOptions();
    public final int kind;

    public DocumentWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public Digest get() {
        // Kind 15 picks index 0 of FipsDigestType.values() and kind 16 index 1. A kind below 15,
        // or past the last value, throws ArrayIndexOutOfBoundsException. Every call makes a new
        // digest.
        return FipsDigestType.values()[this.kind - 15].createDigest();
    }
}
