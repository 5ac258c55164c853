package app.render;

/**
 * The start marker of a border.
 */
public final class StartItem extends BorderItem {
}
