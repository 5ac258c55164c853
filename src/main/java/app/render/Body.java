/*
 * Describes a section body as kind 2 of the layout tree, with its start position, its links and
 * the settings for its notes. getSettings reads through the enclosing layout document.
 * getPlacement builds a new flow step at start on every call.
 */
package app.render;

/**
 * A body of the layout tree, node kind 2, such as a section of the document, between the
 * sections laid out before and after it.
 */
public abstract class Body extends LayoutNode implements CommentTarget, LayoutElement {
    public int start;
    /** The document layout the body is part of. */
    public LayoutNode parentNode;
    public Body nextSibling;
    /** The layout of the body's content. */
    public LayoutNode contentLayout;
    /** The settings the body's notes are numbered with. */
    public LayoutMode settings;

    @Override
    public int getNodeKind() {
        return 2;
    }

    public void setMode(BaseConfig config) {
        // The cast means a config that is not a LayoutMode fails with ClassCastException.
        setMode((LayoutMode) config);
    }

    public BodyProperties properties() {
        return getProperties();
    }

    /**
     * The settings of the document; defaults while the body is in none.
     */
    @Override
    public DocumentSettings getSettings() {
        LayoutDocument document = getDocument();
        // With no document, each call makes a fresh default settings object, so changes made to it
        // are not kept.
        return document != null ? document.getSettings() : new DocumentSettings();
    }

    /**
     * The first step of the section's flow, at its start.
     */
    public PlacementStep getPlacement() {
        // Each call returns a new step, so callers can advance it without affecting other callers.
        return new PlacementStep(this.start);
    }
}
