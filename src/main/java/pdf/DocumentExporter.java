/*
 * Serves two families through one set of fields. The CFF constructor fills the font-part fields,
 * the export constructor fills writer, document and exportOptions, and the other group stays null.
 * During an export, drawGlyph records which glyph each character maps to in each font, nextName
 * hands out ids from one counter, and storeFile and imageHref keep side files by name. Subclasses
 * override the hooks that throw or do nothing here.
 */
package pdf;

/**
 * Base of the CFF font writers: the parts of the font they write out. Also the base of the
 * document exporters: the writer and document of an export, the fonts it uses with the
 * characters shown in each, and the files it stores beside its output.
 */
public abstract class DocumentExporter {
    public Object header;
    public Object names;
    public Object topDict;
    public Object globalSubrs;
    public Object topDicts;
    public Object strings;
    public Object privateData;
    public Object writer;
    public Object document;
    public Object exportOptions;
    /** The encoder of images, made on first use by newWriter. */
    public Object pool;
    public Object fontSource;
    /**
     * Keyed by font in first-use order; each UsedFont maps character code to glyph index.
     */
    public final java.util.LinkedHashMap<FontFace, UsedFont> fonts = new java.util.LinkedHashMap<>();
    /** The files stored beside the output, by name. */
    public final java.util.LinkedHashMap<String, byte[]> files = new java.util.LinkedHashMap<>();
    /**
     * One counter for every id kind, so ids never repeat within one exporter, even across kinds.
     */
    private int nameCount;

    public DocumentExporter(CharSetData header, IndexBlock names, DictBuilder topDict, IndexBlock globalSubrs, IndexBlock topDicts,
            IndexBlock strings, ElementCache privateData) {
        this.header = header;
        this.names = names;
        this.topDict = topDict;
        this.globalSubrs = globalSubrs;
        this.topDicts = topDicts;
        this.strings = strings;
        this.privateData = privateData;
    }

    public DocumentExporter(app.render.XmlWriter writer, Document document, int kind) {
        this.writer = writer;
        this.document = document;
        // A null document leaves exportOptions null rather than failing.
        this.exportOptions = document != null ? document.exportOptions : null;
    }

    public boolean hasSubfonts() {
        return false;
    }

    public NumberTable expandSubrs(NumberTable subrs) {
        return subrs;
    }

    public void writeTo(OutputSink output) {
        throw new UnsupportedOperationException("The exporter writes no font data.");
    }

    public app.render.ObjectPool newWriter() {
        throw new UnsupportedOperationException("The exporter encodes no images.");
    }

    /**
     * Writes what the document shares, before its pages; nothing unless a subclass has some.
     */
    public void writeDocument() {
    }

    public final void beginDocument() {
        writeDocument();
    }

    /**
     * A new id, unique in this export.
     */
    public final String nextName(int kind) {
        // Pre-increment: on a new exporter, nextName(1) gives r1_1, and a following nextName(2)
        // gives r2_2.
        return "r" + kind + "_" + ++this.nameCount;
    }

    public String fontId(FontFace font) {
        // Each call takes a new id, so repeated calls for the same font give different names
        // unless a subclass overrides this.
        return nextName(0);
    }

    public final String getFontName(FontFace font) {
        return fontId(font);
    }

    /**
     * Where the image is found from the output: by default a file stored beside it.
     */
    public String imageHref(byte[] bytes, EncodeOptions options) {
        // On an exporter that has handed out no ids, the first image is stored as r1_1.png.
        return storeFile(nextName(1) + ".png", bytes, false);
    }

    /**
     * Keeps the file under name, or under a new name when one of that name is kept and replace
     * is not set, and returns the name it is kept under.
     */
    public final String storeFile(String name, byte[] data, boolean replace) {
        String stored = name;
        // A clash without replace puts a fresh id in front; with the counter at 4, a second
        // logo.png becomes r2_5_logo.png. With replace set, the kept data is overwritten.
        if (!replace && this.files.containsKey(stored)) {
            stored = nextName(2) + "_" + name;
        }
        this.files.put(stored, data);
        return stored;
    }

    /**
     * Records the characters of text as shown in font; symbolic text takes the glyphs a symbol
     * font keeps at 0xF000 plus the code, where it has them.
     */
    public void drawGlyph(String text, FontFace font, boolean symbolic) {
        UsedFont used = this.fonts.computeIfAbsent(font, UsedFont::new);
        // Steps by code point, so a surrogate pair counts as one character.
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            int code = text.codePointAt(i);
            // Symbolic codes below 256 try 0xF000 plus the code first: 0x41 becomes 0xF041 when
            // the font has a glyph there. Otherwise the code itself is looked up, and a missing
            // glyph gives 0.
            int glyph = glyphOf(font, symbolic && code < 256 && glyphOf(font, 0xF000 + code) != 0 ? 0xF000 + code : code);
            // Keyed by the original code, not the shifted one; a repeated character writes the
            // same glyph again.
            used.chars.put(code, glyph);
        }
    }

    private static int glyphOf(FontFace font, int code) {
        // A font with a glyph table is looked up in it alone. Otherwise outlines are used, and
        // only for codes up to 0xFFFF, because getGlyphIndex takes a char.
        if (font.glyphs != null) {
            GlyphMetric metric = font.glyphs.getByChar(code);
            return metric != null ? metric.index : 0;
        }
        return font.outlines != null && code <= 0xFFFF ? font.outlines.getGlyphIndex((char) code) : 0;
    }

    /**
     * The fonts used, in the order they were first used.
     */
    public final java.util.Collection<UsedFont> fontIds() {
        // A live view of the map's values, not a copy.
        return this.fonts.values();
    }
}
