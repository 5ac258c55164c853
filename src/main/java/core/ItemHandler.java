/*
 * Callback that receives a path's items one by one.
 */
package core;

/**
 * Takes the items of a path one at a time.
 */
public interface ItemHandler {
    void handle(PathItem item);
}
