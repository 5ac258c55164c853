package pdf;

/**
 * Visits timed nodes.
 */
public interface Visitor {
    void visit(TimedNode node);
}
