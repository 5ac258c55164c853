/*
 * Layout element of kind 1024 that ties a header or footer node to the page it is laid out on.
 */
package app.render;

/**
 * The laid-out header or footer of a page (kind 1024): where its content ends down the page and
 * the space kept below that.
 */
public final class HeaderFooterElement extends CompositeElement {
    public final HeaderFooter headerFooter;
    public final PageLayout page;
    /**
     * Both start at 0 until they are set.
     */
    public int bottom;
    public int base;

    public HeaderFooterElement(HeaderFooter headerFooter, PageLayout page) {
        super(1024);
        this.headerFooter = headerFooter;
        this.page = page;
    }

    public HeaderFooter getHeaderFooter() {
        return this.headerFooter;
    }

    public PageLayout getPage() {
        return this.page;
    }
}
