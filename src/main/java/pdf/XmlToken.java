package pdf;

import java.util.ArrayList;
import java.util.Map;

/**
 * An element or an attribute read from XML: its local name and namespace, an attribute's value,
 * an element's attributes (namespace declarations among them, in the xmlns namespace) and the
 * namespace prefixes in scope.
 */
public final class XmlToken implements ElementName {
    private final String localName;
    public final String namespaceUri;
    private final String value;
    public final Map<String, String> namespaces;
    public final ArrayList<XmlToken> attributes = new ArrayList<>();

    public XmlToken(String localName, String namespaceUri, String value, Map<String, String> namespaces) {
        this.localName = localName;
        this.namespaceUri = namespaceUri;
        this.value = value;
        this.namespaces = namespaces;
    }

    public final String name() {
        return this.localName;
    }

    public final String getLocalName() {
        return this.localName;
    }

    /**
     * An attribute's value; null for an element.
     */
    public final String text() {
        return this.value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * The namespace URI bound to prefix where this token was read, or null.
     */
    public final String getNamespace(String prefix) {
        return this.namespaces.get(prefix);
    }
}
