/*
 * Parser-neutral pull interface over XML that mirrors the StAX reader calls, so callers can walk
 * events without depending on the parser. Call next to advance, then the getters for the current
 * event.
 */
package core;

import java.io.IOException;

/**
 * A pull reader of XML events, as in StAX: next moves to the next event and returns its type (1
 * start element, 2 end element, 4 characters, 8 end of document).
 */
public interface XmlReader {
    int next();

    boolean hasNext() throws IOException;

    /**
     * Returns the type of the current event without moving on.
     */
    int getEventType();

    boolean isStartElement();

    String getLocalName();

    String getPrefix();

    String getNamespaceURI();

    String getText();

    String getPITarget();

    String getVersion();

    Object getLocation();

    int getNamespaceCount();

    String getNamespacePrefix(int index);

    /**
     * The attribute getters take indexes from 0 to getAttributeCount minus 1 on a start element.
     */
    int getAttributeCount();

    String getAttributeLocalName(int index);

    String getAttributePrefix(int index);

    String getAttributeNamespace(int index);

    String getAttributeValue(int index);

    String getAttributeType(int index);

    /**
     * The value of the attribute with this local name and no namespace, or null.
     */
    String getAttributeByName(String localName);

    void close() throws ReaderException;
}
