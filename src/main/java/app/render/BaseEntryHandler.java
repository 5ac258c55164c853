/*
 * Subclasses keep a fixed name and implement write against the WriteContext they are given.
 */
package app.render;

/**
 * Writes one named entry, such as a list, during a write.
 */
public abstract class BaseEntryHandler {
    public final String name;

    protected BaseEntryHandler(String name) {
        this.name = name;
    }

    public abstract void write(WriteContext context);
}
