/*
 * Holds one style's identity, its links to other styles, its flags and its formatting, with
 * optional revised formatting that callers get by passing kind 1. Paragraph formatting is handed
 * out as the stored bag itself. Run formatting is always handed out as a fresh copy, so changes
 * made to that copy never reach the style.
 */
package app.render;

/**
 * A style as WordML writes it: its type (1 paragraph, 2 character, 3 table, 4 list), number
 * (istd), built-in index, related style numbers (12287 for none), flags and formatting. A style
 * with a tracked formatting change also keeps the revised formatting. As the character style of
 * a piece of text it also gives the OpenType features it turns on: kerning from a font size on,
 * number spacing and form, and ligatures.
 */
public class Style implements PropertyContainer {
    public int type;
    public String name;
    /**
     * 12287 is the none value, so a new style has no number, base, next or linked style until one
     * is set; builtInIndex starts at 4094.
     */
    public int istd = 12287;
    public int builtInIndex = 4094;
    public int baseStyle = 12287;
    public int nextStyle = 12287;
    public int linkedStyle = 12287;
    public int rsid;
    public boolean autoRedefine;
    public boolean hidden;
    public boolean semiHidden;
    public boolean locked;
    public boolean personal;
    public boolean personalCompose;
    public boolean personalReply;
    public PropertyBag paragraphFormat = new PropertyBag();
    public RunProperties runProperties = new RunProperties();
    public PropertyBag revisedParagraphFormat;
    public RunProperties revisedRunProperties;
    /** The smallest font size, in half points, that is kerned; 0 for no kerning. */
    public int indent;
    /** The font size in half points. */
    public int size;
    /** Number spacing: 1 proportional, 2 tabular, else the font's default. */
    public int vertAlign;
    /** Number form: 1 lining, 2 old style, else the font's default. */
    public int underline;
    /** Ligature bits: 1 standard, 2 contextual, 4 historical, 8 discretionary. */
    public int effects;
    /** Whether text in the style is hidden. */
    public boolean hiddenText;
    public Borders borders;

    /**
     * The font size that kerning is compared with.
     */
    public final int getLimit() {
        // Returns size, which is in half points.
        return this.size;
    }

    public final Borders getBorders() {
        // Borders are made on the first request and then kept, so later calls return the same
        // object.
        if (this.borders == null) {
            this.borders = new Borders(this, false);
        }
        return this.borders;
    }

    public int getBaseStyle() {
        return this.baseStyle;
    }

    public final boolean isRevised() {
        return this.revisedParagraphFormat != null || this.revisedRunProperties != null;
    }

    /**
     * Kind 1 gives the revised paragraph formatting when there is one; otherwise the style's own.
     */
    public final PropertyBag getParagraphFormat(int kind) {
        // The bag itself is returned, not a copy, so writes to it change the style.
        return kind == 1 && this.revisedParagraphFormat != null ? this.revisedParagraphFormat : this.paragraphFormat;
    }

    /**
     * A new copy of the run formatting; kind 1 lays the revised values over it.
     */
    public final RunProperties getRunProperties(int kind) {
        RunProperties result = new RunProperties();
        this.runProperties.copyTo(result, null);
        if (kind == 1 && this.revisedRunProperties != null) {
            // Revised values are copied second, over the base copy, so wherever copyTo writes a
            // value, the revised one is what is left.
            this.revisedRunProperties.copyTo(result, null);
        }
        return result;
    }

    @Override
    public Object getProperty(int id) {
        // Only the run properties are searched; paragraph formatting is not reached through this
        // method.
        return this.runProperties.get(id);
    }
}
