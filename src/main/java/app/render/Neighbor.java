/*
 * Lets a neighbouring box report its nesting level through one getter.
 */
package app.render;

/**
 * A box next to another, known by its nesting level.
 */
public interface Neighbor {
    int getLevel();
}
