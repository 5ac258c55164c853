/*
 * A single predicate, called with the reader at its current event.
 */
package core;

/**
 * Says which events of an XML reader are passed on.
 */
public interface ElementFilter {
    boolean accept(XmlReader reader);
}
