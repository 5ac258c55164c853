package app.render;

/**
 * A node that lays out under document settings.
 */
public interface LayoutElement {
    DocumentSettings getSettings();

    int getKind();

    /**
     * The nearest element above this one of the given kind; none unless the element is part of
     * a tree of elements.
     */
    default LayoutElement getAncestor(int kind) {
        return null;
    }
}
