/*
 * A table cell widget whose geometry comes from its owning LayoutNode2 and its containing Flow.
 * Widths and offsets are read from those objects, and the computed width and built shape are
 * cached on the widget. Edge lists, the border cache and the change set are created only on
 * request, when a caller passes create as true. createLayout builds the cell's drawing: a layer
 * clipped to the cell bounds, the resolved cell controls, and the content shapes, which are
 * wrapped in a rotated layer when the owner has a fixed side. getNextInRow and getNextCell step to
 * the neighbouring widget that shares this cell's container, first through the direct previous or
 * next link and then through the owner's layout chain.
 */
package app.render;

import borders.BorderCache;
import holder.Holder;
import java.util.ArrayList;
import java.util.Iterator;
import pdf.Bounds;
import pdf.Clip;
import pdf.ControlList;
import pdf.Layer;
import pdf.ListUtil;
import pdf.MapUtil;
import pdf.Rect2;
import pdf.RenderOptions;
import pdf.Shape;
import pdf.Transform;

public final class TableCell extends WidgetBase {
    /**
     * Created by getOrCreateBorders(true); cleared on copies so that each copy builds its own.
     */
    public BorderCache borderCache;
    /**
     * Read by computeRightGap without creating it, so a cell that never gets start edges has no
     * extra right gap.
     */
    public EdgeList startEdges;
    public EdgeList endEdges;
    /**
     * Subtracted from the first child's extent in computeMinWidth.
     */
    public int indent;
    public changes.ChangeSet changeSet;

    public final boolean isHidden() {
        return !visibleFlag;
    }

    /**
     * Creates the change set only when none exists and create is true; with create false the
     * result may be null.
     */
    public final changes.ChangeSet openCellChangeSet(boolean create) {
        return changeSet == null && create ? (changeSet = new changes.ChangeSet(this)) : changeSet;
    }

    /**
     * Returns how far the largest edge position passes baseW, or 0. With an infinite clip every
     * edge counts; otherwise only edges whose start intersects the clip do. Each edge contributes
     * its start position when its owner is vertical, or its end position otherwise. Example:
     * counted values 5000 and 7000 with baseW 6000 give 7000 - 6000 = 1000. A null list, or no
     * counted edge (val stays Integer.MIN_VALUE), gives 0.
     */
    public static int computeExtraWidth(Iterable<EdgeSegment> edges, Rect2 clip, int baseW) {
        if (edges != null) {
           boolean b = clip.isInfinite();
           int val = Integer.MIN_VALUE;
           Iterator<EdgeSegment> it = edges.iterator();

           while(true) {
        	   EdgeSegment ed;
              while(true) {
                 if (!it.hasNext()) {
                    if (val > baseW) {
                       return val - baseW;
                    }

                    return 0;
                 }

                 ed = it.next();
                 if (b) {
                    break;
                 }

                 if (ed.getStart(true).intersects(clip)) {
                    break;
                 }
              }

              val = Math.max(val, ed.getOwner().getProperties().isVertical() ? ed.getStart(false).position.value() : ed.getEnd(false).position.value());
           }
        } else {
           return 0;
        }
     }

    @Override
    public final int leftOffset(boolean content) {
        return GeometryUtil.leftOffset((LayoutNode2) super.owner, content);
     }

    @Override
    public final int rightOffset(boolean content) {
        return GeometryUtil.rightOffset((LayoutNode2) super.owner, content);
     }

    @Override
    public final boolean isAutoWidth() {
        return ((LayoutNode2) super.owner).isHorizontal();
     }

    @Override
    public final int computeMinWidth() {
        // A minimum width is reported only for a cell that is not auto-sized, whose owner has no
        // previous sibling and that has content. Example: first child extent 10000, indent 500 and
        // content indent 1000 give 8500; with a right gap of 9000 the result is 9000.
        boolean autoSized = this.isAutoSized();
        if (!autoSized && ((LayoutNode2) super.owner).prevSibling == null && !this.isAutoSized() && !this.isEmpty()) {
            Widget first = this.findFirstChild(null);
            return Math.max(first != null ? first.getExtent() - this.indent - this.getContentIndent() : 0, this.computeRightGap());
        }
        return 0;
     }

    /**
     * The content flag passed to the offset is the auto-width setting resolved from the owner's
     * source.
     */
    @Override
    public final int leftInsetValue() {
        return GeometryUtil.leftOffset((LayoutNode2) super.owner, Measure.resolve(((LayoutNode2) super.owner).source, true).isAutoWidth());
     }

    @Override
    public final int computeWidth() {
        // Integer.MIN_VALUE marks the width as not yet computed. At sibling position 1 the cell
        // measures itself; at every other position it takes its container's width.
        if (cachedWidth == Integer.MIN_VALUE) {
            cachedWidth = ((LayoutNode2) super.owner).getSiblingPosition() != 1 ? ((Flow)getContainer()).computeWidth() : GeometryUtil.measureWidth(this);
        }
        return cachedWidth;
     }

