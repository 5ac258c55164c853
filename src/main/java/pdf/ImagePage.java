/*
 * Writes a page's items as SVG elements: images become image elements, groups become g elements
 * written recursively, and text entries become text elements. Other items write nothing.
 */
package pdf;

import app.render.ByteCounter;

/**
 * A page of SVG output; packedSize holds its width and height in points, the width in the low
 * 32 bits.
 */
public final class ImagePage extends RenderedPage {
    public long packedSize;
    public boolean hasContent;
    public ByteCounter counter;

    public ImagePage(SvgExporter target) {
        super(target);
    }

    @Override
    public void beginPage(PageInfo page) {
        super.beginPage(page);
        this.packedSize = page.packedSize;
    }

    @Override
    public void clear() {
        // The |= makes hasContent sticky: once any clear finds items, it stays true, and items is
        // checked before super.clear runs.
        this.hasContent |= !this.items.isEmpty();
        super.clear();
        // counter starts null, so it must be assigned before the first clear.
        this.counter.count = this.sink.length();
    }

    @Override
    public void writeItem(Object item) {
        if (item instanceof ImageShape) {
            ImageShape image = (ImageShape) item;
            this.writer.startElement("image");
            // Position and size come packed in longs, with the first value in the low 32 bits; x
            // and MapUtil.getY take them apart.
            this.writer.writeAttribute("x", StreamFilter.formatNumber(x(image.position)));
            this.writer.writeAttribute("y", StreamFilter.formatNumber(MapUtil.getY(image.position)));
            this.writer.writeAttribute("width", StreamFilter.formatNumber(x(image.size)));
            this.writer.writeAttribute("height", StreamFilter.formatNumber(MapUtil.getY(image.size)));
            this.writer.writeAttribute("xlink:href", dataUri(image.data));
            this.writer.closeElement(false);
        } else if (item instanceof Group) {
            this.writer.startElement("g");
            for (Object child : ((Group) item).children) {
                writeItem(child);
            }
            this.writer.closeElement(false);
        } else if (item instanceof TextEntry && ((TextEntry) item).text != null) {
            this.writer.writeElementWithText("text", ((TextEntry) item).text);
        }
    }
}
