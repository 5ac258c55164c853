/*
 * A pending shape that holds a fill paint and a fill style. paint returns only the fill field.
 */
package app.render;

/**
 * A drawn shape whose fill comes from a style.
 */
public class Styled extends Pending {
    public Paint fill;
    public FillStyle style;

    public final Paint paint() {
        return this.fill;
    }
}
