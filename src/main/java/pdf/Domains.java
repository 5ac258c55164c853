/*
 * Holds one shared Domain naming DRBG, with mode and variant null.
 */
package pdf;

/**
 * The algorithm domains in use.
 */
public abstract class Domains {
    public static final Domain standard = new Domain("DRBG", null, null);
}
