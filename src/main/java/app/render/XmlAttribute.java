/*
 * Immutable XML attribute made of a name, a namespace URI and a value. The constructor checks each
 * one for null before assigning it, so a null argument fails before the object exists. copy is a
 * shallow clone, which shares the same strings.
 */
package app.render;

import pdf.ArrayUtil;

public final class XmlAttribute implements Cloneable {
	public final String attrName, attrValue, attrUri;

	public XmlAttribute(String name, String uri, String value) {
		ArrayUtil.checkNotNull(name, "name");
		attrName = name;
		ArrayUtil.checkNotNull(uri, "uri");
		attrUri = uri;
		ArrayUtil.checkNotNull(value, "value");
		attrValue = value;
	}

	public final XmlAttribute copy() {
		try {
			return (XmlAttribute) this.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
