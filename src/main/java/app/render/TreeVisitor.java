/*
 * Walks a shape tree in one of two modes chosen by kind. With kind 0, used by applyWalk, it lists
 * nodes whose flags hit a mask and the leaf shapes it visits, so the tree can be split into a copy
 * without those nodes and the original without those leaves. With any other kind, visitNode
 * rewrites nodes flagged 0x2000000: it moves non-solid shapes by a flow offset and grows pending
 * fill bounds from the nearest cell above, then paints them. Nodes flagged 0x4000000 get a layer
 * carrying a cell's data.
 */
package app.render;

import java.util.ArrayList;
import pdf.Visitor;
import pdf.Shape;
import pdf.Group;
import pdf.Node;
import pdf.Bounds;
import pdf.Transformer;
import pdf.Affine;
import pdf.Layer;
import pdf.ListUtil;
import pdf.MapUtil;
import pdf.Painter;
import pdf.Geometry;
import pdf.TextEntry;
import pdf.Region;
import pdf.TimedNode;
import pdf.ImageShape;
import pdf.Marker;

public final class TreeVisitor extends Visitor {
    /**
     * In kind 0 this is a bit mask tested against node flags; otherwise it is a level compared
     * with 0xc and 0xf.
     */
    public int mask;
    /**
     * In kind 0 this is an ArrayList of visited leaf shapes; otherwise it is read as the current
     * Parent, whose position supplies flow offsets.
     */
    public Cloneable collected;
    /**
     * In kind 0 this is an ArrayList of matched nodes; otherwise it is read as the Group where
     * upward searches and transformUpTo stop.
     */
    public Cloneable root;
    public final int kind;
    public TreeVisitor(int kind) {
        super(11);
        this.kind = kind;
    }
    /**
     * Returns a Cell only when q's direct parent is a Node whose flags equal exactly 0x2000000 and
     * whose content is a Cell; in every other case it returns null.
     */
    public static Cell findCell(Shape q) {
        Node parent1 = (Node) (q.parent instanceof Node ? q.parent : null);
        if (parent1 != null && parent1.flags == 0x2000000) {
            return (Cell) (parent1.content instanceof Cell ? parent1.content : null);
        } else {
            return null;
        }
    }
    /**
     * Climbs parent links until a cell is found, or returns null on reaching root; node must lie
     * under root.
     */
    public Cell findCellUpward(Shape node) {
        if (node == (Group) root) {
            return null;
        }
        Cell cell = findCell(node);
        if (cell == null) {
            return this.findCellUpward(node.parent);
        }
        return cell;
    }
    /**
     * Like findCellUpward, but it also returns null at a shape with no parent. With hasClip set,
     * as the recursion unwinds, each Transformer below the level where the cell was found (node
     * included) maps the cell's pending bounds by its inverse affine and marks them changed. The
     * bounds therefore end in node's coordinates.
     */
    public Cell findCellPropagating(Shape node, boolean hasClip) {
        if (node == (Group) root) {
            return null;
        }
        if (node.parent == null) {
            return null;
        }
        Cell cell = findCell(node);
        if (cell == null) {
            cell = this.findCellPropagating(node.parent, hasClip);
            if (hasClip
                && cell != null
                && node instanceof Transformer) {
                Transformer t = (Transformer) (Transformer.class.isInstance(node) ? node : null);
                Pending replacement = cell.pending();
                replacement.bounds = t.affine().inverse().apply(replacement.bounds);
                replacement.changed = true;
                return (Cell) (replacement instanceof Cell ? replacement : null);
            } else {
                return cell;
            }
        } else {
            return cell;
        }
    }
    /**
     * Applies the affines from the shape nearest upTo down to start's own, in that order, and
     * never applies upTo's affine; shapes that are not Transformers pass the bounds through. upTo
     * must be start or one of its ancestors.
     */
    public static Bounds transformUpTo(Bounds child, Shape start, Group upTo) {
        if (start == upTo) {
            return child;
        }
        Bounds parentCalc = TreeVisitor.transformUpTo(child, start.parent, upTo);
        Transformer t = (Transformer) (Transformer.class.isInstance(start) ? start : null);
        if (t == null) {
            return parentCalc;
        }
        return t.affine().apply(parentCalc);
    }
    /**
     * If nothing matches mask, returns {src, null}. Otherwise returns a copy of src taken while
     * the matched nodes are detached, then src itself with those nodes restored and the collected
     * leaves removed.
     */
    public static Layer[] applyWalk(int mask, Layer src) {
        TreeVisitor walk = new TreeVisitor(0);
        walk.collected = new ArrayList();
        walk.root = new ArrayList();
        walk.mask = mask;
        src.accept(walk);
        Layer[] result = new Layer[2];
        if (((ArrayList) walk.root).size() == 0) {
            result[0] = src;
            result[1] = null;
            return result;
        }
        // detach the matched nodes while the copy is taken, then put them back
        Group[] parents = new Group[((ArrayList) walk.root).size()];
        int[] indices = new int[((ArrayList) walk.root).size()];
        for (int i = 0; i < ((ArrayList) walk.root).size(); i++) {
            Shape node = (Shape) ((ArrayList) walk.root).get(i);
            Group parent = node.parent;
            parents[i] = parent;
            // Each index is taken after the earlier removals. For example, matching A and C in
            // [A,B,C] records 0, then 1, and leaves [B]; reinserting C at 1 and then A at 0
            // rebuilds [A,B,C].
            int idx = parent.children.indexOf(node);
            indices[i] = idx;
            parent.removeAt(idx);
        }
        result[0] = (Layer) src.copy();
        for (int i = indices.length - 1; i >= 0; i--) {
            // Matched nodes go back in reverse order at their old indices, so each parent keeps
            // its child and paint order; removeAt left their parent links as they were.
            parents[i].children.add(indices[i], ((ArrayList) walk.root).get(i));
        }
        // Leaves are removed from src only after the copy is taken, so the copy keeps them; a leaf
        // its parent no longer holds is skipped.
        for (Shape s : (ArrayList<Shape>) walk.collected) {
            if (s != null && s.parent != null) {
                int idx = s.parent.children.indexOf(s);
                if (idx >= 0) {
                    s.parent.removeAt(idx);
                }
            }
        }
        result[1] = src;
        return result;
    }
    /**
     * Each leaf visit records the shape only in kind 0; every other kind ignores it.
     */
    @Override
    public void visitTextEntry(TextEntry i) {
        switch (this.kind) {
            case 0:
                ListUtil.add((ArrayList) collected, i);
                break;
            default:
        }
    }
    @Override
    public void visitRegion(Region i) {
        switch (this.kind) {
            case 0:
                ListUtil.add((ArrayList) collected, i);
                break;
            default:
        }
    }
    @Override
    public void visitTimedNode(TimedNode i) {
        switch (this.kind) {
            case 0:
                ListUtil.add((ArrayList) collected, i);
                break;
            default:
        }
    }
    @Override
    public void visitImageShape(ImageShape i) {
        switch (this.kind) {
            case 0:
                ListUtil.add((ArrayList) collected, i);
                break;
            default:
        }
    }
    @Override
    public void visitMarker(Marker i) {
        switch (this.kind) {
            case 0:
                ListUtil.add((ArrayList) collected, i);
                break;
            default:
        }
    }
    @Override
    public final boolean visitNode(Node x) {
        switch (this.kind) {
            case 0: {
                if ((x.flags & mask) != 0) {
                    ListUtil.add((ArrayList) root, x);
                    return false;
                }
                return true;
            }
            default: {
                if (x.flags == 0x2000000) {
                    Styled s = (Styled) (x.content instanceof Styled ? x.content : null);
                    if (s != null) {
                        if (!(s.paint() instanceof Solid)) {
                            if (!s.paint().isTiled()) {
                                Object owner = s.style.owner();
                                Box box = (Box) (owner instanceof Box ? owner : null);
                                Parent parent = box.parent();
                                Parent current = (Parent) collected;
                                long offset = 0L;
                                // An offset is computed only when the box's parent differs from
                                // the current Parent and its container is a Root.
                                if (current != parent) {
                                    ContainerNode container = box.container();
                                    if (container instanceof Root) {
                                        // find the outermost ancestor of kind 8
                                        Widget element = box;
                                        Flow flowWidget = null;
                                        // Each ancestor found is kept and the search restarts from
                                        // its enclosing widget, so flowWidget ends as the
                                        // outermost kind-8 ancestor, or null.
                                        do {
                                            element = element.findAncestor(8);
                                            if (element != null) {
                                                flowWidget = (Flow) element;
                                                element = element.enclosing();
                                            }
                                        } while (element != null);
                                        if (flowWidget != null) {
                                            final RowNode container2 = (RowNode) flowWidget.node;
                                            if (container2.isHorizontal()) {
                                                int widthMode = box.layoutInfo().spec().widthMode;
                                                int heightMode = box.layoutInfo().spec().heightMode;
                                                // A fixed box takes both offsets; otherwise width
                                                // mode 2 takes x, and height modes 2 or 3 take y.
                                                boolean overrideX = box.isFixed() || widthMode == 2;
                                                boolean overrideY = box.isFixed()
                                                                    || heightMode == 3
                                                                    || heightMode == 2;
                                                // The low 32 bits of position() give x and the high
                                                // 32 give y, each scaled by 1/1000, so a low half of
                                                // 1500 yields 1.5.
                                                float dx = overrideX
                                                        ? (int) current.position()
                                                        : 0;
                                                float dy = overrideY
                                                        ? (int) (current.position() >> 32)
                                                        : 0;
                                                offset = MapUtil.pack(dx / 1000f, dy / 1000f);
                                            }
                                        }
                                    }
                                }
                                // An empty offset leaves the affine unchanged; x is read back as
                                // float bits from the packed value's low 32 bits.
                                if (!MapUtil.isEmpty(offset)) {
                                    Shape shape = s.shape;
                                    Transformer transformer = (Transformer) (shape instanceof Transformer ? shape : null);
                                    transformer.affine()
                                        .moveTo(
                                            Float.intBitsToFloat((int) offset),
                                            MapUtil.getY(offset),
                                            0x1);
                                }
                            }
                        }
                    }
                    Pending p = (Pending) (x.content instanceof Pending ? x.content : null);
                    s = (Styled) (p instanceof Styled ? p : null);
                    if (s != null) {
                        Paint paint = s.paint();
                        if (!(paint instanceof Solid)) {
                            if (paint.kind() != 0x3) {
                                if (paint.isOpaque()) {
                                    // At mask 15 or above any such paint qualifies; from 12 to 14
                                    // only tiled radial, linear or pattern paints do. For example,
                                    // mask 13 with a tiled linear paint qualifies, and with an
                                    // untiled one it does not.
                                    if (mask >= 0xf
                                        || (mask >= 0xc
                                        && paint.isTiled()
                                        && (paint.isRadial()
                                        || paint.isLinear()
                                        || paint.isPattern()))) {
                                        boolean tiled = ((Styled) (p instanceof Styled ? p : null)).paint().isTiled();
                                        // Tiledness is passed as hasClip, so for tiled paints the
                                        // cell's bounds already arrive in p.shape's coordinates.
                                        Pending target = this.findCellPropagating(p.shape, tiled);
                                        if (target != null) {
                                            Bounds mapped;
                                            if (tiled) {
                                                mapped = target.bounds;
                                            } else {
                                                // Untiled paints lift the target bounds up to root,
                                                // then bring them into p.shape's space with its
                                                // inverse affine.
                                                Shape shape = p.shape;
                                                Transformer t = (Transformer) (shape instanceof Transformer ? shape : null);
                                                Affine inv = t.affine().inverse();
                                                mapped = inv.apply(
                                                    TreeVisitor.transformUpTo(target.bounds, target.shape, (Group) root));
                                            }
                                            // Once p is changed, bounds from further cells
                                            // accumulate by union.
                                            p.bounds = p.changed
                                                                ? Bounds.union(mapped, p.bounds)
                                                                : mapped;
                                            p.changed = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (p.changed) {
                        Shape shape = p.shape;
                        Painter fill = (Painter) (shape instanceof Painter ? shape : null);
                        fill.draw(Geometry.fromBounds(p.bounds));
                    }
                } else {
                    if (x.flags == 0x4000000) {
                        // Only a cell found on the way up to root, and only one with non-null
                        // data, produces the layer.
                        Cell cell = this.findCellUpward(x);
                        if (cell != null && cell.data != null) {
                            // move the node's children into a new layer placed under the node
                            Layer nd = new Layer();
                            nd.data = cell.data;
                            for (int i = 0; i < x.children.size(); i++) {
                                nd.add(x.child(i));
                            }
                            x.detach();
                            // The new layer is linked by setting its parent field and appending it
                            // as x's last child.
                            nd.parent = x;
                            ListUtil.add(x.children, nd);
                        }
                    }
                }
                return true;
            }
        }
    }
}
