package app.render;

/**
 * One slot of a SlotSet.
 */
public final class Slot {
}
