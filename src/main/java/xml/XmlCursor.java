/*
 * Wraps a StAX reader and keeps its own stack of open elements, each an XmlToken with its
 * attributes and inherited namespace map. Each move (atElement, skipElement, readText) reads
 * events forward. It pushes through enter on every start tag and pops on every end tag, so the
 * stack mirrors the reader's position. The token, attributeIndex and textRead are the state these
 * moves share with the attribute methods. The cursor never goes back, so attributes must be read
 * before moving past their element.
 */
package xml;

import java.util.ArrayList;
import java.util.HashMap;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import pdf.XmlToken;

/**
 * Forward-only walk over an XML document, one element at a time. The token is the current element
 * or, while its attributes are read, the current attribute (a pdf.XmlToken).
 */
public class XmlCursor {
    public Object token;
    private final XMLStreamReader in;
    /**
     * The open elements, outermost first.
     */
    private final ArrayList<XmlToken> open = new ArrayList<>();
    private static final String XMLNS = "http://www.w3.org/2000/xmlns/";
    /**
     * -1 means no attribute walk is in progress; enter resets it for every new element.
     */
    private int attributeIndex = -1;
    /**
     * Set once readText has read an element through its end tag, so that a skipElement that
     * follows for that element skips nothing more.
     */
    private boolean textRead;

    /**
     * Starts on the root element. DTDs are not read.
     */
    public XmlCursor(java.io.Reader source) {
        try {
            XMLInputFactory factory = XMLInputFactory.newFactory();
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            this.in = factory.createXMLStreamReader(source);
            // Drops the prolog events up to the first start tag, which enter then pushes as the
            // root.
            while (this.in.next() != XMLStreamConstants.START_ELEMENT) {
                // prolog
            }
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
        enter();
    }

    /**
     * Moves to the next child element of the innermost open element named parentName and returns
     * true; returns false once that element ends. Mode 0, the only one in use, reads the children
     * in document order; a child left unread is passed over with its content.
     */
    public final boolean atElement(int mode, String parentName) {
        // Cleared on every move, so a readText earlier in the walk does not make a later
        // skipElement do nothing.
        this.textRead = false;
        int parentDepth = -1;
        // Searches from the innermost element outward, so among nested elements of the same name
        // the nearest is the parent. A name that is not open returns false without reading
        // anything.
        for (int i = this.open.size() - 1; i >= 0; i--) {
            if (this.open.get(i).getLocalName().equals(parentName)) {
                parentDepth = i;
                break;
            }
        }
        if (parentDepth < 0) {
            return false;
        }
        // Example: open is [root, body] and parentName is root, so parentDepth is 0. A child of
        // body pushes to size 3 and is passed over, body's end tag pops back to 1, and the next
        // child of root pushes to 2 and returns true.
        while (true) {
            int event = read();
            if (event == XMLStreamConstants.START_ELEMENT) {
                enter();
                // Only a direct child stops the walk; deeper start tags are still pushed, so their
                // end tags keep the stack balanced.
                if (this.open.size() == parentDepth + 2) {
                    return true;
                }
            } else if (event == XMLStreamConstants.END_ELEMENT) {
                this.open.remove(this.open.size() - 1);
                // The parent's own end tag has been popped, so false ends the caller's child loop.
                if (this.open.size() == parentDepth) {
                    return false;
                }
            } else if (event == XMLStreamConstants.END_DOCUMENT) {
                return false;
            }
        }
    }

    /**
     * Skips the rest of the current element, its content and its end tag; nothing when readText
     * has just read the element.
     */
    public final void skipElement() {
        // Clearing the flag means only the first skipElement after readText is absorbed.
        if (this.textRead) {
            this.textRead = false;
            return;
        }
        int depth = this.open.size() - 1;
        while (this.open.size() > depth) {
            int event = read();
            if (event == XMLStreamConstants.START_ELEMENT) {
                enter();
            } else if (event == XMLStreamConstants.END_ELEMENT) {
                this.open.remove(this.open.size() - 1);
            } else if (event == XMLStreamConstants.END_DOCUMENT) {
                return;
            }
        }
    }

    /**
     * Reads the rest of the current element through its end tag and returns its text, the text of
     * child elements included.
     */
    public final String readText() {
        StringBuilder text = new StringBuilder();
        int depth = this.open.size() - 1;
        while (this.open.size() > depth) {
            int event = read();
            // Only character and CDATA events add text, so comments and processing instructions
            // are dropped. Example: <a>x<b>y</b>z</a> gives "xyz".
            if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA) {
                text.append(this.in.getText());
            } else if (event == XMLStreamConstants.START_ELEMENT) {
                enter();
            } else if (event == XMLStreamConstants.END_ELEMENT) {
                this.open.remove(this.open.size() - 1);
            } else if (event == XMLStreamConstants.END_DOCUMENT) {
                break;
            }
        }
        // The element is popped by now, so the token moves to its parent, or to null once the root
        // has closed.
        this.token = this.open.isEmpty() ? null : current();
        this.textRead = true;
        return text.toString();
    }

