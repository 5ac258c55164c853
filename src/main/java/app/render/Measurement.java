/*
 * A Measure built from a width value and unit type pair read from Word XML.
 */
package app.render;

/**
 * A width read from a Word XML w:w and w:type pair.
 */
public final class Measurement extends Measure {
    public Measurement(int value, int type) {
        super(value, type);
    }
}
