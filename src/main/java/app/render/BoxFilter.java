/*
 * Predicate asked about each box while a container is walked; the context gives the container, if
 * any. ALL admits boxes that are not anchored and boxes bound to that container.
 */
package app.render;

/**
 * Decides whether a walk over a container visits a box of a layout node.
 */
public interface BoxFilter {
    /** Visits every box; a box floating in another container only with no container given. */
    BoxFilter ALL = (context, box) -> context.container == null || !box.isAnchored() || box.isBoundTo(context.container);

    boolean accepts(TraversalContext context, Measure box);
}
