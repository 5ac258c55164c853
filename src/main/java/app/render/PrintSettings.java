package app.render;

/**
 * A document's settings for drawing and printing its pages.
 */
public class PrintSettings {
}
