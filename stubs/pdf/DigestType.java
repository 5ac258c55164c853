// Stand-in for BC-FIPS's SecureHash variations: the digests outside the approved list, made by bcprov.
package pdf;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.GOST3411Digest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.RIPEMD128Digest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.RIPEMD256Digest;
import org.bouncycastle.crypto.digests.RIPEMD320Digest;
import org.bouncycastle.crypto.digests.TigerDigest;
import org.bouncycastle.crypto.digests.WhirlpoolDigest;

public enum DigestType {
    MD5, GOST3411, RIPEMD128, RIPEMD160, RIPEMD256, RIPEMD320, TIGER, WHIRLPOOL;

    public Digest createDigest() {
        switch (this) {
            case MD5:
                return new MD5Digest();
            case GOST3411:
                return new GOST3411Digest();
            case RIPEMD128:
                return new RIPEMD128Digest();
            case RIPEMD160:
                return new RIPEMD160Digest();
            case RIPEMD256:
                return new RIPEMD256Digest();
            case RIPEMD320:
                return new RIPEMD320Digest();
            case TIGER:
                return new TigerDigest();
            default:
                return new WhirlpoolDigest();
        }
    }
}
