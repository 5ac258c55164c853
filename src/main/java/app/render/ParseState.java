/*
 * The shared state of one RTF read, handed to every control word handler. It owns the document
 * builder, the stack of group states, and the font, colour, style, author, field and string tables
 * built as the header is read. Plain text accumulates in a buffer. Unknown or unsupported words
 * are collected in one list. Several fields are second names for the same object (stack,
 * destinations and pageSource for stateStack; output for builder; content for contentStack;
 * nodeStack for renderContext), so work done through one name is seen through all of them.
 */
package app.render;

import app.docx.writer.DocumentPartWriter;
import java.util.ArrayList;
import java.util.HashMap;
import pdf.DateFactory;
import pdf.IntKeyHashMap;

/**
 * What the RTF handlers of one reading share: the document being built, the group states, the
 * tables read so far and the text of the current destination.
 */
public class ParseState implements ValueResolver {
    /**
     * Set once by the constructor; source holds the same document.
     */
    public final Document document;
    public final DocumentBuilder builder = new DocumentBuilder();
    public final DocStateStack stateStack = new DocStateStack();
    /**
     * stack, destinations and pageSource are assigned from stateStack, so a push or pop through
     * any of these names is seen by all.
     */
    public final DocStateStack stack = this.stateStack;
    /**
     * The same stack, as the destination handlers reach it.
     */
    public final DocStateStack destinations = this.stateStack;
    public Resolver2 resolver;
    public final ColorTable colorTable = new ColorTable();
    /**
     * This map is passed to fontTable's constructor, so fontTable and getFontName work on the same
     * map.
     */
    public final HashMap<Integer, String> fontNames = new HashMap<>();
    /**
     * File names of the \fid table by id.
     */
    public final IntKeyHashMap fileIds = new IntKeyHashMap();
    public String fileName;
    /**
     * Text accumulates across appendText calls; nothing in this class clears it.
     */
    public final StringBuilder text = new StringBuilder();
    /**
     * Filled by handleUnknown, error and the subclass's addText alike, so the words' sources are
     * not told apart later.
     */
    public final ArrayList<String> unknownWords = new ArrayList<>();
    public String revisionAuthor;
    public DateFactory revisionDate;
    public boolean footnotesAndEndnotes;
    /**
     * The border that the border words after \pgbrdrl and the like describe.
     */
    public BorderStyle currentBorder;
    /**
     * The group states of the drawing and table words: top is the innermost state.
     */
    public DocumentPartWriter partWriter;
    /**
     * Control words kept to be handled once the row they belong to is complete.
     */
    public final ArrayList<String> deferredControls = new ArrayList<>();
    /**
     * The character format plain text starts from, rebuilt when the font table ends.
     */
    public final Position charFormat = new Position();
    /**
     * The document's default fonts and language; fontContext is the same object.
     */
    public final DocumentDefaults defaults;
    public final FontContext fontContext;
    /**
     * The font whose code page text is decoded with, -1 for none.
     */
    public int fontRef = -1;
    public final RtfSettings settings = new RtfSettings();
    /**
     * Declared after settings so that settings.fontCharsets exists when this initializer runs,
     * since Java runs field initializers in order.
     */
    public final FontTable fontTable = new FontTable(this.fontNames, this.settings.fontCharsets);
    /**
     * Where content goes as it is read; the same builder as builder.
     */
    public final DocumentBuilder output = this.builder;
    public final StyleMap styleMap = new StyleMap();
    /**
     * The authors and the positional tabs of the revision table, and the last change's author and
     * date.
     */
    public final AuthorList revisionAuthors = new AuthorList();
    public final ArrayList positionalTabs = new ArrayList();
    public String changeAuthor;
    public DateFactory changeDate;
    public int fitTextId;
    /**
     * The open items of the content being read, innermost on top.
     */
    public final pdf.ControlList items = new pdf.ControlList();
    /**
     * While set, font words do not change the font in force.
     */
    public boolean suppressed;
    /**
     * The document, as the reader handlers reach it.
     */
    public final Document source;
    /**
     * The group states, as the reader handlers reach them.
     */
    public final DocStateStack pageSource = this.stateStack;
    /**
     * The nodes of the content being read; content is the same.
     */
    public final ContentStack contentStack = new ContentStack(this);
    public final ContentStack content = this.contentStack;
    /**
     * The field being read, innermost first.
     */
    public FieldStack.Frame fieldState = new FieldStack.Frame(null);
    /**
     * The names of the \\xmlnstbl namespaces and of the fields (by number).
     */
    public final HashMap<Integer, String> fieldRegistryLookup = new HashMap<>();
    public final HashMap<Integer, String> fieldNames = new HashMap<>();
    /**
     * The text the \\leveltext group puts before and after the number of a list level.
     */
    public String leadingText;
    public String trailingText;
    /**
     * The elements being read, innermost on top; nodeStack is the same.
     */
    public final RenderStack renderContext = new RenderStack();
    public final RenderStack nodeStack = this.renderContext;
    /**
     * Renderer, like ContentStack and ShapeList, is given this during field initialization, before
     * the constructor body sets document, source, defaults and fontContext, so they must not read
     * those fields while being built.
     */
    public final Renderer renderer = new Renderer(this);
    /**
     * The names of the editable ranges' owners, by number.
     */
    public final StringTable stringTable = new StringTable();
    /**
     * Set while the shapes read are inline with the text.
     */
    public boolean shapeFlag;
    /**
     * ShapeList is built with this before the constructor body runs; see the note on renderer.
     */
    public final ShapeList shapeList = new ShapeList(this);
    /**
     * Where the annotations' shapes start.
     */
    public int originX;
    public int originY;
    /**
     * The border colours the last border word picked.
     */
    public final ArrayList<Object> candidates = new ArrayList<>();
    /**
     * The bytes of the \\datastore group.
     */
    public final ByteBuffer2 binaryData = new ByteBuffer2(0);
    public boolean inListTable;
    /**
     * The saved group states that a document end may drop.
     */
    public final util.ItemStack groupStack = new util.ItemStack();
    public final rtf.FontSettings fontSettings = new rtf.FontSettings();

