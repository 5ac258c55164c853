/*
 * Holds a CryptoInfo made once with the object and kept for its life.
 */
package F;

import android.media.MediaCodec;

/**
 * The encryption data of a sample; i is its platform form, handed to the codec.
 */
public final class c {
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
