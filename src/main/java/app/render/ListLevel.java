package app.render;

/**
 * A level of a list definition, known by its id.
 */
public class ListLevel {
    public int id;
    /**
     * The number format (\\levelnfc), first number (\\levelstartat) and alignment (\\leveljc)
     * of a list level read from RTF.
     */
    public int numberFormat;
    public int startAt = 1;
    public int alignment;
    /**
     * Who changed the level and when, for a level read with a tracked change.
     */
    public Object author;
    public Object date;
}
