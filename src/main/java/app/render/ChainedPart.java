package app.render;

/**
 * A part whose lines may run on through the columns of a chain.
 */
public abstract class ChainedPart extends render.Part {
}
