package app.render;

/**
 * Picks content nodes, such as the nodes of a range that a change applies to.
 */
public abstract class Drawing {
    /**
     * Whether every node is picked, so that matches need not be asked.
     */
    public abstract boolean matchesAll();

    public abstract boolean matches(ContentNode content);
}
