/*
 * Lets a story-tree container be inserted between two nodes or split at one.
 */
package app.render;

/**
 * A container of the story tree (table, row, cell or story holder) that nodes can be put into
 * and split at.
 */
public interface ITextOptionMap {
    void insert(Inner after, Inner before, ITextOptionMap node);

    void split(Inner at);
}
