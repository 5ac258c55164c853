/*
 * Holds one fixed layout choice for XML output: whether to indent.
 */
package app.util;

/**
 * How XML output is laid out: indented or not.
 */
public final class XmlFormatting {
    public final boolean indent;

    public XmlFormatting(boolean indent) {
        this.indent = indent;
    }
}
