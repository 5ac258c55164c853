/*
 * Widget whose only state is its align type; getType identifies it as 8.
 */
package app.render;

/**
 * An alignment box, widget type 8: it aligns the content after it.
 */
public class Align extends WidgetBase {
    public int alignType;

    public final int getAlignType() {
        return this.alignType;
    }

    @Override
    public int getType() {
        return 8;
    }
}
