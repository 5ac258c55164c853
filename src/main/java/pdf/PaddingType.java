/*
 * Padding schemes, each carrying a fixed integer code from 1 to 8.
 */
package pdf;

public enum PaddingType {
    PKCS7(1),
    ISO10126_2(2),
    X923(3),
    ISO7816_4(4),
    TBC(5),
    CS1(6),
    CS2(7),
    CS3(8);

    public final int code;

    PaddingType(int i) {
        this.code = i;
    }
}
