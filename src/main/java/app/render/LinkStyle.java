package app.render;

/**
 * How a hyperlink is shown.
 */
public interface LinkStyle {
}
