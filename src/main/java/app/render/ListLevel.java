package app.render;

/**
 * A level of a list definition, known by its id.
 */
public class ListLevel {
    public int id;
    /**
     * Who changed the level and when, for a level read with a tracked change.
     */
    public Object author;
    public Object date;
}
