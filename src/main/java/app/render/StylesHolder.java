/*
 * Extends StyleEntry with a StyleTable that getStyles creates on first call, holding a new
 * IntKeyHashMap(0), and reuses afterwards.
 */
package app.render;

import pdf.IntKeyHashMap;

public final class StylesHolder extends StyleEntry {
    public StyleTable styles;

    public final StyleTable getStyles() {
        if (this.styles == null) {
            StyleTable styleTable = new StyleTable();
            styleTable.entries = new IntKeyHashMap(0);
            this.styles = styleTable;
        }
        return this.styles;
    }
}
