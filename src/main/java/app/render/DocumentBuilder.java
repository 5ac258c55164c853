/*
 * Keeps the running state while content is built. It tracks the cursor, the form fields collected
 * so far, default section values and counters for shapes. Text meant for a text box waits in
 * pendingText until flushText moves the cursor past it. closeTextBox also calls flushText before
 * leaving the box. insertShape and endShape are meant to come in pairs, and openShapes counts how
 * deep the nesting is.
 */
package app.render;

import java.util.ArrayList;

/**
 * Builds the content of a document as it is read: the form fields placed so far, the character
 * format in force, and the section properties a section starts from.
 */
public final class DocumentBuilder {
    public final BuilderCursor cursor = new BuilderCursor();
    public final ArrayList<FieldEntry> fields = new ArrayList<>();
    public final TabSettings sectionDefaults = new TabSettings();
    /**
     * currentFormat hands out this live object, so changes made through it are what resetFormat
     * later copies into a target.
     */
    private final Position format = new Position();
    /**
     * The builder, as the shape readers reach it.
     */
    public final DocumentBuilder document = this;
    /**
     * The shapes inserted, the shapes still open, whether a text box is open, and the text
     * waiting to go into the open shape.
     */
    public int shapeCount;
    public int openShapes;
    public boolean inTextBox;
    public final StringBuilder pendingText = new StringBuilder();

    public final Position currentFormat() {
        return this.format;
    }

    /**
     * Puts target back to the character format in force.
     */
    public final void resetFormat(Position target) {
        // Copies from the builder's format into target, not the other way round.
        target.assign(this.format);
    }

    public final void append(FieldEntry entry) {
        this.fields.add(entry);
    }

    /**
     * Copies the values of source, or of sectionDefaults when source is null, into target.
     */
    public final void applySection(TabSettings target, TabSettings source) {
        // Example: with a null source, each key and value of sectionDefaults is set on target,
        // overwriting the same keys. Keys that target has and the source lacks are left as they
        // were.
        TabSettings from = source != null ? source : this.sectionDefaults;
        for (int i = 0; i < from.getCount(); i++) {
            target.set(from.keyAt(i), from.valueAt(i));
        }
    }

    /**
     * Starts a shape at the cursor; it stays open until endShape.
     */
    public final void insertShape() {
        // shapeCount only ever grows and counts every shape; openShapes falls again in endShape.
        this.shapeCount++;
        this.openShapes++;
    }

    public final void endShape() {
        // An endShape with no shape open leaves the count at 0 instead of going negative.
        if (this.openShapes > 0) {
            this.openShapes--;
        }
    }

    /**
     * Ends the text box of the open shape; the text after it goes to the shape's parent again.
     */
    public final void closeTextBox() {
        // The text is flushed before the flag clears, so text typed in the box still moves the
        // cursor.
        flushText();
        this.inTextBox = false;
    }

    /**
     * Moves the cursor past the text waiting to be placed.
     */
    public final void flushText() {
        // Example: with the cursor at 10 and pendingText "abc", the cursor moves to 13 and the
        // buffer is emptied, so a second flush adds 0.
        this.cursor.position += this.pendingText.length();
        this.pendingText.setLength(0);
    }
}
