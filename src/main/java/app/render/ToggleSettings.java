/*
 * Keeps compatibility switches as bits in one BitSet: setFlag turns any switch by index, each
 * named setter forwards to setFlag with its fixed index from 65 to 87, and isStrict and
 * isCompatible read bits back. Nothing is set until a setter runs, so both checks start false.
 */
package app.render;

import java.util.BitSet;

/**
 * The compatibility switches of a document, all off at first. The RTF words set most of them by
 * number (0 to 64); the named ones are kept after those, from 65 on.
 */
public final class ToggleSettings {
    public final BitSet flags = new BitSet();

    /**
     * Whether the document is laid out in strict compatibility (switch 88).
     */
    public final boolean isStrict() {
        // Bit 88 lies past the named setters' range, so only setFlag(88, ...) turns it on.
        return this.flags.get(88);
    }

    /**
     * Whether any switch is on, so that layout follows an earlier version.
     */
    public final boolean isCompatible() {
        // True as soon as any bit is set, numbered or named; setting a bit to false clears it, so
        // once every switch is off again this is false.
        return !this.flags.isEmpty();
    }

    public final void setFlag(int index, boolean value) {
        // A negative index makes BitSet throw IndexOutOfBoundsException; any non-negative index
        // grows the set as needed.
        this.flags.set(index, value);
    }

    public final void setAlignTableIndent(boolean value) {
        // Named switches start at 65 so that they never collide with the numbered switches 0 to
        // 64.
        setFlag(65, value);
    }

    public final void setAllowFieldEndSelection(boolean value) {
        setFlag(66, value);
    }

    public final void setAsianBreakRule(boolean value) {
        setFlag(67, value);
    }

    public final void setAutofitWord11(boolean value) {
        setFlag(68, value);
    }

    public final void setBreakWrappedTables(boolean value) {
        setFlag(69, value);
    }

    public final void setConvertAsianSpacing(boolean value) {
        setFlag(70, value);
    }

    public final void setExpandShortenedLines(boolean value) {
        setFlag(71, value);
    }

    public final void setFootnoteLayoutWord97(boolean value) {
        setFlag(72, value);
    }

    public final void setGrowAutofit(boolean value) {
        setFlag(73, value);
    }

    public final void setHtmlAutoSpacing(boolean value) {
        setFlag(74, value);
    }

    public final void setIndentNumberTabs(boolean value) {
        setFlag(75, value);
    }

    public final void setLayoutCalcTableWidth(boolean value) {
        setFlag(76, value);
    }

    public final void setLayoutTableRowsTogether(boolean value) {
        setFlag(77, value);
    }

    public final void setLineBreakRule(boolean value) {
        setFlag(78, value);
    }

    public final void setNewTableStyleRules(boolean value) {
        setFlag(79, value);
    }

    public final void setSnapToGridInCell(boolean value) {
        setFlag(80, value);
    }

    public final void setSplitLayoutWord97(boolean value) {
        setFlag(81, value);
    }

    public final void setSplitPageParagraph(boolean value) {
        setFlag(82, value);
    }

    public final void setTableBorderSpacing(boolean value) {
        setFlag(83, value);
    }

    public final void setUiCompatibility(boolean value) {
        setFlag(84, value);
    }

    public final void setUseLineTableAlignment(boolean value) {
        setFlag(85, value);
    }

    public final void setVerticalAlignTextbox(boolean value) {
        setFlag(86, value);
    }

    public final void setWrapPunctuation(boolean value) {
        // 87 is the last named index; a switch added after it must avoid 88, which isStrict reads.
        setFlag(87, value);
    }
}
