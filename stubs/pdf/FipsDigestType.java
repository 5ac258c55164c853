// Stand-in for BC-FIPS's FipsSHS variations: the approved digests, made by bcprov.
package pdf;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SHA512tDigest;

public enum FipsDigestType {
    SHA1, SHA224, SHA256, SHA384, SHA512, SHA512_224, SHA512_256, SHA3_224, SHA3_256, SHA3_384, SHA3_512;

    public Digest createDigest() {
        switch (this) {
            case SHA1:
                return new SHA1Digest();
            case SHA224:
                return new SHA224Digest();
            case SHA256:
                return new SHA256Digest();
            case SHA384:
                return new SHA384Digest();
            case SHA512:
                return new SHA512Digest();
            case SHA512_224:
                return new SHA512tDigest(224);
            case SHA512_256:
                return new SHA512tDigest(256);
            default:
                return new SHA3Digest(Integer.parseInt(name().substring(5)));
        }
    }
}
