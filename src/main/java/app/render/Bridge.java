package app.render;

/**
 * A link from an object to the part that shows it.
 */
public interface Bridge {
}
