package app.render;

import pdf.ControlWordTable;

/**
 * Section property names, looked up by index.
 */
public abstract class SectionProperties {

    /**
     * Lookups are by index, so the order of these names is part of the contract.
     */
    public static final ControlWordTable sectionKeywords = new ControlWordTable(new String[] {
            "dont-balance-text-columns",
            "background-color",
            "margin-left",
            "margin-right",
            "editable",
            "protect",
            "writing-mode",
            "columns",
            "background-image",
            "notes-configuration", });

    /**
     * The value stored for a section property id.
     */
    public abstract Object getProperty(int id);
}
