// Stand-in for BouncyCastle's DEROctetString (the code names the renamed class A2.X_2).
package A2;

public class X_2 extends o_2 {
    public X_2(byte[] octets) {
        super(octets);
    }
}
