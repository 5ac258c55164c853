/*
 * Holds the state of reading an embedded object group: its result picture and whether that result
 * is still awaited.
 */
package app.render;

/**
 * Reads an embedded object group; result is the object's result picture once read, and pending
 * is set while that result is still to come.
 */
public final class ObjectDestination extends RtfHandler {
    public Object result;
    public boolean pending;

    public ObjectDestination(ParseState parser) {
        super(parser, 0);
    }
}
