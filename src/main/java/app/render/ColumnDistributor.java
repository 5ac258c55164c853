/*
 * Spreads the leftover height of a column window evenly between the rows of content. layoutColumns
 * chooses the column sets. For each set, setColumns records it and derives the window from it, and
 * distributeColumns then groups the visible widgets into rows, ties each flow crossing the window
 * to a row, and shifts rows and flows by multiples of one gap. The columns, singleColumn and
 * window fields are shared between these calls, so setColumns must run before each
 * distributeColumns call, and lastPart reads the same columns list.
 */
package app.render;

import androidx.constraintlayout.motion.utils.a_2;
import java.util.ArrayList;
import pdf.ListUtil;
import pdf.Rect2;

public final class ColumnDistributor extends Distributor {
    public boolean singleColumn;
    public ArrayList columns;
    public Rect2 window;

    public ColumnDistributor(Parent column) {
        super(column);
    }

    @Override public final void layoutColumns() {
        final Parent column = (Parent) this.parent;
        // Outside the main flow, the whole pending list is treated as one column set. In the main
        // flow, each splittable chain head is distributed on its own as a single-column set.
        final boolean isMainFlow = column.current == column.findCurrent();
        if (!isMainFlow) {
            final ArrayList columns = (ArrayList) this.pending;
            this.setColumns(columns);
            this.distributeColumns();
            return;
        }
        final ArrayList chain = ((ChainWidget) column.current).collectChain();
        for (Object o : chain) {
            final ChainWidget head = (ChainWidget) o;
            if (!Distributor.isSplittable(head)) continue;
            final ArrayList columns = new ArrayList();
            ListUtil.add(columns, head);
            this.setColumns(columns);
            this.distributeColumns();
        }
    }

