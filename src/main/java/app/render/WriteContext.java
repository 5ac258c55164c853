package app.render;

/**
 * State shared by the steps of one write: what is written from (source) and what it is written
 * to (output).
 */
public class WriteContext {
    public Object source;
    public Object output;
}