    /**
     * Moves the token to the current element's next attribute; at the end the token is the element
     * again. Namespace declarations count as attributes only when skipNamespaceDeclarations is
     * false.
     */
    public final boolean nextAttribute(boolean skipNamespaceDeclarations) {
        XmlToken element = current();
        // attributeIndex carries over between calls, so each call resumes after the attribute it
        // returned last.
        while (++this.attributeIndex < element.attributes.size()) {
            XmlToken attribute = element.attributes.get(this.attributeIndex);
            // Namespace declarations are the entries that enter gave the xmlns namespace URI.
            if (!skipNamespaceDeclarations || !XMLNS.equals(attribute.namespaceUri)) {
                this.token = attribute;
                return true;
            }
        }
        // Resetting here lets a later walk over the same element start again from its first
        // attribute.
        endAttributes();
        return false;
    }

    /**
     * Ends a walk over the attributes: the token is the current element again.
     */
    public final void endAttributes() {
        this.attributeIndex = -1;
        this.token = current();
    }

    /**
     * The current element's attribute with that local name, or defaultValue.
     */
    public final String attr(String name, String defaultValue) {
        // Compares the local name only, so a prefixed attribute is found by its bare name; the
        // first match wins.
        for (XmlToken attribute : current().attributes) {
            if (attribute.getLocalName().equals(name) && !XMLNS.equals(attribute.namespaceUri)) {
                return attribute.getValue();
            }
        }
        return defaultValue;
    }

    /**
     * Whether an element with that local name is open around the cursor.
     */
    public final boolean isOpen(String localName) {
        for (XmlToken element : this.open) {
            if (element.getLocalName().equals(localName)) {
                return true;
            }
        }
        return false;
    }

    private XmlToken current() {
        return this.open.get(this.open.size() - 1);
    }

    private int read() {
        try {
            return this.in.next();
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
    }

    private void enter() {
        HashMap<String, String> namespaces = new HashMap<>();
        // The root starts with an empty map; every other element copies its parent's map so
        // inherited prefixes resolve, and its own declarations override them.
        if (!this.open.isEmpty()) {
            namespaces.putAll(current().namespaces);
        }
        for (int i = 0; i < this.in.getNamespaceCount(); i++) {
            // A null prefix is the default namespace and is stored under the empty string.
            String prefix = this.in.getNamespacePrefix(i) == null ? "" : this.in.getNamespacePrefix(i);
            namespaces.put(prefix, this.in.getNamespaceURI(i));
        }
        XmlToken element = new XmlToken(this.in.getLocalName(), this.in.getNamespaceURI(), null, namespaces);
        for (int i = 0; i < this.in.getNamespaceCount(); i++) {
            String prefix = this.in.getNamespacePrefix(i);
            // A default-namespace declaration is named xmlns, and a prefixed one takes its prefix
            // as local name.
            element.attributes.add(new XmlToken(prefix == null || prefix.isEmpty() ? "xmlns" : prefix, XMLNS,
                    this.in.getNamespaceURI(i), namespaces));
        }
        for (int i = 0; i < this.in.getAttributeCount(); i++) {
            element.attributes.add(new XmlToken(this.in.getAttributeLocalName(i), this.in.getAttributeNamespace(i),
                    this.in.getAttributeValue(i), namespaces));
        }
        this.open.add(element);
        this.attributeIndex = -1;
        this.token = element;
    }
}
