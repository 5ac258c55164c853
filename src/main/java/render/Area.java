package render;

/**
 * A place beside a column that lines can be moved into, such as the area of the notes.
 */
public interface Area {
}
