/*
 * Holds the items a style template sets, as a plain array.
 */
package app.render;

/**
 * A style template: the items it sets.
 */
public final class StyleTemplate {
    public StyleItem[] items;
}
