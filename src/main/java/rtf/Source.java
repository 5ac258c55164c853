/*
 * Lets a reader store property values under integer ids and fetch them back.
 */
package rtf;

/**
 * Properties that a document reader fills in by id and reads back.
 */
public interface Source {
    /**
     * The value set for id, or null; defaults are not consulted.
     */
    Object getProperty(int id);

    void setProperty(int id, Object value);
}
