/*
 * A yes-or-no test that a walk applies to each node.
 */
package pdf;

/**
 * Picks the nodes a walk visits.
 */
public interface NodeFilter {
    boolean accept(Object node);
}
