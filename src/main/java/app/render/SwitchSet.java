/*
 * Reports whether a field code includes the named switch.
 */
package app.render;

/**
 * The switches given in a field code.
 */
public interface SwitchSet {
    boolean has(String name);
}
