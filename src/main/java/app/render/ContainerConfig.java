package app.render;

/**
 * Layout settings of a layout root.
 */
public class ContainerConfig extends LayoutMode {
}
