package app.render;

/**
 * The middle marker of a border.
 */
public final class MiddleItem extends BorderItem {
}
