/*
 * Holds one div's id, margins, and quote and body flags, plus a child collection created with it.
 */
package app.render;

/**
 * An HTML div block kept in a document: its id, margins in twips, whether it is a block quote
 * or the body, and the divs nested in it.
 */
public final class HtmlDiv {
    public int id;
    public int leftMargin;
    public int rightMargin;
    public int topMargin;
    public int bottomMargin;
    public boolean blockQuote;
    public boolean body;
    public final DivCollection children = new DivCollection();
}
