/*
 * Mutable state of the RTF font words in effect for a group: which slot they fill, whether a font
 * was applied, and the direction and complex-script switches.
 */
package app.render;

/**
 * Which font slot the RTF font words of a group fill: scope 1 \loch, 2 \hich, 3 \dbch, 0
 * chosen by the text; with the direction and complex-script switches of the group.
 */
public final class FontScope {
    public int scope;
    public boolean fontApplied;
    public boolean rtl;
    public boolean directionToggled;
    public boolean complex;
    public boolean complexToggled;

    /**
     * Back to no scope and left-to-right, non-complex text.
     */
    public final void reset() {
        this.scope = 0;
        this.fontApplied = false;
        this.rtl = false;
        this.directionToggled = false;
        this.complex = false;
        this.complexToggled = false;
    }

    /**
     * Right-to-left or complex-script text.
     */
    public final boolean isComplexScript() {
        // True when either flag is set, so a right-to-left group counts as complex script even
        // without the complex switch.
        return this.rtl || this.complex;
    }

    public final FontScope copy() {
        // Returns an independent snapshot; since every field is a primitive, later changes to
        // either object never reach the other.
        FontScope copy = new FontScope();
        copy.scope = this.scope;
        copy.fontApplied = this.fontApplied;
        copy.rtl = this.rtl;
        copy.directionToggled = this.directionToggled;
        copy.complex = this.complex;
        copy.complexToggled = this.complexToggled;
        return copy;
    }
}
