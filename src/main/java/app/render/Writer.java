/*
 * A sink that a record's fields are written to, one int at a time.
 */
package app.render;

/**
 * Destination of a record's fields.
 */
public interface Writer {
    void writeInt(int value);
}
