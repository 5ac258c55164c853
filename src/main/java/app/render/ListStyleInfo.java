package app.render;

/**
 * List style settings of a style holder.
 */
public final class ListStyleInfo {
}
