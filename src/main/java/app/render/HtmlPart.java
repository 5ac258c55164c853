/*
 * Names one output file, fixed at construction.
 */
package app.render;

/**
 * One output file of an HTML document split into parts.
 */
public final class HtmlPart {
    public final String fileName;

    public HtmlPart(String fileName) {
        this.fileName = fileName;
    }
}
