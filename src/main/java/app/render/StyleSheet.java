/*
 * Collects a sheet's declarations and, for a document, its styles, indexed two ways: by number in
 * numberList and by lowercased name in byName. add keeps both indexes in step, and remove clears a
 * style from both. find reads the names back without regard to case. getStyle reads the numbers
 * back and can fall back to a second number.
 */
package app.render;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import pdf.ImageList;

/**
 * A style sheet; index is its slot in a StyleContext. Built-in rules add their declarations to it.
 * A document's sheet also holds its styles, by style number (numberList) and by name.
 */
public final class StyleSheet {
    public int index;
    public final ArrayList<Declaration> declarations = new ArrayList<>();
    /**
     * The styles by style number, in number order.
     */
    public final ImageList numberList = new ImageList();
    /**
     * Every key is lowercased, both when it is stored and when it is looked up, so "Normal" and
     * "normal" are the same entry.
     */
    private final HashMap<String, TextStyle> byName = new HashMap<>();
    /**
     * The fonts of the document's theme by theme font id, and the font details of its East Asian
     * script (family 4 Simplified Chinese, 17 Japanese, 18 Korean).
     */
    public final HashMap<Integer, String> themeFonts = new HashMap<>();
    public FontInfo fontInfo = new FontInfo();

    public final void addRule(Declaration declaration) {
        this.declarations.add(declaration);
    }

    public final void addRuleSet(RuleSet ruleSet) {
        // Adds the rule set's declarations in their own order, after any declarations already
        // held.
        Collections.addAll(this.declarations, ruleSet.declarations);
    }

    /**
     * Adds the style under its number, its name and each of the other names.
     */
    public final void add(TextStyle style, String[] altNames) {
        // A style with the same number as one already held takes its slot in numberList.
        this.numberList.put(style.id, style);
        if (style.name != null) {
            // A later style whose lowercased name is equal replaces the earlier one. For example,
            // adding "Title" and then "TITLE" leaves only the second under "title".
            this.byName.put(style.name.toLowerCase(), style);
        }
        if (altNames != null) {
            for (String name : altNames) {
                this.byName.put(name.toLowerCase(), style);
            }
        }
    }

    public final void remove(TextStyle style) {
        this.numberList.remove(style.id);
        // Drops every name that maps to this exact instance, alternate names included. Matching is
        // by identity, not by equality.
        this.byName.values().removeIf(value -> value == style);
    }

    /**
     * The style with that name, names compared without case; with builtInOnly, only a style with a
     * built-in code counts.
     */
    public final TextStyle find(String name, boolean builtInOnly) {
        TextStyle style = name == null ? null : this.byName.get(name.toLowerCase());
        // With builtInOnly, a style whose code is 0 is treated as not found and gives null.
        return style == null || builtInOnly && style.code == 0 ? null : style;
    }

    /**
     * The style with that number, else the one numbered fallbackId, else null.
     */
    public final TextStyle getStyle(int id, int fallbackId) {
        TextStyle style = (TextStyle) this.numberList.get(id, null);
        // Example: getStyle(5, 0) returns style 5 when it is held, else style 0, else null.
        return style != null ? style : (TextStyle) this.numberList.get(fallbackId, null);
    }
}
