/*
 * Text node whose text operations depend on the enabled flag of its DocumentContext. While the
 * flag is off, title, inner and outer text read as empty strings, the readability and visible-text
 * checks return false, and the visibility, caption and name setters do nothing. Style and shape
 * reads and writes skip this check and go through the zone's holders. The owner is never stored,
 * and the type code is fixed at 7.
 */
package app.render;

public final class GatedTextNode extends TextNodeBase2 implements NodeLike
{
    public Boundary boundary;
    public Zone zone;
    public Bridge bridge;
    public LinkTarget linkTarget;

    /**
     * Resolves through the zone's style holder on every call, and setStyleRef writes that same
     * holder's style field.
     */
    @Override public final StyleRef getStyle() { return this.zone.styleHolder.resolve(); }

    @Override public final String getTitle() {
        if (((DocumentContext) this.context).isEnabled()) {
            return super.getTitle();
        }
        return "";
    }

    @Override public final OwnerRef getOwner() { return null; }

    @Override public final int getTypeCode() { return 7; }

    @Override public final ShapeRef getShape() { return this.zone.shapeHolder.resolve(); }

    @Override public final void setVisible(boolean visible) {
        if (((DocumentContext) this.context).isEnabled()) {
            super.setVisible(visible);
        }
    }

    @Override public final boolean isReadable() {
        // Because && short-circuits, the base check runs only when the context is enabled.
        return ((DocumentContext) this.context).isEnabled() && super.isReadable();
    }

    @Override public final boolean isVisibleText() {
        return ((DocumentContext) this.context).isEnabled() && super.isVisibleText();
    }

    /**
     * The argument is discarded, which matches getOwner always returning null.
     */
    @Override public final void setOwner(OwnerRef owner) {
    }

    @Override public final String getInnerText() {
        if (((DocumentContext) this.context).isEnabled()) {
            return super.getInnerText();
        }
        return "";
    }

    @Override public final void setShape(ShapeRef shape) {
        this.zone.shapeHolder.shape = shape;
    }

    @Override public final void setCaption(String caption) {
        if (((DocumentContext) this.context).isEnabled()) {
            super.setCaption(caption);
        }
    }

    @Override public final String getOuterText() {
        if (((DocumentContext) this.context).isEnabled()) {
            return super.getOuterText();
        }
        return "";
    }

    @Override public final void setStyleRef(StyleRef ns) {
        this.zone.styleHolder.style = ns;
    }

    @Override public final void setName(String name) {
        if (((DocumentContext) this.context).isEnabled()) {
            super.setName(name);
        }
    }
}
