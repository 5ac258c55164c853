package app.render;

import app.util.ObjectList;

/**
 * The HTML div blocks a document keeps from HTML it was made from (HtmlDiv items), each with its
 * nested divs.
 */
public final class DivCollection {
    public final ObjectList items = new ObjectList();
}
