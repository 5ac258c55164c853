/*
 * Pairs a StyleTable with a TemplateSource and, when constructed, flattens the items of every
 * template in group 0 of that source into one list. styleSheet is not assigned here and starts as
 * null.
 */
package app.render;

import java.util.ArrayList;
import pdf.IntKeyHashMap;

public final class StyleList {
    /**
     * DEFAULT is built from StyleTable.DEFAULT and a new TemplateSource.
     */
    public static final StyleList DEFAULT = new StyleList(StyleTable.DEFAULT, new TemplateSource());
    public final StyleTable styles;

    public final ArrayList entries;
    public IntKeyHashMap styleSheet;

    public final TemplateSource source;

    public StyleList(StyleTable stylesheetEntry, TemplateSource selector) {
        this.styles = stylesheetEntry;

        // Collects the items of every template in group 0.
        ArrayList list = new ArrayList();
        ArrayList group = selector.getGroup(0);
        int i;
        // If group 0 is null, entries stays an empty list instead of the constructor failing.
        if (group != null) {
            int size = group.size();

            i = 0;
            while (i < size) {
                StyleTemplate template = (StyleTemplate) group.get(i);
                i++;
                StyleItem[] items = template.items;

                for (StyleItem item : items) {
                    list.add(item);
                }
            }
        }
        this.entries = list;
        this.source = selector;
    }
}
