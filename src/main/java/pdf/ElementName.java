/*
 * Reads the local part of the name of the XML element being read.
 */
package pdf;

/**
 * The name of an XML element being read.
 */
public interface ElementName {
    String getLocalName();
}
