package app.render;

/**
 * A Markdown leaf block of raw text lines, such as code.
 */
public abstract class TextContent extends ListNodeBase {
}
