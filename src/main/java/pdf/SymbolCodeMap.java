package pdf;

/**
 * Map from symbol font codes to their slots.
 */
public final class SymbolCodeMap extends IntIntMap {
    public SymbolCodeMap(int capacity) {
        super(capacity);
    }
}
