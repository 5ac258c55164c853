/*
 * Anything that reports a single string label on request.
 */
package pdf;

public interface Labeled2 {

    String getLabel();
}
