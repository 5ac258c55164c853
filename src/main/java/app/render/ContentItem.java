package app.render;

/**
 * A piece of content found in a segment.
 */
public class ContentItem extends Widget {
}
