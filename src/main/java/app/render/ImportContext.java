package app.render;

/**
 * What the readers of an OpenDocument import share.
 */
public class ImportContext {
}
