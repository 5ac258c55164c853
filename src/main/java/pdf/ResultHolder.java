/*
 * A mutable slot for one result, null until set.
 */
package pdf;

/**
 * Holds the result of a call.
 */
public final class ResultHolder {
    public Object result;
}
