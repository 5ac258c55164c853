/*
 * Holds a document's name, which is empty by default.
 */
package app.render;

/**
 * The details of a document being written, such as its name.
 */
public final class DocHeader {
    public String name = "";

    /**
     * A copy of the details, which later changes to info do not reach.
     */
    public static DocHeader fromInfo(DocHeader info) {
        // A null info throws NullPointerException when its name is read.
        DocHeader header = new DocHeader();
        header.name = info.name;
        return header;
    }
}
