/*
 * Holds the running state of one XPS package write; stage records progress and pages collects
 * finished pages, while writer and container stay untyped.
 */
package rtf;

import java.util.ArrayList;

/**
 * Writes an XPS package: the document markup through writer, the other parts into container,
 * the pages written so far, and how far the writing has come.
 */
public final class XpsPackageWriter {
    public final int kind;
    public int stage;
    public ArrayList<Object> pages;
    public Object writer;
    public Object container;

    public XpsPackageWriter(int kind) {
        this.kind = kind;
    }
}
