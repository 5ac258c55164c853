/*
 * Checks SecureStore as OAEP encoding with SHA-224 over raw RSA. It encrypts a message that Bouncy
 * Castle's OAEPEncoding, given the same digest and private key, must decrypt, and SecureStore must
 * then decrypt it too. The nested Rsa class adapts Bouncy Castle's RSAEngine to the
 * pdf.BlockCipher interface.
 */
package app.store;

import static org.junit.Assert.assertArrayEquals;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.encodings.OAEPEncoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.junit.Test;
import pdf.BlockCipher;
import pdf.CipherParameters;
import pdf.ParametersWithRandom;
import pdf.Sha224Digest;

public class SecureStoreTest {
    /** Raw RSA as the block cipher under the OAEP padding. */
    static final class Rsa implements BlockCipher {
        final RSAEngine engine = new RSAEngine();
        final RSAKeyParameters publicKey;
        final RSAKeyParameters privateKey;

        Rsa(RSAKeyParameters publicKey, RSAKeyParameters privateKey) {
            this.publicKey = publicKey;
            this.privateKey = privateKey;
        }

        public void init(boolean forEncryption, CipherParameters parameters) {
            // The key is picked by direction, public to encrypt and private to decrypt, so the
            // parameters passed in are not used.
            engine.init(forEncryption, forEncryption ? publicKey : privateKey);
        }

        public int getOutputSize() {
            return engine.getInputBlockSize();
        }

        public int getBlockLimit() {
            return engine.getOutputBlockSize();
        }

        public byte[] transform(int length, byte[] input) {
            return engine.processBlock(input, 0, length);
        }

        /**
         * Left empty because RSAEngine keeps no state between blocks.
         */
        public void reset() {
        }
    }

    @Test
    public void oaepEncodingRoundTripsAndMatchesBouncyCastle() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        java.security.KeyPair pair = generator.generateKeyPair();
        BigInteger modulus = ((RSAPublicKey) pair.getPublic()).getModulus();
        // Both key parameters share the modulus; the true flag marks the private one.
        RSAKeyParameters publicKey = new RSAKeyParameters(false, modulus, ((RSAPublicKey) pair.getPublic()).getPublicExponent());
        RSAKeyParameters privateKey = new RSAKeyParameters(true, modulus, ((RSAPrivateKey) pair.getPrivate()).getPrivateExponent());

        SecureStore oaep = new SecureStore(0);
        oaep.backend = new Sha224Digest();
        oaep.backend2 = new Rsa(publicKey, privateKey);
        // The payload is the SHA-224 hash of an empty input, matching the reference OAEPEncoding
        // built without label parameters.
        oaep.payload = MessageDigest.getInstance("SHA-224").digest(new byte[0]);
        byte[] message = "secret message".getBytes("UTF-8");

        // Encryption draws the OAEP seed from the SecureRandom, which is wrapped with no key
        // parameters.
        oaep.init(true, new ParametersWithRandom(null, new SecureRandom()));
        byte[] encrypted = oaep.transform(message.length, message);

        OAEPEncoding reference = new OAEPEncoding(new RSAEngine(), new SHA224Digest());
        // The reference decrypts with the private key, so a match shows that the padding layout
        // agrees with Bouncy Castle's.
        reference.init(false, privateKey);
        assertArrayEquals(message, reference.processBlock(encrypted, 0, encrypted.length));

        // No parameters are needed here, since Rsa.init chooses the private key by itself.
        oaep.init(false, null);
        assertArrayEquals(message, oaep.transform(encrypted.length, encrypted));
    }
}
