package app.render;

/**
 * Data that follows a record but is kept apart from it.
 */
public interface RecordExtra {
}
