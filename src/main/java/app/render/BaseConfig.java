package app.render;

/**
 * Settings a body is laid out with.
 */
public class BaseConfig extends NodeMode {
}
