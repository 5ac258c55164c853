/*
 * One method: B takes a save context and returns the content type that was written.
 */
package app.render;

/**
 * A document saver: writes the document of a save context and gives the result.
 */
public interface bC {
    b1_2 B(To context);
}
