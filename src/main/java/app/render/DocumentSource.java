package app.render;

/**
 * A loaded document, with its settings level once one is set.
 */
public abstract class DocumentSource implements ContentSource, DocumentNode {
    public SettingsLevel settingsLevel;
    public DocumentSettings settings;
    public PrintSettings printSettings;

    /**
     * The settings pages are drawn with.
     */
    public PrintSettings settings() {
        return this.printSettings;
    }

    /**
     * Frees what the document holds.
     */
    public abstract void dispose();

    public abstract TemplateSource getTemplateSource();
}
