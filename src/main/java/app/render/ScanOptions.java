/*
 * Switches of a table of contents field, kept as plain fields with defaults: embedded and style
 * on, sectionIndex -1 and emitMask ANY. Every getter reads its field through source(), so a
 * subclass that overrides source() makes each getter answer from the other options object. resolve
 * maps a paragraph's style to a level through styleLevels.
 */
package app.render;

import java.util.HashMap;
import java.util.HashSet;

/**
 * What a table of contents field collects, from its switches: the bookmark it is limited to
 * (\b), the sequence captions it takes (\c, \a), the TC entries it takes (\f, \l), the heading
 * levels (\o) and custom styles (\t) it takes, whether outline levels count (the u switch) and
 * whether referenced documents are searched. It also knows the field's own start and end marks.
 * Every getter reads source(), so an options object can stand for another one.
 */
public class ScanOptions {
    public PendingScope scope;
    public String bookmarkName;
    public String altName;
    /**
     * Defaults to true, so referenced documents are searched unless a switch turns it off.
     */
    public boolean embedded = true;
    public boolean symbolMode;
    public boolean rangeMode;
    public final HashSet<String> symbols = new HashSet<>();
    /**
     * Starts at -1 until a section is set.
     */
    public int sectionIndex = -1;
    public boolean checked;
    public FieldChar start;
    public FieldChar end;
    public boolean style = true;
    public boolean finalMode;
    public boolean nested;
    /**
     * Starts with no level filter: ANY.
     */
    public EmitMask emitMask = EmitMask.ANY;
    /** The levels of the custom styles (\t), by paragraph or run style. */
    public final HashMap<Object, Integer> styleLevels = new HashMap<>();

    /**
     * The options the getters read: these.
     */
    protected ScanOptions source() {
        // ScopeMatcher overrides this to read from a wrapped options object; here the getters read
        // this object's own fields.
        return this;
    }

    public final boolean hasScope() {
        return source().scope != null;
    }

    public final PendingScope scope() {
        return source().scope;
    }

    /**
     * Whether captions of a sequence are taken (\c).
     */
    public final boolean isRef() {
        // The test is on bookmarkName, so this is true whenever a bookmark name is set.
        return source().bookmarkName != null;
    }

    public final String getBookmarkName() {
        return source().bookmarkName;
    }

    public final String getAltName() {
        return source().altName;
    }

    public final boolean hasEmbedded() {
        return source().embedded;
    }

    public final boolean isSymbolMode() {
        return source().symbolMode;
    }

    public final boolean isRangeMode() {
        return source().rangeMode;
    }

    public final HashSet<String> getSymbols() {
        return source().symbols;
    }

    public final int getSectionIndex() {
        return source().sectionIndex;
    }

    public final boolean isChecked() {
        return source().checked;
    }

    public final FieldChar getStart() {
        return source().start;
    }

    public final FieldChar getEnd() {
        return source().end;
    }

    public final boolean usesStyle() {
        return source().style;
    }

    public final boolean isFinal() {
        return source().finalMode;
    }

    public final boolean isNested() {
        return source().nested;
    }

    public final EmitMask getEmitMask() {
        return source().emitMask;
    }

    /**
     * The level the custom styles give the paragraph, or -1.
     */
    public final int resolve(Paragraph paragraph, Node next) {
        // Only paragraph.style is used for the lookup. Example: with styleLevels mapping a style
        // to 2, a paragraph with that style gives 2, and a paragraph with any other style gives
        // -1.
        Integer level = source().styleLevels.get(paragraph.style);
        return level == null ? -1 : level;
    }
}
