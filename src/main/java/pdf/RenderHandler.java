/*
 * A callback interface with one size event and two events per entry.
 */
package pdf;

/**
 * Told when the drawing surface changes size and of each entry read or written.
 */
public interface RenderHandler {
    void resizeSurface();

    void handleInput(EntryBase entry);

    void handleOutput(EntryBase entry);
}
