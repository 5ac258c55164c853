/*
 * Resolves style inheritance by merging each style with a copy of its resolved base and recording
 * the style in a resolved set. resolve first recurses into any base not yet resolved, so a chain
 * is processed base first. duplicate copies a base's character and paragraph properties. For table
 * styles it also copies table and cell properties, with the table properties laid over DEFAULTS.
 */
package app.render;

import pdf.ElementCache;
import pdf.ResolvedSet;

public final class ReferenceResolver {
    public static final PropertyMap DEFAULTS;
    public StyleSheet factory;
    public ResolvedSet queue;

    static {
        // Default table properties: one integer entry and eight border entries, each a separate
        // BorderStyle.
        PropertyMap defaults = new PropertyMap();
        DEFAULTS = defaults;
        defaults.put(3060, 0);
        DEFAULTS.put(3110, new BorderStyle());
        DEFAULTS.put(3130, new BorderStyle());
        DEFAULTS.put(3120, new BorderStyle());
        DEFAULTS.put(3140, new BorderStyle());
        DEFAULTS.put(3200, new BorderStyle());
        DEFAULTS.put(3210, new BorderStyle());
        DEFAULTS.put(3150, new BorderStyle());
        DEFAULTS.put(3160, new BorderStyle());
    }

    public static TextStyle duplicate(TextStyle textStyle) {
        TextStyle copy = TextStyle.create(textStyle.type);
        copy.position = textStyle.copyCharProps(0);
        copy.properties = textStyle.copyParaProps(0);
        if (textStyle.type == 3) {
            TableStyle tableCopy = (TableStyle) copy;
            TableStyle tableSource = (TableStyle) textStyle;
            PropertyMap key = new PropertyMap();
            // DEFAULTS are copied into the new map first, and the source's own table properties
            // second.
            DEFAULTS.copyInto(key, null);
            PropertyMap own = new PropertyMap();
            tableSource.copyTablePropsTo(own);
            own.copyInto(key, null);
            tableCopy.tableProps = key;
            LayoutProps layoutProps = new LayoutProps();
            tableSource.copyCellPropsTo(layoutProps);
            tableCopy.cellProps = layoutProps;
        }
        return copy;
    }

    public final void resolve(TextStyle textStyle) {
        // A style already in the set returns at once, which also avoids repeat work when several
        // styles share a base.
        if (this.queue.index.containsKey(textStyle)) {
            return;
        }
        int baseId = textStyle.getBaseStyleId();
        // A style that names itself as its base is neither merged nor added to the set.
        if (baseId != textStyle.id) {
            ResolvedSet resolved = this.queue;
            int styleType = textStyle.type;
            // 12287 marks a style without a base style
            if (baseId == 12287) {
                if (styleType == 3) {
                    TableStyle tableStyle = (TableStyle) textStyle;
                    // A table style without a base gets DEFAULTS merged in, except style 11 when
                    // its table properties are empty.
                    if (tableStyle.id != 11 || tableStyle.tableProps.getCount() != 0) {
                        tableStyle.tableProps.merge(DEFAULTS, -1);
                    }
                }
                resolved.add(textStyle);
                return;
            }
            TextStyle base = this.factory.getStyle(baseId, 12287);
            if (!this.queue.index.containsKey(base)) {
                resolve(base);
            }
            // The base is copied rather than merged directly, because the line-spacing step below
            // changes the copy's paragraph properties.
            TextStyle duplicate = duplicate(base);
            PropertySet propertySet = duplicate.properties;
            PropertySet propertySet2 = textStyle.properties;
            ElementCache elementCache = StyleNames.PATTERN;
            // When the base has positive line spacing and the style lacks property 1120, the
            // style's line spacing is set to 0, and the copy's first-line indent and border
            // spacing are zeroed before the merge.
            if (propertySet.getLineSpacing() > 0 && !propertySet2.has(1120)) {
                propertySet2.setLineSpacing(0);
                propertySet.setFirstLineIndent(0);
                propertySet.setBorderSpacing(0);
            }
            // Character properties merge with 50 and paragraph properties with 1000 as the second
            // argument; table and cell properties use -1.
            textStyle.position.merge(duplicate.position, 50);
            textStyle.properties.merge(duplicate.properties, 1000);
            if (styleType == 3) {
                TableStyle tableStyle = (TableStyle) textStyle;
                TableStyle baseTable = (TableStyle) duplicate;
                tableStyle.tableProps.merge(baseTable.tableProps, -1);
                tableStyle.cellProps.merge(baseTable.cellProps, -1);
            }
            resolved.add(textStyle);
        }
    }
}