    @Override
    public final int getContentIndent() {
        return ((Flow)this.getContainer()).getIndent();
     }

    @Override
    public final int rightInsetValue() {
        return GeometryUtil.rightOffset((LayoutNode2) super.owner, Measure.resolve(((LayoutNode2) super.owner).source, true).isAutoWidth());
     }

    @Override
    public final int getGridIndex() {
        return this.getContainer()
                .getContentIndent();
     }

    /**
     * Does nothing when there is no container or when any cell in the container's cell chain has
     * content. Only when every cell is empty are the container's children released from it and
     * unlinked from their layout nodes.
     */
    @Override
    public final void detachFromRow() {
        if ((Flow)this.getContainer() != null) {
            for(TableCell cell = (TableCell)((Flow)this.getContainer()).firstCell; cell != null; cell = (TableCell)cell.getNextCell()) {
                if (!cell.isEmpty()) {
                    return;
                }
            }

            Node n = (Flow)this.getContainer();
            ArrayList list = ((Flow)this.getContainer()).collectChildren(null, null);
            int i = 0;

            for(int size = list.size(); i < size; ++i) {
                Widget ch = (Widget)list.get(i);
                n.releaseChild(ch, true);
                ch.getLayoutNode().unlinkChild(ch);
            }

        }
     }

    @Override
    public final void setCachedWidth(int val) {
        measureState = 0;
        cachedWidth = val;
     }

    public final boolean isFixedLayout() {
        // Position 3 is always fixed, position 2 defers to the container's first box, and all
        // other positions are not fixed.
        int pos = ((LayoutNode2) super.owner).getSiblingPosition();
        boolean result;
        switch(pos) {
            case 2:
                result = getContainer().getFirstBox();
                break;
            case 3:
                result = true;
                break;
            default:
                result = false;
        }

        return result;
     }

    public final boolean isAutoSized() {
        return ((LayoutNode2) super.owner).hasNoPrev();
     }

    /**
     * Moves every child collected from the following node into this cell, releasing each one there
     * with the given force flag before attaching it here.
     */
    public final void layoutChildren(boolean force) {
        Node n = (Node)this.next;
        ArrayList list = n.collectChildren(null, null);
        int i = 0;

        for(int size = list.size(); i < size; ++i) {
            Widget ch = (Widget)list.get(i);
            n.releaseChild(ch, force);
            this.attachChild(ch);
        }

     }

    public final EdgeList getOrCreateStartEdges(boolean create) {
        if (this.startEdges == null && create) {
            // Both edge lists start with capacity 16 and are never created when create is false.
            this.startEdges = new EdgeList(16);
        }

        return this.startEdges;
     }

    public final EdgeList getOrCreateEndEdges(boolean create) {
        if (this.endEdges == null && create) {
            this.endEdges = new EdgeList(16);
        }

        return this.endEdges;
     }

    public final BorderCache getOrCreateBorders(boolean create) {
        if (this.borderCache == null && create) {
            this.borderCache = new BorderCache(this);
        }

        return this.borderCache;
     }

    public final boolean hasSpecialLayout() {
        // Positions 0 and 1 never have special layout; any other position defers to the
        // container's last box.
        int pos = ((LayoutNode2) super.owner).getSiblingPosition();
        boolean result;
        switch(pos) {
            case 0:
            case 1:
                result = false;
                break;
            default:
                result = getContainer()
                        .getLastBox();
        }

        return result;
     }

    public final int computeRightGap() {
        int indent = ((Flow)this.getContainer()).getIndent();
        EdgeList edges = this.getOrCreateStartEdges(false);
        // Uses an infinite clip, so every start edge counts against the container indent; the list
        // is not created here, and a null list yields 0.
        return computeExtraWidth((Iterable)edges, Rect2.INFINITE, indent);
     }

    /**
     * Starts from prevMat.copy(), or a fresh Transform when prevMat is null. The inner width is
     * layoutWidth minus both offsets, floored at 0. The height is the measured height minus the
     * container inset, floored at 0, then minus the indent. Values are divided by 1000, so a start
     * offset of 2000 gives x = 2.0. Directions 1 and 5 rotate 90 degrees about (x, y) and shift by
     * the width; direction 3 rotates -90 degrees and shifts by the height; any other direction
     * leaves the matrix unrotated.
     */
    public final Transform applyTransform(Transform prevMat) {
        Transform mat = prevMat == null ? new Transform() : prevMat.copy();
        int indent = ((Flow)this.getContainer()).getIndent();
        int start = GeometryUtil.rightOffset((LayoutNode2) super.owner, Measure.resolve(((LayoutNode2) super.owner).source, true).isAutoWidth());
        int end = GeometryUtil.leftOffset((LayoutNode2) super.owner, Measure.resolve(((LayoutNode2) super.owner).source, true).isAutoWidth());
        int w = Math.max(0, layoutWidth - start - end);
        int h = Math.max(0, GeometryUtil.measureHeight(this) - ((Flow)this.getContainer()).getInsetHeight()) - indent;
        float x = start / 1000.0F;
        float y = indent / 1000.0F;
        float w2 = w / 1000.0F;
        float h2 = h / 1000.0F;
        switch(((CellProps)((LayoutNode2) super.owner).properties).direction) {
            case 1:
            case 5:
                mat.rotate(MapUtil.pack(x, y), 90.0F);
                mat.translate(w2, 0.0F, 1);
                break;
            case 3:
                mat.rotate(MapUtil.pack(x, y), -90.0F);
                mat.translate(0.0F, h2, 1);
        }

        return mat;
     }

