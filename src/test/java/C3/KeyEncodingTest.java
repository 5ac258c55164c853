/*
 * Sets every field of a c, encodes it with getEncoded, and parses the bytes back with
 * ASN1Primitive.fromByteArray. It rebuilds a c through A2.t.w and c.j, then compares only a, b, e
 * and g.
 */
package C3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.bouncycastle.asn1.ASN1Primitive;
import org.junit.Test;

public class KeyEncodingTest {
    @Test
    public void privateKeyRoundTripsThroughDer() throws Exception {
        c key = new c();
        key.a = 1024;
        key.b = 50;
        key.c = new byte[] {1, 2};
        key.d = new byte[] {3};
        key.e = new byte[] {4, 5, 6};
        key.f = new byte[] {7};
        key.g = new byte[] {8, 9};

        c read = c.j(A2.t.w(ASN1Primitive.fromByteArray(key.getEncoded())));

        assertEquals(1024, read.a);
        assertEquals(50, read.b);
        assertArrayEquals(new byte[] {4, 5, 6}, read.e);
        assertArrayEquals(new byte[] {8, 9}, read.g);
    }
}
