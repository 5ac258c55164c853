package app.render;

/**
 * Properties that a layout node is given as a whole. The readers of Word files also keep such
 * properties by id, as table-level paragraph formats.
 */
public class NodeMode extends ParagraphFormat {
}
