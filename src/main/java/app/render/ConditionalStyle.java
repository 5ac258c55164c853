/*
 * Holds the five kinds of formatting a table style may set for one conditional region. type is
 * fixed at construction, while each kind of formatting is assigned later through its public field.
 * The has methods only test for null, so check hasX before relying on getX.
 */
package app.render;

/**
 * The formatting a table style gives to one part of a table; type is the part (see
 * WordMlEnums.getConditionTypeName). Each kind of formatting is null when not given.
 */
public final class ConditionalStyle {
    public final int type;
    public PropertyBag paragraphFormat;
    public RunProperties runProperties;
    /**
     * Table and row formatting share the CharFormat type, while cell formatting uses LayoutProps.
     */
    public CharFormat tableProperties;
    public CharFormat rowProperties;
    public LayoutProps cellProperties;

    public ConditionalStyle(int type) {
        this.type = type;
    }

    public boolean hasParagraphFormat() {
        return this.paragraphFormat != null;
    }

    public PropertyBag getParagraphFormat() {
        return this.paragraphFormat;
    }

    public boolean hasRunProperties() {
        return this.runProperties != null;
    }

    public RunProperties getRunProperties() {
        return this.runProperties;
    }

    public boolean hasTableProperties() {
        return this.tableProperties != null;
    }

    public CharFormat getTableProperties() {
        return this.tableProperties;
    }

    public boolean hasRowProperties() {
        return this.rowProperties != null;
    }

    public CharFormat getRowProperties() {
        return this.rowProperties;
    }

    public boolean hasCellProperties() {
        return this.cellProperties != null;
    }

    public LayoutProps getCellProperties() {
        return this.cellProperties;
    }
}
