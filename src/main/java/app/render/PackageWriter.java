/*
 * Holds the XML writer that one package part is written with.
 */
package app.render;

/**
 * Writes one XML part of a package.
 */
public final class PackageWriter {
    public XmlWriter xml;
}
