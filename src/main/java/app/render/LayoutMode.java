package app.render;

/**
 * The layout settings a layout node is given.
 */
public class LayoutMode extends BaseConfig {
}
