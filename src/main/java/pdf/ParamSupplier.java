/*
 * Base of factories that build a fresh parameter object on each call.
 */
package pdf;

/**
 * Supplies a new parameter object on each call.
 */
public abstract class ParamSupplier {
    public abstract Object create();
}