    public final void distributeColumns() {
        int verticalOffset;

        final ArrayList guides = new ArrayList();
        final ArrayList flows = (ArrayList) this.items;
        // Only flows that intersect the window become guides. Order MIN_VALUE marks a guide that
        // is not yet tied to a row, and its offset starts at the window's y.
        for (Object o : flows) {
            final Part flow = (Part) o;
            final boolean intersects = this.window.intersects(flow.getRect(true).rect);
            if (!intersects) continue;
            verticalOffset = this.window.y;
            final Slot source = new Slot();
            source.order = Integer.MIN_VALUE;
            source.part = flow;
            source.offset = verticalOffset;
            ListUtil.add(guides, source);
        }

        final ArrayList leaves = new ArrayList();
        int maxLineEnd = -1; {
            // A flow counts when the window's x or bottom lies strictly inside its x-to-bottom
            // span. maxLineEnd keeps the largest right edge relative to window.y and stays -1 when
            // none counts, so then only a negative widget bottom is skipped at the row check.
            for (Object o : flows) {
                final Part flow = (Part) o;
                final Rect2 rect = flow.getRect(false).rect;
                final boolean intersects = rect.x < this.window.x && this.window.x < rect.bottom();
                final boolean intersectsBottom = rect.x < this.window.bottom() && this.window.bottom() < rect.bottom();
                if (intersects || intersectsBottom)
                    maxLineEnd = Math.max(flow.getRect(false).rect.right() - this.window.y, maxLineEnd);
            }
        }

        verticalOffset = 0; {
            final ArrayList parts = new ArrayList();
            final ArrayList targets = this.columns;
            for (Object o : targets) {
                final ChainWidget target = (ChainWidget) o;
                final ArrayList children = target.childrenOf(null, null);
                ListUtil.addAll(parts, children);
                // In a horizontal layout, each column's left and right connections follow its
                // children in the part list.
                final boolean isVertical = ((Parent) this.parent).getLayout().isVertical();
                if (!isVertical) {
                    final Guide leftConnection = target.leftConnection;
                    if (leftConnection != null) ListUtil.add(parts, leftConnection);
                    final Anchor rightConnection = target.rightConnection;
                    if (rightConnection != null) ListUtil.add(parts, rightConnection);
                }
            }
            // Group the visible parts into rows; verticalOffset counts the rows started so far.
            int rowStart = 0;
            ArrayList lastBottom = null;
            for (Object o : parts) {
                final Widget part = (Widget) o;
                // Only parts whose visibility is 0 are placed.
                if (Resolver2.getVisibility(part) != 0) continue;
                final boolean isConnection = this.singleColumn && part instanceof Connection;
                // A new row opens only after the previous one was closed by incrementing
                // verticalOffset. In single-column mode a connection never opens a row.
                if (leaves.size() == verticalOffset && !isConnection) {
                    lastBottom = new ArrayList();
                    ListUtil.add(leaves, lastBottom);
                    rowStart = part.getY();
                }
                ListUtil.add(lastBottom, part);
                final Neighbor next = part.getNext();
                // A row can end when there is no next part, or when the next part sits at a
                // different level and is not a chain-head Barrier.
                final boolean containerChanged = next == null || part.getLevel() != next.getLevel() && !(next instanceof Barrier && ((Barrier) next).isChainHead());
                if (containerChanged) {
                    // In a vertical layout, two consecutive Flows stay in the same row.
                    if (part.getLayout().isVertical() && next instanceof Flow && part instanceof Flow) continue;
                    final int containerY = part.getContainer().getY();
                    final ChainWidget firstColumn = (ChainWidget) this.columns.get(0);
                    final int firstOffset = firstColumn.offset;
                    // Bottoms are measured from the first column's offset, so they share a frame
                    // with maxLineEnd.
                    final int lastBottom2 = containerY - firstOffset;
                    final int widgetBottom = lastBottom2 + part.getExtent();
                    if (widgetBottom < maxLineEnd) continue;
                    boolean lineStartsBeforeWidget = false;
                    // A guide whose span crosses the widget bottom keeps the row open. An
                    // unassigned guide whose line top is above the bottom gets the current row
                    // index, provided the row started above its computed top.
                    for (Object obj2 : guides) {
                        final Slot source = (Slot) obj2;
                        final Rect2 lineRect = source.part.getRect(false).rect;
                        final int left = lineRect.y - source.offset;
                        final int right = lineRect.right();
                        final int lineOffset = (int) source.offset;
                        final int top = (int) (right - lineOffset);
                        if (left < widgetBottom && widgetBottom < top) lineStartsBeforeWidget = true;
                        if (source.order == Integer.MIN_VALUE) {
                            final int lineY = source.part.getRect(false).rect.y;
                            final int slotOffset = (int) source.offset;
                            if (lineY - slotOffset < widgetBottom) {
                                if (rowStart < top) source.order = verticalOffset;
                            }
                        }
                    }
                    if (!lineStartsBeforeWidget && !(part instanceof Connection))
                        verticalOffset = verticalOffset + 1;
                }
            }
        }

        // With one row or none there is nothing to spread, and this return also keeps the divisor
        // below from being zero.
        if (leaves.size() <= 1) return;
        final int height = this.window.height;
        final Widget last = lastPart();
        Widget prev = null; {
            final Widget lastPart = lastPart();
            lastPart.getContainer();
            prev = lastPart.getPrevious();
            // When the last part has no previous sibling, the widget of the column before it is
            // used instead. A container missing from columns is rejected.
            if (prev == null) {
                final ChainWidget column = (ChainWidget) lastPart.getContainer();
                final int index = this.columns.indexOf(column);
                if (index == -1) throw new IllegalStateException("The part does not belong to the page columns.");
                if (index > 0) {
                    final ChainWidget part = (ChainWidget) this.columns.get(index - 1);
                    prev = part.widget;
                }
            }
        }
        final BlockWidget usePreviousBottom = (Barrier) (Barrier.class.isInstance(last) ? last : null);
        // When the last part is a Barrier of fixed size, the bottom is measured from the part
        // before it.
        boolean isBottomFixed = usePreviousBottom != null
            && WidgetUtils.isFixed(((Dimension) usePreviousBottom.owner).getSize());
        final Widget sourceWidget = isBottomFixed ? prev : last;
        final ChainWidget firstColumn = (ChainWidget) this.columns.get(0);
        int blockBottom = sourceWidget == null
            ? 0
            : sourceWidget.getContainer().getY() - firstColumn.offset + sourceWidget.getExtent();
        final int contentEnd = this.contentEnd(this.window) - this.window.y;
        // The bottom is at least the content end, taken relative to window.y.
        blockBottom = Math.max(blockBottom, contentEnd);
        // Spread the remaining height evenly between the rows.
        final int columnSpace = height - blockBottom;
        // For example, height 300, bottom 240 and 4 rows give a gap of 20, so rows shift by 0, 20,
        // 40 and 60, and a guide of order 2 gets offset 40. Integer division drops any remainder,
        // and when the gap is zero or negative nothing moves.
        final int gap = columnSpace / (leaves.size() - 1);
        if (gap > 0) {
            for (Object o : guides) {
                final Slot source = (Slot) o;
                if (source.order == Integer.MIN_VALUE) continue;
                final Part part = source.part;
                final int offset = (int) (source.order * gap);
                // The part is reset before its new offset is written.
                part.reset();
                part.offset = offset;
            }
            for (int i = 0; i < leaves.size(); i++) {
                final ArrayList writePointerHead = (ArrayList) leaves.get(i);
                final int index = i * gap;
                for (Object o : writePointerHead) {
                    final Widget widget = (Widget) o;
                    ((BlockWidget) widget).shift(index);
                }
            }
        }
    }

    public final void setColumns(ArrayList columns) {
        this.columns = columns;
        final ChainWidget last = (ChainWidget) a_2.e(1, columns);
        // The window starts at the first column. Its width is the extent of last, minus last's
        // connection widths in a horizontal layout.
        this.singleColumn = this.columns.size() == 1;
        final ChainWidget target = (ChainWidget) this.columns.get(0);
        final int columnWidth = last.getExtent();
        final boolean isHorizontal = !((Parent) this.parent).getLayout().isVertical();
        int inset = 0;
        if (isHorizontal) {
            final Connection leftConnection = last.leftConnection;
            if (leftConnection != null) inset = inset + leftConnection.getWidth();
            final Connection rightConnection = last.rightConnection;
            if (rightConnection != null) inset = inset + rightConnection.getWidth();
        }
        this.window = windowOf(target, columnWidth - inset);
    }

    public final Widget lastPart() {
        // Columns are scanned from the end, and the widget of the first non-empty one is returned.
        // If every column is empty, the result is null.
        for (int y = this.columns.size() - 1; y >= 0; y--)
            if (!((ChainWidget) this.columns.get(y)).isEmpty())
                return ((ChainWidget) this.columns.get(y)).widget;
        return null;
    }
}
