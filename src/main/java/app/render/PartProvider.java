/*
 * Subclasses decide which content node a widget gets; owner is kept here for them to use.
 */
package app.render;

/**
 * Gives the content part that a widget asks its owner for.
 */
public abstract class PartProvider {
    public Node owner;

    public abstract Node getContentPart(Widget widget);
}
