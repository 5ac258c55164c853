package app.render;

/**
 * A box that floats beside the flow, placed in the box it is anchored in.
 */
public class FloatingWidget extends WidgetBase {
}
