package app.render;

/**
 * What a BorderState holds borders for.
 */
public interface BorderOwner {
}
