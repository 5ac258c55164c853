package pdf;

/**
 * Value held in a typed slot.
 */
public interface SlotValue {
}
