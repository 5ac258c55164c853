/*
 * A visitor base whose hooks do nothing until a subclass overrides them. Text entries are
 * forwarded to visitImage and image shapes to visitUse, so overriding those two also covers the
 * forwarded kinds; painter and resources are plain fields for subclasses to use.
 */
package pdf;

import app.render.ResourceMap;

/**
 * A visitor that renders what it visits page by page; when a painter is set, shapes go to it
 * instead. Text entries come in as images and image shapes as uses.
 */
public abstract class RenderVisitor extends Visitor implements Painter {
    public Painter painter;
    public ResourceMap resources;

    public RenderVisitor(int mode) {
        super(mode);
    }

    /**
     * Only stores the map, the same as setting the field directly.
     */
    public final void attachTree(ResourceMap resources) {
        this.resources = resources;
    }

    /**
     * Outlines are drawn through the shapes that hold them; nothing to do by default.
     */
    @Override
    public void draw(Geometry geometry) {
    }

    @Override
    public void visitTextEntry(TextEntry entry) {
        // Routed through visitImage, so a subclass that handles images also handles text entries
        // unless it overrides this method.
        visitImage(entry);
    }

    @Override
    public void visitImageShape(ImageShape image) {
        visitUse(image);
    }

    public void visitText(Layer text) {
    }

    public void visitTextNode(Layer node) {
    }

    public void visitMask(Mask mask) {
    }

    public void visitImage(TextEntry drawing) {
    }

    public void visitGroup(Group drawing) {
    }

    public void visitUse(ImageShape use) {
    }

    public void beginPage(PageInfo page) {
    }

    public void endPage(PageInfo page) {
    }
}
