/*
 * Passes every call to the platform's StAX stream reader and changes only how failures surface.
 * Construction and close throw the checked ReaderException, while next and hasNext rethrow parser
 * errors as the unchecked IllegalStateException, because the interface declares no parse exception
 * for them. The getters pass straight through and keep StAX's own rules about which events each is
 * valid on.
 */
package core;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * An XML reader over the platform's StAX parser.
 */
public final class XmlStreamReader implements XmlReader {
    private final XMLStreamReader reader;

    public XmlStreamReader(InputStream input) throws ReaderException {
        try {
            // A new factory with the platform's default settings is made for each reader.
            this.reader = XMLInputFactory.newInstance().createXMLStreamReader(input);
        } catch (XMLStreamException e) {
            // The parser error becomes the cause, and its message is kept.
            throw new ReaderException(e.getMessage(), e);
        }
    }

    /**
     * Malformed XML is thrown as an IllegalStateException.
     */
    @Override
    public int next() {
        try {
            // Returns the StAX event constant of the event that is now current, such as 1 for a
            // start element.
            return this.reader.next();
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public boolean hasNext() {
        try {
            // False once the reader is at the end of the document.
            return this.reader.hasNext();
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public int getEventType() {
        return this.reader.getEventType();
    }

    @Override
    public boolean isStartElement() {
        return this.reader.isStartElement();
    }

    @Override
    public String getLocalName() {
        return this.reader.getLocalName();
    }

    @Override
    public String getPrefix() {
        return this.reader.getPrefix();
    }

    @Override
    public String getNamespaceURI() {
        return this.reader.getNamespaceURI();
    }

    @Override
    public String getText() {
        // Valid only on events that carry text, such as characters; StAX throws on others.
        return this.reader.getText();
    }

    @Override
    public String getPITarget() {
        return this.reader.getPITarget();
    }

    @Override
    public String getVersion() {
        return this.reader.getVersion();
    }

    @Override
    public Object getLocation() {
        // Returns the StAX Location typed as Object; cast it to read the line or column.
        return this.reader.getLocation();
    }

    @Override
    public int getNamespaceCount() {
        return this.reader.getNamespaceCount();
    }

    @Override
    public String getNamespacePrefix(int index) {
        return this.reader.getNamespacePrefix(index);
    }

    @Override
    public int getAttributeCount() {
        return this.reader.getAttributeCount();
    }

    @Override
    public String getAttributeLocalName(int index) {
        return this.reader.getAttributeLocalName(index);
    }

    @Override
    public String getAttributePrefix(int index) {
        return this.reader.getAttributePrefix(index);
    }

    @Override
    public String getAttributeNamespace(int index) {
        return this.reader.getAttributeNamespace(index);
    }

    @Override
    public String getAttributeValue(int index) {
        return this.reader.getAttributeValue(index);
    }

    @Override
    public String getAttributeType(int index) {
        return this.reader.getAttributeType(index);
    }

    @Override
    public String getAttributeByName(String localName) {
        return this.reader.getAttributeValue(null, localName);
    }

    @Override
    public void close() throws ReaderException {
        try {
            // Closing frees the parser's resources but leaves the InputStream open, so whoever
            // owns the stream must close it.
            this.reader.close();
        } catch (XMLStreamException e) {
            throw new ReaderException(e.getMessage(), e);
        }
    }
}
