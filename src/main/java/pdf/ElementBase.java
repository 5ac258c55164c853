/*
 * An abstract base that only fixes an int code at construction.
 */
package pdf;

/**
 * Base of the elements made by code.
 */
public abstract class ElementBase {
    public final int code;

    public ElementBase(int code) {
        this.code = code;
    }
}
