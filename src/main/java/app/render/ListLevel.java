package app.render;

/**
 * A level of a list definition, known by its id.
 */
public final class ListLevel {
    public int id;
}
