package app.render;

/**
 * A character of a text being walked; END stands after the last one.
 */
public final class CharItem {
    public static final CharItem END = new CharItem('\uffff');

    public final char value;

    public CharItem(char value) {
        this.value = value;
    }
}
