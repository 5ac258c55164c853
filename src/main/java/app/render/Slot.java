/*
 * A slot with a row order, the part it holds and an offset, all plain public fields.
 */
package app.render;

/**
 * One slot of a SlotSet.
 */
public final class Slot {
    /** The row the slot takes; Integer.MIN_VALUE until one is given. */
    public int order;
    public Part part;
    public int offset;
}
