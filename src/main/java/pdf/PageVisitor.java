/*
 * Defines one visit call that draws pages onto a given target.
 */
package pdf;

/**
 * Draws the pages of a document onto what it is given: a renderer, a device or the resources of
 * one.
 */
public interface PageVisitor {
    void visit(Object target);
}
