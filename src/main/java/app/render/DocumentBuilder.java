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
    private final Position format = new Position();

    public final Position currentFormat() {
        return this.format;
    }

    /**
     * Puts target back to the character format in force.
     */
    public final void resetFormat(Position target) {
        target.assign(this.format);
    }

    public final void append(FieldEntry entry) {
        this.fields.add(entry);
    }

    /**
     * Copies the values of source, or of sectionDefaults when source is null, into target.
     */
    public final void applySection(TabSettings target, TabSettings source) {
        TabSettings from = source != null ? source : this.sectionDefaults;
        for (int i = 0; i < from.getCount(); i++) {
            target.set(from.keyAt(i), from.valueAt(i));
        }
    }
}
