package app.render;

/**
 * A box that joins a chain segment to the content beside it.
 */
public abstract class Connection extends WidgetBase {
}
