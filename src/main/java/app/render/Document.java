package app.render;

import java.util.ArrayList;

/**
 * A document: its settings, properties, styles, default formatting and content.
 */
public final class Document extends DocumentModel {
    public final UserFields fields = new UserFields();
    public final DocumentSettings settings = new DocumentSettings();
    public final DocumentContent content = new DocumentContent(this.settings.protection);
    public final DocumentProperties properties = new DocumentProperties();
    /**
     * The same properties, as the generator words reach them.
     */
    public final DocumentProperties metadata = this.properties;
    public final ArrayList<Section> sections = new ArrayList<>();
    public Section background;
    public final StyleCollection styles = new StyleCollection(this);
    /**
     * The numbering blocks of lists.
     */
    public final TextBlockStore drawing = new TextBlockStore();
    /**
     * The folder that relative resource names are read from; null for none.
     */
    public String basePath;
    /**
     * The nodes of the laid-out text flow.
     */
    public final Container container = new Container();
    public final StyleSheet styleSheet = new StyleSheet();
    /**
     * The default fonts, language and character format; current is the same, as some readers
     * reach it.
     */
    public final DocumentDefaults defaults = new DocumentDefaults();
    public final DocumentDefaults current = this.defaults;
    /**
     * The fonts available to draw and print with.
     */
    public final PrintSettings printSettings = new PrintSettings();
    public final FontCharsets charsetInfo = new FontCharsets();
    /** The next number a text frame chain gets. */
    public int frameCounter = 1;
    /** The next id a shape gets. */
    public int nextShapeId = 1024;
    /** Whether the document is laid out as older Word versions did. */
    public boolean compatible;

    private rtf.LayoutModel layout;
    /**
     * The styles of the stories written apart from the main text, by list context kind.
     */
    public final java.util.HashMap<Integer, StyleEntry> storyStyles = new java.util.HashMap<>();

    /**
     * The style of the stories of the context's kind, or null.
     */
    public final StyleEntry findStyle(ListContext context) {
        return this.storyStyles.get(context.kind);
    }

    /**
     * The document's page layout; made, empty, when create is set and there is none yet.
     */
    public final rtf.LayoutModel getLayout(boolean create) {
        if (this.layout == null && create) {
            this.layout = new rtf.LayoutModel(new LayoutDocument());
        }
        return this.layout;
    }

    public final int allocateShapeId() {
        return this.nextShapeId++;
    }

    public final boolean isCompatible() {
        return this.compatible;
    }

    /**
     * Adds a section at the end, or at the start when first is true.
     */
    public final void addSection(Section section, boolean first) {
        this.sections.add(first ? 0 : this.sections.size(), section);
    }

    public final Container getContainer() {
        return this.container;
    }

    /**
     * The sections, in order, as a body.
     */
    public final SectionBody getBody() {
        SectionBody body = new SectionBody();
        body.items.addAll(this.sections);
        return body;
    }

    public final PrintSettings getPrintSettings() {
        return this.printSettings;
    }

    /**
     * The fonts known by name, which are those of the print settings.
     */
    public final PrintSettings getNameTable() {
        return this.printSettings;
    }
}
