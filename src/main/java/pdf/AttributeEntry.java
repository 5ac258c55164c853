package pdf;

/**
 * An XML attribute being read.
 */
public interface AttributeEntry extends XmlNode {
}
