package app.render;

/**
 * A container at the top of its tree.
 */
public interface Root {
}
