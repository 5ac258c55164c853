/*
 * Abstract change whose info is untyped, so readers must cast it.
 */
package app.render;

/**
 * A tracked change; info is a Holder of its author (first) and date (second).
 */
public abstract class ChangeRecord {
    public Object info;
}
