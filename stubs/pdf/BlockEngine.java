// Stand-in for BouncyCastle's Digest as a Hash DRBG takes it: hands on to a bcprov digest.
package pdf;

import org.bouncycastle.crypto.Digest;

public final class BlockEngine implements Digest {
    private final Digest digest;

    public BlockEngine(Digest digest) {
        this.digest = digest;
    }

    @Override
    public String getAlgorithmName() {
        return this.digest.getAlgorithmName();
    }

    @Override
    public int getDigestSize() {
        return this.digest.getDigestSize();
    }

    @Override
    public void update(byte in) {
        this.digest.update(in);
    }

    @Override
    public void update(byte[] in, int offset, int length) {
        this.digest.update(in, offset, length);
    }

    @Override
    public int doFinal(byte[] out, int offset) {
        return this.digest.doFinal(out, offset);
    }

    @Override
    public void reset() {
        this.digest.reset();
    }
}
