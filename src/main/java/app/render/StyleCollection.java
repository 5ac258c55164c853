/*
 * Owns a document's styles, numbering each by its place in creation order. Each style is kept in
 * two parallel lists: styles, used for lookups here, and items, used by readers that index by
 * number. create is the only method shown that adds a style, so a style's id, styleId and istd all
 * equal its index in both lists. Styles can be found by built-in code, by name or by id.
 */
package app.render;

import java.util.ArrayList;

/**
 * The styles of a document, numbered from 0 in the order made.
 */
public final class StyleCollection {
    public final Document document;
    public final ArrayList<TextStyle> styles = new ArrayList<>();
    /**
     * The latent style defaults and entries.
     */
    public final SectionProps sectionProps = new SectionProps();
    /**
     * The same styles, in the same order, as the WordML writer reads them.
     */
    public final app.util.ObjectList items = new app.util.ObjectList();
    public final RunProperties defaultRunProperties = new RunProperties();
    public final LatentStyles latentStyles = new LatentStyles();

    public StyleCollection(Document document) {
        this.document = document;
    }

    /**
     * The style with a built-in code (65 Default Paragraph Font, 85 Hyperlink); made as a
     * character style when missing and create is set, else null.
     */
    public final TextStyle lookup(int code, boolean create) {
        for (TextStyle style : this.styles) {
            if (style.code == code) {
                return style;
            }
        }
        if (!create) {
            return null;
        }
        // Codes other than 65 and 85 get a made-up name, so code 40 becomes a character style
        // named "Style40".
        String name = code == 65 ? "Default Paragraph Font" : code == 85 ? "Hyperlink" : "Style" + code;
        TextStyle style = create(2, name);
        style.code = code;
        return style;
    }

    public final TextStyle find(String name, boolean ignoreCase) {
        for (TextStyle style : this.styles) {
            // A style whose name is null never matches.
            if (ignoreCase ? name.equalsIgnoreCase(style.name) : name.equals(style.name)) {
                return style;
            }
        }
        return null;
    }

    /**
     * A new style of the type (1 paragraph, 2 character, 3 table) with the next number.
     */
    public final TextStyle create(int type, String name) {
        TextStyle style = TextStyle.create(type);
        style.name = name;
        style.category = name;
        style.styleType = type;
        // The size before the add is the new style's index: with 3 styles present, the new one
        // gets 3 in every number field.
        style.id = this.styles.size();
        style.styleId = style.id;
        style.istd = style.id;
        style.collection = this;
        this.styles.add(style);
        this.items.add(style);
        return style;
    }

    public final Style get(int index) {
        // Reads items rather than styles, and casts the entry to Style.
        return (Style) this.items.get(index);
    }

    /**
     * Whether a table style gives formatting to parts of a table (first row, banded rows, ...).
     */
    public final boolean hasConditionalFormatting() {
        for (TextStyle style : this.styles) {
            if (style instanceof TableStyle && ((TableStyle) style).getConditionalStyles().items.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The other names of the style: the part of its name after the first comma, or null. With
     * withName the whole name is given.
     */
    public final String getAliases(Style style, boolean withName) {
        int comma = style.name == null ? -1 : style.name.indexOf(',');
        if (comma < 0) {
            return withName ? style.name : null;
        }
        // For "Heading 1,H1" the result is "H1"; withName gives the whole name whether or not it
        // has a comma.
        return withName ? style.name : style.name.substring(comma + 1);
    }

    public final TextStyle byId(int id) {
        // Returns null for an id out of range instead of throwing.
        return id >= 0 && id < this.styles.size() ? this.styles.get(id) : null;
    }
}
