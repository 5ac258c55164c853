/*
 * Plain holder of two untyped values, both null until set.
 */
package layout;

/**
 * The parameters at the start and at the end of a run being laid out.
 */
public final class FontContext {
    public Object start;
    public Object end;
}
