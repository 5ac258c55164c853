package pdf;

/**
 * A page of HTML output: a box of the page's size in which what is drawn is placed.
 */
public final class VectorPage extends RenderedPage {
    public PageResources resources;

    public VectorPage(VectorTarget target) {
        super(target);
    }

    @Override
    public void beginPage(PageInfo page) {
        super.beginPage(page);
        this.writer.startElement("div");
        this.writer.writeAttribute("style", "position:relative;width:" + StreamFilter.formatNumber(x(page.packedSize)) + "pt;height:"
                + StreamFilter.formatNumber(MapUtil.getY(page.packedSize)) + "pt");
    }

    @Override
    public void clear() {
        super.clear();
        this.writer.closeElement(false);
        this.writer.flush();
    }

    @Override
    public void writeItem(Object item) {
        if (item instanceof ImageShape) {
            ImageShape image = (ImageShape) item;
            this.writer.startElement("img");
            this.writer.writeAttribute("style", "position:absolute;left:" + StreamFilter.formatNumber(x(image.position)) + "pt;top:"
                    + StreamFilter.formatNumber(MapUtil.getY(image.position)) + "pt;width:" + StreamFilter.formatNumber(x(image.size))
                    + "pt;height:" + StreamFilter.formatNumber(MapUtil.getY(image.size)) + "pt");
            this.writer.writeAttribute("src", dataUri(image.data));
            if (image.text != null) {
                this.writer.writeAttribute("alt", image.text);
            }
            this.writer.closeElement(false);
        } else if (item instanceof Group) {
            this.writer.startElement("div");
            for (Object child : ((Group) item).children) {
                writeItem(child);
            }
            this.writer.closeElement(false);
        } else if (item instanceof TextEntry && ((TextEntry) item).text != null) {
            this.writer.writeElementWithText("span", ((TextEntry) item).text);
        }
    }
}
