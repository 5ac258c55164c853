/*
 * Carries an RTF list's settings with two level stores, levels and levelList, plus own, the single
 * level that first returns.
 */
package app.render;

import pdf.ControlList;

/**
 * A list definition: the levels it links through, and its own level used when those name none.
 */
public final class ListEntry {
    public final ControlList levels = new ControlList();
    public ListLevel own;
    /**
     * A list read from RTF: its id and template id, its type (0 simple, 1 multilevel, 2 hybrid),
     * whether it restarts at each section, its name, its style and its level definitions.
     */
    public Document document;
    public int listId;
    public int templateId;
    public int type;
    public boolean restart;
    public String name;
    public int style;
    public LevelList levelList;

    public ListEntry() {
    }

    /**
     * The arguments come in the order listId, type, templateId, which differs from the field
     * order. All other fields keep their defaults.
     */
    public ListEntry(Document document, int listId, int type, int templateId) {
        this.document = document;
        this.listId = listId;
        this.type = type;
        this.templateId = templateId;
    }

    public final void setStyle(int style) {
        this.style = style;
    }

    public final ListLevel first() {
        // Returns own only, and own is null until it is set.
        return this.own;
    }
}
