package app.render;

/**
 * A node that lays out under document settings.
 */
public interface LayoutElement {
    DocumentSettings getSettings();
}
