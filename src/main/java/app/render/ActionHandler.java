/*
 * Abstract visitor whose one operation acts on a WriteContext.
 */
package app.render;

public abstract class ActionHandler {
    public abstract void visit(WriteContext context);
}
