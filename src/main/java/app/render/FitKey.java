package app.render;

/**
 * What decides whether a node's text fits: the node, its fit settings and its size.
 */
public record FitKey(LayoutNode node, AutoFitSettings settings, SizeKey size) {
}
