/*
 * A single-method contract: the holder calls dispose to release what it holds.
 */
package pdf;

/**
 * Holds something that has to be released.
 */
public interface Disposable {
    void dispose();
}
