/*
 * An immutable pair of an OpenType feature tag and the value it is set to.
 */
package app.render;

/**
 * An OpenType feature setting: the feature's tag and the value it is set to.
 */
public final class Entry {
    public final int tag;
    public final int value;

    public Entry(int tag, int value) {
        this.tag = tag;
        this.value = value;
    }
}
