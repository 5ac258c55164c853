package pdf;

/**
 * The style of a run of text: flags 1 bold and 2 italic.
 */
public final class TextStyle {
    public int flags;

    public final boolean isItalic() {
        return (this.flags & 2) != 0;
    }
}
