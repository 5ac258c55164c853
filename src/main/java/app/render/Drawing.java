package app.render;

/**
 * A drawing object placed with a block.
 */
public class Drawing {
}
