/*
 * A note part of the document tree with node type 20. It starts out automatically numbered, with
 * an empty custom mark and fresh run properties.
 */
package app.render;

/**
 * A footnote (footnoteType 0) or endnote (1) at its reference mark: whether the mark is numbered
 * automatically, the mark's formatting, and the note's paragraphs as children.
 */
public final class Footnote extends Part {
    public int footnoteType;
    public boolean isAuto = true;
    /**
     * The mark shown when it is not numbered automatically.
     */
    public String referenceMark = "";
    public RunProperties runProperties = new RunProperties();

    public Footnote(Document document, int footnoteType) {
        super(document);
        this.footnoteType = footnoteType;
    }

    @Override
    public int getNodeType() {
        return 20;
    }
}
