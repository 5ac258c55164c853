/*
 * Groups four ValueFlag slots; the no-argument constructor fills each with value 0 and flag false,
 * while the shared DEFAULT instance carries its own fixed values.
 */
package app.render;

public final class BorderSet {
    public static final BorderSet DEFAULT;
    public ValueFlag first;
    public ValueFlag second;
    public ValueFlag third;
    public ValueFlag fourth;

    static {
        // Built through the int constructor and given each slot explicitly before being stored as
        // DEFAULT.
        BorderSet borderSet = new BorderSet(0);
        borderSet.first = new ValueFlag(3163, false);
        borderSet.second = new ValueFlag(3163, false);
        borderSet.third = new ValueFlag(18437, false);
        borderSet.fourth = new ValueFlag(18437, false);
        DEFAULT = borderSet;
    }

    public BorderSet() {
        this.first = new ValueFlag(0, false);
        this.second = new ValueFlag(0, false);
        this.third = new ValueFlag(0, false);
        this.fourth = new ValueFlag(0, false);
    }

    // leaves all fields unset
    public BorderSet(int n) {
    }
}
