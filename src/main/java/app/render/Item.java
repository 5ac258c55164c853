package app.render;

/**
 * An item handed out by a Source.
 */
public interface Item {
}
