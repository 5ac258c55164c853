/*
 * Contract for making FontFace values from kind and text, or flagged copies.
 */
package pdf;

public interface TokenFactory {
    FontFace withFlag(FontFace source, int value, boolean flag);

    FontFace createToken(int kind, String text);

    FontFace createNamedToken(int kind, String text);
}
