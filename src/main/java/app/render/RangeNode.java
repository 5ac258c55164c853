package app.render;

/**
 * A node that stands for a range of content.
 */
public interface RangeNode {
}
