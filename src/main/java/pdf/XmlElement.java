package pdf;

/**
 * An XML element being read.
 */
public interface XmlElement extends XmlNode {
}