    @Override
    public final Widget copy() {
        TableCell n = (TableCell)super.copy();
        // The copy drops startEdges and borderCache so they are rebuilt lazily through the
        // getOrCreate methods.
        n.startEdges = null;
        n.borderCache = null;
        return n;
     }

    @Override
    public final Widget getNextInRow() {
        this.getContainer();
        Widget nx;
        // The previous widget is used directly when it belongs to the same container.
        if ((nx = this.previous) != null && (Flow)((TableCell)nx).getContainer() == (Flow)this.getContainer()) {
            return (TableCell)this.previous;
        }

        LayoutNode2 node = (LayoutNode2) super.owner;
        if ((LayoutNode2) node.lastChild != null) {
            // Otherwise follows the owner's lastChild chain. In each layout node it scans back
            // from the last box while boxes belong to that node or to none, and returns the first
            // box in this cell's container.
            for (LayoutNode prev = (LayoutNode2) node.lastChild; prev != null; prev = prev.lastChild) {
                for (Widget cand = prev.getLastBox(); cand != null && (cand.getLayoutNode() == prev || cand.getLayoutNode() == null); cand = cand.previous) {
                    if (cand.getContainer() == (Flow)this.getContainer()) {
                        return cand;
                    }
                }
            }
        }

        return null;
     }

    @Override
    public final Widget getNextCell() {
        this.getContainer();
        Widget nx;
        // Forward counterpart of getNextInRow: the next widget wins when it shares the container.
        if ((nx = this.next) != null && (Flow)((TableCell)nx).getContainer() == (Flow)this.getContainer()) {
            return (TableCell)this.next;
        }

        LayoutNode2 node = (LayoutNode2) super.owner;
        if ((LayoutNode2) node.firstChild != null) {
            for (LayoutNode following = (LayoutNode2) node.firstChild; following != null; following = following.firstChild) {
                for (Widget cand = following.getFirstBox(); cand != null && (cand.getLayoutNode() == following || cand.getLayoutNode() == null); cand = cand.next) {
                    // While scanning the firstChild chain, a candidate must also belong to the
                    // scanned layout node itself; boxes with no layout node are only passed over.
                    if (cand.getLayoutNode() == following && cand.getContainer() == (Flow)this.getContainer()) {
                        return cand;
                    }
                }
            }
        }

        return null;
     }

    @Override
    public final int getKind() {
        return 16;
    }

    @Override
    public final Shape createLayout() {
        // The built layer is cached in cachedShape. An auto-sized cell returns null without
        // caching, so it is checked again on each call.
        if (cachedShape == null) {
            if (this.isAutoSized()) {
                return null;
            }

            Layer sha = ShapeBuilder.createLayer(this, false);
            // Sibling positions 0 and 1 get the clipped control shapes, and their collected shapes
            // are placed before the split output.
            boolean transform = ((LayoutNode2) super.owner).getSiblingPosition() == 0 || ((LayoutNode2) super.owner).getSiblingPosition() == 1;
            if (!this.isAutoSized() && transform) {
                Bounds bb = GeometryUtil.getBounds(this);
                sha.clip = Clip.of(bb);
                this.prepareLayout();
                new RenderState();
                new RenderOptions();
                ControlList cl = ShapeBuilder.toControls(((CellProps)((LayoutNode2) super.owner).properties).getControls());
                Shape part = Resolver2.resolve(bb, cl);
                if (part != null) {
                    part.parent = sha;
                    ListUtil.add(sha.children, part);
                }
            }

            ArrayList shapes = ShapeBuilder.collectShapes(this);
            Holder out = new Holder(null);
            Holder concatOut = new Holder(null);
            // splitShapes fills two holders: out supplies ch and concatOut supplies bch, which
            // collects everything added to the layer.
            ShapeBuilder.splitShapes(this, out, concatOut);
            ArrayList ch = (ArrayList) out.value;
            ArrayList bch = (ArrayList) concatOut.value;
            if (transform) {
                ListUtil.addAll(bch, shapes);
            }

            ListUtil.addAll(bch, ch);
            if (((LayoutNode2) super.owner).hasFixedSide()) {
                // wrap the content in a rotated layer
                Layer rotated = new Layer();
                // The fresh layer's own transform is passed in, so the rotation starts from it.
                rotated.transform = this.applyTransform((Transform) rotated.transform);
                rotated.addShapes(bch);
                bch.clear();
                ListUtil.add(bch, rotated);
            }

            sha.addShapes(bch);
            cachedShape = sha;
        }

        return cachedShape;
     }


}
