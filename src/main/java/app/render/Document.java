/*
 * Acts as the root node of a document tree and holds all the document-wide state that readers fill
 * in: settings, properties, styles, lists, fonts, defaults, sections and extras such as macros.
 * Several fields are second names for one object: metadata and properties, current and defaults,
 * and settings.defaults, which the instance initializer sets. A change made through any of these
 * names is seen through all of them. There are two ways to walk the document. accept visits the
 * document and then each child, stopping early when told to. getStart, advance and getCurrent step
 * through the top-level nodes one at a time and keep the position in walked.
 */
package app.render;

import java.util.ArrayList;
import visitors.NodeVisitor;

/**
 * A document: its settings, properties, styles, default formatting and content.
 */
public final class Document extends DocumentModel implements NodeWalker {
    public final UserFields fields = new UserFields();
    public final DocumentSettings settings = new DocumentSettings();
    /**
     * Field initializers run in the order they are written, so settings already exists here and
     * content shares its protection object.
     */
    public final DocumentContent content = new DocumentContent(this.settings.protection);
    public final DocumentProperties properties = new DocumentProperties();
    /**
     * The same properties, as the generator words reach them.
     */
    public final DocumentProperties metadata = this.properties;
    public final ArrayList<Section> sections = new ArrayList<>();
    public Section background;
    /**
     * this is passed while the document is still being built; fields declared further down, such
     * as defaults and lists, are still null at that moment.
     */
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

    {
        // This runs after the defaults initializer above it, so settings.defaults receives the
        // same DocumentDefaults object that defaults and current name.
        this.settings.defaults = this.defaults;
    }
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
    /**
     * What the information groups read beyond the properties.
     */
    public final InfoData info = new InfoData();
    /**
     * The document's variables (\\docvar) by name.
     */
    public final java.util.LinkedHashMap<String, String> variables = new java.util.LinkedHashMap<>();
    /**
     * The node content starts at; null for none.
     */
    public Node root;
    /**
     * Where the text of list level styles is written.
     */
    public final TextStyleWriter writer = new TextStyleWriter(this);
    /**
     * What is kept of an embedded object for converting it.
     */
    public final ConverterConfig converterConfig = new ConverterConfig();
    /**
     * The shape read for a picture that has a shape and a plain picture form.
     */
    public Shape primaryNode;
    /**
     * The number of content positions read so far.
     */
    public int position;

    /**
     * Made only on demand, by getLayout(true).
     */
    private rtf.LayoutModel layout;
    /**
     * The styles of the stories written apart from the main text, by list context kind.
     */
    public final java.util.HashMap<Integer, StyleEntry> storyStyles = new java.util.HashMap<>();
    /**
     * Wraps the same DocumentProperties object as properties and metadata, so values set through
     * either are shared.
     */
    public final BuiltInProperties builtInProperties = new BuiltInProperties(this.properties);
    public final CustomProperties customProperties = new CustomProperties();
    public final FontSettings fontSettings = new FontSettings();
    public final ItemCollection<FontInfo> fontInfos = new ItemCollection<>();
    /**
     * Like styles, this receives the document before the fields below it are set.
     */
    public final ListCollection lists = new ListCollection(this);
    public final DivCollection divs = new DivCollection();
    /**
     * The building blocks (such as AutoText entries) kept with the document, or null.
     */
    public GlossaryDocument glossaryDocument;
    /**
     * The macros of the document, or null; vbaProjectId is the id the edit data gives them.
     */
    public VbaProject vbaProject;
    public int vbaProjectId;
    /**
     * The saved toolbar and key customizations, or null.
     */
    public byte[] customizations;
    /**
     * The shape that fills the page background, or null.
     */
    public Shape backgroundShape;

    @Override
    public int getNodeType() {
        return 1;
    }

    /**
     * Visits the document, then its child nodes in order, until the visitor stops the walk.
     */
    @Override
    public boolean accept(NodeVisitor visitor) {
        // The document itself is visited first; if toResult turns the visitor's answer into false,
        // no child is visited.
        if (!toResult(visitor.visit(this))) {
            return false;
        }
        // Children are followed through nextSibling starting at firstChild; the first child that
        // returns false ends the whole walk, and false is passed up.
        for (ChainNode child = this.firstChild; child != null; child = child.nextSibling) {
            if (!child.accept(visitor)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Document getDocument() {
        return this;
    }

    public CustomProperties getCustomProperties() {
        return this.customProperties;
    }

    public boolean hasMacros() {
        return this.vbaProject != null;
    }

    public boolean hasCustomizations() {
        return this.customizations != null;
    }

    /**
     * The style of the stories of the context's kind, or null.
     */
    public final StyleEntry findStyle(ListContext context) {
        // Keyed by context.kind; a kind with no stored style gives null.
        return this.storyStyles.get(context.kind);
    }

    /**
     * The document's page layout; made, empty, when create is set and there is none yet.
     */
    public final rtf.LayoutModel getLayout(boolean create) {
        // With create false the result stays null until some caller asks with create true; after
        // that the same layout is returned every time.
        if (this.layout == null && create) {
            this.layout = new rtf.LayoutModel(new LayoutDocument());
        }
        return this.layout;
    }

    public final int allocateShapeId() {
        // Post-increment: the first call returns 1024 and the next returns 1025.
        return this.nextShapeId++;
    }

    public final boolean isCompatible() {
        return this.compatible;
    }

    /**
     * Adds a section at the end, or at the start when first is true.
     */
    public final void addSection(Section section, boolean first) {
        // Example: with three sections, first=true inserts at index 0 and shifts the others up,
        // while first=false adds the section as the fourth.
        this.sections.add(first ? 0 : this.sections.size(), section);
    }

    public final Container getContainer() {
        return this.container;
    }

    /**
     * The sections, in order, as a body.
     */
    public final SectionBody getBody() {
        // Built anew on each call from the sections list as it stands at that moment.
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
        // Returns the same object as getPrintSettings.
        return this.printSettings;
    }

    public final int getPosition() {
        return this.position;
    }

    /**
     * Adds the element to the shape's text content, at the start when first is set.
     */
    public final void addElement(Object element, Shape shape, boolean first) {
        if (first) {
            // Inserting at 0 shifts the elements already there, so repeated calls with first set
            // leave them in reverse order of insertion.
            shape.textContent.add(0, element);
        } else {
            shape.textContent.add(element);
        }
    }

    /** Where a walk of the document's top-level nodes is; null at the end. */
    private Node walked;

    /**
     * The document itself, which comes before its first node.
     */
    @Override
    public Node getStart() {
        return this;
    }

    /**
     * Moves to the top-level node after node (the first one after the document itself) and
     * returns it; visiting a top-level node visits what it holds.
     */
    @Override
    public Node advance(Node node) {
        // advance(this) gives firstChild and any other node gives its next sibling, so the walk is
        // start, first child, second child and so on, until null. getCurrent returns the last
        // result, and it is null before the first advance.
        this.walked = node == this ? this.firstChild : node.getNextSibling();
        return this.walked;
    }

    @Override
    public Node getCurrent() {
        return this.walked;
    }
}
