// Stand-in for BouncyCastle's DERSequence (the code names the renamed class A2.a0_2).
package A2;

public class a0_2 extends t {
    /**
     * The length of the encoded contents, -1 until known; bcprov works it out itself.
     */
    public int b = -1;

    public a0_2(f_2 elements) {
        super(elements);
    }
}
