package visitors;

import app.render.Node;

/**
 * Visits document nodes.
 */
public interface NodeVisitor {
    /**
     * Returns the action code: 0 goes on with the walk.
     */
    int visit(Node node);
}
