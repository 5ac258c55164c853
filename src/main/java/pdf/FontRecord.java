/*
 * Lets callers read and change a font record's size and read its type.
 */
package pdf;

/**
 * A font entry of a drawing record: its size and its record type.
 */
public interface FontRecord {
    void setSize(int size);

    int getSize();

    int getType();
}
