package app.render;

/**
 * The tab stops of a paragraph style.
 */
public final class StyleTabs {
}
