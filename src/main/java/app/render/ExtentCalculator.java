package app.render;

/**
 * Measures how much room a node takes.
 */
public interface ExtentCalculator {
    /**
     * Null when the node cannot be measured.
     */
    Extent measure(Node node);
}
