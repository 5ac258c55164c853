/*
 * Widget for a section break; its kind is always 2, and it keeps the first page item placed in it.
 */
package app.render;

/**
 * The box of a section of laid-out pages, kind 2; firstItem is the first thing laid out in it.
 */
public class BreakSection extends WidgetBase {
    public PageItem firstItem;

    @Override
    public int getKind() {
        return 2;
    }
}
