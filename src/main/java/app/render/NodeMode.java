package app.render;

/**
 * Properties that a layout node is given as a whole.
 */
public class NodeMode {
}
