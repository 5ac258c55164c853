package pdf;

/**
 * The tables of a font subset being written; kind and mode say what it is for (mode 0 a whole
 * subset font, 1 one to be embedded).
 */
public final class SubsetOutput extends OutlineWriter {
    public final byte kind;
    public final int mode;

    public SubsetOutput(byte kind, int mode) {
        this.kind = kind;
        this.mode = mode;
    }
}
