package pdf;

/**
 * State of a region evaluation: value holds the last region made.
 */
public final class ContextHolder {
    public Object value;

    public final RowNode regionFor(RegionBase region) {
        region.apply(this);
        return (RowNode) this.value;
    }
}
