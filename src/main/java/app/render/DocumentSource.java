/*
 * Holds a loaded document's root, its document and print settings, file info and a layout model
 * made on demand. Subclasses supply disposal and the template source.
 */
package app.render;

/**
 * A loaded document, with its settings level once one is set.
 */
public abstract class DocumentSource implements ContentSource, DocumentNode {
    public SettingsLevel settingsLevel;
    public DocumentSettings settings;
    public PrintSettings printSettings;
    /** The document the source was loaded into. */
    public Document root;
    public FileInfo fileInfo = new FileInfo();
    private rtf.LayoutModel layouter;

    /**
     * The settings pages are drawn with.
     */
    public PrintSettings settings() {
        // Returns the printSettings field; the settings field is a separate DocumentSettings
        // value.
        return this.printSettings;
    }

    /**
     * Frees what the document holds.
     */
    public abstract void dispose();

    public abstract TemplateSource getTemplateSource();

    public final Document getRoot() {
        return this.root;
    }

    public final Document getDocument() {
        return this.root;
    }

    /**
     * What lays out the document's shapes; made when create is set and there is none yet.
     */
    public final rtf.LayoutModel getLayouter(boolean create) {
        // The model is built once, on the first call with create set, and then reused. Calls with
        // create unset before that return null.
        if (this.layouter == null && create) {
            this.layouter = new rtf.LayoutModel(this);
        }
        return this.layouter;
    }
}
