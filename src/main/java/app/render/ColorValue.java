/*
 * Holds one int that selects a known fill colour.
 */
package app.render;

/**
 * A fill colour, such as one of the known colours by its number.
 */
public class ColorValue {
    public final int known;

    public ColorValue(int known) {
        this.known = known;
    }
}
