/*
 * Checks the key parser against a freshly generated RSA key, and checks that ByteString holds a
 * SHA-512 digest.
 */
package pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import org.junit.Test;

public class CryptoUtilsTest {
    @Test
    public void readsTheRsaModulusOfABase64Key() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        RSAPublicKey key = (RSAPublicKey) generator.generateKeyPair().getPublic();
        // The MIME encoder breaks lines every 76 characters, so the parser has to accept
        // line-broken Base64 of the encoded public key.
        byte[] base64 = Base64.getMimeEncoder().encode(key.getEncoded());
        KeyValues values = CryptoUtils.extractDsaParams(CryptoUtils.parseBase64Key(base64));
        // The modulus and exponent have to survive the Base64 and key parsing unchanged.
        assertEquals(key.getModulus(), values.modulus);
        assertEquals(key.getPublicExponent(), values.exponent);
    }

    @Test
    public void byteStringHoldsTheSha512OfItsInput() throws Exception {
        byte[] expected = java.security.MessageDigest.getInstance("SHA-512").digest("abc".getBytes());
        // ByteString's data is compared with the JDK's own SHA-512 digest of the same bytes.
        assertArrayEquals(expected, new ByteString("abc".getBytes()).data);
    }
}
