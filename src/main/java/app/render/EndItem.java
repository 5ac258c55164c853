package app.render;

/**
 * The end marker of a border.
 */
public final class EndItem extends BorderItem {
}
