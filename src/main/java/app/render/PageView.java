/*
 * Ties a page number, the page it inherits from and its layout to a property bag it owns.
 */
package app.render;

/**
 * A page of a PageLayout2 with its own property bag and the number of the page it inherits from.
 */
public final class PageView {
    public int pageNumber;
    public int parentPage;
    public PageLayout2 layout;
    public final PropertySet bag = new PropertySet();

    public final PropertySet getBag() {
        return this.bag;
    }
}