    /**
     * Runs after every field initializer; defaults comes from the document, and fontContext is
     * that same object.
     */
    public ParseState(Document document) {
        this.document = document;
        this.source = document;
        this.defaults = document.defaults;
        this.fontContext = this.defaults;
    }

    public final boolean isSuppressed() {
        return this.suppressed;
    }

    /**
     * Null for a font number not in the font table.
     */
    public final RtfFont getFont(int index) {
        return this.fontTable.get(index);
    }

    /**
     * The style number that RTF style index stands for; fallback when the index is not mapped.
     */
    public final int resolveStyle(int fallback, int index) {
        // Calls styleMap.get with false as its first argument and fallback as the value for an
        // unmapped index.
        return this.styleMap.get(false, index, fallback);
    }

    /**
     * The style number an RTF style index (an Integer) stands for; fallback for anything else or
     * an index not mapped.
     */
    @Override
    public final Object resolve(int fallback, Object value) {
        // Example: resolve(0, "3") returns 0, because a String is not an Integer, even if it holds
        // a mapped number.
        return value instanceof Integer ? this.styleMap.get(false, (Integer) value, fallback) : fallback;
    }

    /**
     * The destination of the outermost group.
     */
    public final Object rootDestination() {
        return this.stateStack.root();
    }

    public final boolean inStyleSheet() {
        // Only the current group's state is checked, so a nested group whose state is some other
        // type answers false.
        return this.stateStack.current().state instanceof StyleSheetState;
    }

    public final void deferControl(String word) {
        // Words are kept in arrival order; nothing here replays or clears them.
        this.deferredControls.add(word);
    }

    public final void appendText(String text) {
        this.text.append(text);
    }

    public final void setFileName(String name) {
        this.fileName = name;
    }

    /**
     * Notes a control word that no handler knows.
     */
    public final void handleUnknown(String word) {
        this.unknownWords.add(word);
    }

    /**
     * Null for a font index that is not in the font table.
     */
    public final String getFontName(int index) {
        return this.fontNames.get(index);
    }

    /**
     * The value, or defaultValue when the value is negative (not given).
     */
    public final int resolve(int defaultValue, int value) {
        // Example: resolve(12, -1) gives 12, while resolve(12, 0) gives 0, since zero counts as
        // given.
        return value < 0 ? defaultValue : value;
    }

    /**
     * Sets a property of the section in force.
     */
    public final void setProperty(int id, int value) {
        // Goes to the current group state's section properties, so which state receives the value
        // depends on the group being read.
        this.stateStack.current().getSectionProperties().set(id, value);
    }

    /**
     * Starts a border stored under id; the words that follow fill in currentBorder.
     */
    public final void readBorder(CharFormat target, int id) {
        // A new BorderStyle each time; the previous currentBorder stays stored under its own id
        // and later border words no longer reach it.
        this.currentBorder = new BorderStyle();
        target.set(id, this.currentBorder);
    }

    /**
     * Notes a word the reader does not support.
     */
    public final void error(String word) {
        // Adds to the same unknownWords list as handleUnknown.
        this.unknownWords.add(word);
    }
}
