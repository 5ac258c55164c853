/*
 * Mutable pair of ints handed out by a Source.
 */
package app.render;

/**
 * An item handed out by a Source: a pair of numbers, such as a column's width (key) and the space
 * after it (value).
 */
public final class Item {
    public int key;
    public int value;
}
