/*
 * A single method, getItem, returns the entry's item; a BorderItem returns itself.
 */
package app.render;

/**
 * An entry of a BorderState: an item, or an item kept under an outer key.
 */
public interface BorderEntry {
    Object getItem();
}
