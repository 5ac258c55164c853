/*
 * Layout box for a comment span. computeRects returns the rectangles covered by the span's range
 * inside one block fragment. draw paints the lines of the segment through LineLayout, between
 * drawing.begin and drawing.end. Positions are packed longs with x in the low 32 bits and y in the
 * high 32 bits, and Bounds values are those integers divided by 1000. findEdgeNode clips range
 * ends that lie outside the fragment, and getSpanComment supplies the span both methods start
 * from.
 */
package app.render;

import java.util.ArrayList;
import pdf.Bounds;
import pdf.BoundsList;
import pdf.ListUtil;
import pdf.RectUtil;

public final class TextLayout extends LayoutBox2 {
    @Override
    public final Bounds getBounds() {
        // The origin is always (0, 0); only the size comes from the box.
        return new Bounds(0.0f, 0.0f, getWidth(), getHeight());
    }

    public final BoundsList computeRects(BlockFragment fragment) {
        SpanComment pn = getSpanComment();
        CommentRange inlineRange = pn.commentRange;
        Dimension start = inlineRange.start;
        Dimension end = inlineRange.end;
        // When the range has no start node, exactly one rectangle is built from the span itself:
        // the height of its line and its own position, with its own width.
        if (start == null) {
            Barrier line = (Barrier) pn.getParent();
            int height = line.getHeight();
            long position = Widget.getPosition(pn, 1, true);
            Widget cell = (TableCell) line.findAncestor(16);
            // Only a nested span inside a header row is moved to the following line.
            if (pn.nested && cell != null) {
                RowNode row = (RowNode) ((LayoutNode2) cell.owner).parent;
                if (row.getFormat().isHeader()) {
                    LayoutState table = (LayoutState) ((RowNode) ((LayoutNode2) cell.owner).parent).parent;
                    Barrier nextLine;
                    // Takes the line after the span's line. If there is none and the table is
                    // continued, it moves to the continuing table and tries that table's first
                    // line, and it stops once a line is found or the table is not continued.
                    while (true) {
                        nextLine = Barrier.findNextLine(line);
                        if (nextLine != null) {
                            break;
                        }
                        if (!table.isContinued()) {
                            break;
                        }
                        table = (LayoutState) ((RowNode) ((Flow) ((TableCell) ((Flow) ((RowNode) table.first).firstBox).getParent()).getParent()).owner).parent;
                        nextLine = Barrier.findFirstLine(table);
                        if (nextLine != null) {
                            break;
                        }
                        line = null;
                    }
                    // With a next line outside a cell, that line's height and position are used.
                    // Inside a cell, the choice depends on the row's table, as shown below.
                    if (nextLine == null) {
                        // No later line: the span's own line height and position are kept.
                    } else if (nextLine.getParent().getKind() != 16) {
                        height = nextLine.getHeight();
                        position = Widget.getPosition(nextLine, 1, true);
                    } else {
                        LayoutState rowTable = (LayoutState) row.parent;
                        // If the row's table continues and the line's cell belongs to that table's
                        // parent, the line's own height and position are used directly.
                        if (rowTable.isContinued() && nextLine.getParent().owner == rowTable.parent) {
                            height = nextLine.height;
                            position = Widget.getPosition(nextLine, 1, true);
                        } else {
                            long rowPosition = Widget.getPosition((Flow) ((TableCell) nextLine.getParent()).getParent(), 1, true);
                            // x is the ancestor ChainWidget's x for tables that are neither fixed
                            // nor continued; otherwise it is the row's x, which is the low half of
                            // rowPosition. y is always the row's y.
                            int x = !((TableProperties) rowTable.mode).isFixed() && !rowTable.isContinued() ? ((ChainWidget) nextLine.findAncestor(2)).x : (int) rowPosition;
                            int cellHeight = nextLine.getParent().getHeight();
                            LayoutState lineTable = (LayoutState) ((RowNode) ((LayoutNode2) nextLine.getParent().owner).parent).parent;
                            // The height collapses to 0 when the line sits in a different table
                            // and the row table's last row is a header; otherwise it is the cell
                            // height.
                            height = lineTable != null && ((RowNode) rowTable.last).getFormat().isHeader() && lineTable != rowTable ? 0 : cellHeight;
                            position = ListUtil.pack(x, (int) (rowPosition >> 32));
                        }
                    }
                }
            }
            Bounds[] boundsArr = new Bounds[1];
            int width = pn.getWidth();
            // For example, a packed x of 72000 and y of 144000 become 72.0f and 144.0f.
            boundsArr[0] = new Bounds((int) position / 1000.0f, (int) (position >> 32) / 1000.0f, width / 1000.0f, height / 1000.0f);
            BoundsList single = new BoundsList(0);
            single.count = 1;
            // The list is given exactly one element by setting count and items directly.
            System.arraycopy(boundsArr, 0, single.items = new Bounds[1], 0, 1);
            return single;
        }
        // An end that lies outside this fragment's block is replaced by the fragment's edge node,
        // which clips the rectangles to the fragment.
        if (start.getBlock() != (Parent) (Widget) fragment.block) {
            start = findEdgeNode(fragment, true);
        }
        Parent endBlock = end.getBlock();
        Parent block = (Parent) (Widget) fragment.block;
        if (endBlock != block) {
            end = findEdgeNode(fragment, false);
        }
        start.getBlock();
        end.getBlock();
        BoundsList result = new BoundsList();
        BoundsList lineRects = new BoundsList();
        Barrier lineNode = (Barrier) start.getParent();
        // Walks the lines from the start's line to the end's line. Lines whose last child has type
        // code 21586 or 21595 add no rectangle but are still walked.
        while (lineNode != null) {
            if (((Dimension) lineNode.lastChild).getTypeCode() != 21586 && ((Dimension) lineNode.lastChild).getTypeCode() != 21595) {
                Dimension first;
                if (lineNode == start.getParent()) {
                    first = start;
                } else {
                    first = (Dimension) lineNode.firstChild;
                }
                // The start line begins at the start node, the end line ends at the end node, and
                // every line in between is taken whole.
                Dimension last = lineNode == end.getParent() ? end : (Dimension) lineNode.lastChild;
                long position = Widget.getPosition(first, 1, true);
                // The width runs from the left of the first node to the right of the last one; the
                // height is the first node's height.
                int width = last.getRight() - first.left;
                int height = first.getHeight();
                lineRects.add(new Bounds((int) position / 1000.0f, (int) (position >> 32) / 1000.0f, width / 1000.0f, height / 1000.0f));
            }
            if (lineNode == end.getParent()) {
                break;
            }
            // The next line is found through the node that follows this line's last child; if
            // there is none, the walk stops even if the end line was not reached.
            Widget next = ((Dimension) lineNode.lastChild).next;
            if (next != null) {
                lineNode = (Barrier) ((Dimension) next).getParent();
                continue;
            }
            lineNode = null;
        }
        result.insertAll(result.count, lineRects);
        Widget startCell = (TableCell) pn.commentRange.start.findAncestor(16);
        ArrayList list;
        // When the range starts in a repeated row, later paragraphs in the same block are scanned
        // for rows of the same table. Paragraphs with a different parent are passed over, visible
        // matching rows are collected, and the first paragraph in the block that holds no such row
        // stops the scan.
        if (startCell != null && ((RowNode) ((Flow) startCell.getParent()).owner).isRepeated()) {
            Flow row = (Flow) startCell.getParent();
            ChainWidget paragraph = (ChainWidget) row.findAncestor(2);
            list = new ArrayList<>();
            while (true) {
                paragraph = (ChainWidget) paragraph.next;
                if (paragraph == null) {
                    break;
                }
                if ((Parent) paragraph.getParent() == block) {
                    Widget child = (Widget) paragraph.firstChild;
                    if (!(child instanceof Flow)) {
                        child = null;
                    }
                    Flow nextRow = (Flow) child;
                    if (nextRow != null && (LayoutState) ((RowNode) nextRow.owner).parent == (LayoutState) ((RowNode) row.owner).parent) {
                        if (nextRow.isVisible()) {
                            ListUtil.add(list, nextRow);
                        }
                        continue;
                    }
                    break;
                }
            }
        } else {
            list = null;
        }
        // For each line of the range that still lies in a repeated row, one rectangle is added per
        // collected row; the loop stops at the first line whose row is not repeated.
        if (list != null && list.size() > 0) {
            SpanComment rangeStart = pn.commentRange.start;
            list.size();
            BoundsList headerRects = new BoundsList();
            Barrier line = (Barrier) rangeStart.getParent();
            while (line != null) {
                if (((Dimension) line.lastChild).getTypeCode() != 21586 && ((Dimension) line.lastChild).getTypeCode() != 21595) {
                    Flow row = (Flow) ((TableCell) line.getParent()).getParent();
                    if (!((RowNode) row.owner).isRepeated()) {
                        break;
                    }
                    long rowPosition = Widget.getPosition(row, 1, true);
                    long headerPosition = Widget.getPosition((Widget) list.get(0), 1, true);
                    int headerHeight = ((LayoutState) ((RowNode) row.owner).parent).getHeaderHeight();
                    Dimension first;
                    if (line == rangeStart.getParent()) {
                        first = rangeStart;
                    } else {
                        first = (Dimension) line.firstChild;
                    }
                    long position = Widget.getPosition(first, 1, true);
                    // The y offset of the line inside its row is moved to the first collected row,
                    // minus the table's header height. For example, a line at 150000 in a row at
                    // 100000, with a collected row at 500000 and a header height of 30000, gives
                    // 50000 + 470000 = 520000.
                    int y = (int) (position >> 32) - (int) (rowPosition >> 32) + ((int) (headerPosition >> 32) - headerHeight);
                    int size = list.size();
                    int i = 0;
                    while (i < size) {
                        Object o = list.get(i);
                        i++;
                        Flow headerRow = (Flow) o;
                        int headerX = (int) Widget.getPosition(headerRow, 1, false);
                        int width = ((Dimension) line.lastChild).getRight() - first.left;
                        int height = first.getHeight();
                        // Only x changes between collected rows: it is shifted by each row's x
                        // relative to the original row.
                        headerRects.add(new Bounds(((int) position + (headerX - (int) rowPosition)) / 1000.0f, y / 1000.0f, width / 1000.0f,
                                height / 1000.0f));
                    }
                }
                Widget next = ((Dimension) line.lastChild).next;
                if (next != null) {
                    line = (Barrier) ((Dimension) next).getParent();
                    continue;
                }
                line = null;
            }
            // The header rectangles go in just before the last rectangle already in result.
            result.insertAll(result.count - 1, headerRects);
            return result;
        }
        return result;
    }

    /**
     * Finds the first node (z true) or last node (z false) of the fragment, to stand in for a
     * range end that lies outside it. By default it uses the block's first or last paragraph. If
     * the range end sits in a table cell, it walks cells in that direction, climbing out of
     * continued tables and moving to the cell at the same offset in another row. It takes the
     * first usable non-empty cell and returns the first or last node of its edge line.
     */
    public final Dimension findEdgeNode(BlockFragment fragment, boolean z) {
        WidgetBase edge = z ? (ChainWidget) ((Parent) (Widget) fragment.block).firstChild : (ChainWidget) ((Parent) (Widget) fragment.block).lastChild;
        SpanComment pn = getSpanComment();
        TableCell cell = (TableCell) (z ? pn.commentRange.start : pn.commentRange.end).findAncestor(16);
        if (cell != null) {
            TableCell found;
            while (true) {
                TableCell sibling;
                if (z) {
                    sibling = (TableCell) cell.next;
                } else {
                    sibling = (TableCell) cell.previous;
                }
                if (sibling == null) {
                    // A cell with no sibling inside a continued table means the search resumes
                    // from the enclosing cell.
                    if (((LayoutState) ((RowNode) ((LayoutNode2) cell.owner).parent).parent).isContinued()) {
                        cell = (TableCell) ((Flow) cell.getParent()).getParent();
                        continue;
                    }
                    found = null;
                    LayoutNode2 adjacentCell;
                    if (z) {
                        LayoutNode2 cellModel = (LayoutNode2) cell.owner;
                        RowNode nextRow = (RowNode) ((RowNode) cellModel.parent).previous;
                        if (nextRow != null) {
                            adjacentCell = nextRow.getCell(cellModel.getOffset(), false);
                        } else {
                            adjacentCell = null;
                        }
                    } else {
                        LayoutNode2 cellModel = (LayoutNode2) cell.owner;
                        RowNode previousRow = (RowNode) ((RowNode) cellModel.parent).lastChild;
                        if (previousRow != null) {
                            adjacentCell = previousRow.getCell(cellModel.getOffset(), false);
                        } else {
                            adjacentCell = null;
                        }
                    }
                    // With no adjacent row cell, the search stops, and the block's own edge
                    // paragraph is kept.
                    if (adjacentCell == null) {
                        break;
                    }
                    if (z) {
                        cell = (TableCell) adjacentCell.startBox;
                    } else {
                        cell = (TableCell) adjacentCell.endBox;
                    }
                } else {
                    cell = sibling;
                }
                // Cells whose span value is 1 and whose row does not own them, and cells outside
                // this fragment's block, are passed over.
                if (((LayoutNode2) cell.owner).getSpanValue() == 1 && cell.getParent().owner != ((LayoutNode2) cell.owner).parent || cell.getBlock() != (Parent) (Widget) fragment.block) {
                    continue;
                }
                // skip empty cells in the walking direction
                for (found = cell; found.isEmpty(); found = (TableCell) (z ? found.getNext() : found.getPrevious())) {}
                break;
            }
            if (found != null) {
                edge = found;
            }
        }
        Barrier line = edge.getEdgeLine(z);
        if (z) {
            return (Dimension) line.firstChild;
        }
        return (Dimension) line.lastChild;
    }

    public final SpanComment getSpanComment() {
        // The span is taken from the container of the node that this box wraps.
        return (SpanComment) ((SpanHolder) ((Widget) node).getContainer()).getSpan();
    }

    @Override
    public final void draw(Drawing2 drawing) {
        // Every return path below calls drawing.end, so begin and end stay paired.
        drawing.begin(this);
        Segment3 segment = (Segment3) (Widget) this.node;
        Widget first = (Widget) segment.firstChild;
        int kind = first.getKind();
        Widget previous = null;
        Barrier startLine;
        // A first child of kind 8 is treated as a table row, and drawing starts at the line its
        // table's placement points to, unless that line's first node has a skipped type code.
        if (kind == 8) {
            LinePlacement placement = Resolver2.findPlacement((LayoutState) ((RowNode) ((Flow) first).owner).parent);
            if (placement != null && !Resolver2.isSkipped(((Dimension) placement.line.firstChild).getTypeCode())) {
                startLine = placement.line;
            } else {
                startLine = null;
            }
        } else {
            startLine = (Barrier) first;
        }
        int y = 0;
        Barrier current = null;
        while (true) {
            boolean hasLine;
            if (startLine != null) {
                // On the first pass y is seeded from the start line; each later step adds the
                // height of the line just left, so y grows by line height.
                if (current == null) {
                    y = startLine.y;
                    current = startLine;
                    hasLine = true;
                } else {
                    Widget next = current.getNext();
                    int height = current.height;
                    if (next == null) {
                        hasLine = false;
                    } else if (next.getKind() == 8) {
                        LinePlacement placement = Resolver2.findPlacement((LayoutState) ((RowNode) ((Flow) next).owner).parent);
                        if (placement == null || Resolver2.isSkipped(((Dimension) placement.line.firstChild).getTypeCode())) {
                            hasLine = false;
                        } else {
                            current = placement.line;
                            y += height;
                            hasLine = true;
                        }
                    } else {
                        current = (Barrier) next;
                        y += height;
                        hasLine = true;
                    }
                }
            } else {
                hasLine = false;
            }
            // segment.lastLine itself is never drawn: reaching it ends the drawing.
            if (!hasLine || current == segment.lastLine) {
                drawing.end(this);
                return;
            }
            // A line that shares its owner LinePlacement with the last drawn line is skipped, so
            // each placement is drawn once.
            if (previous != null && (LinePlacement) current.owner == (LinePlacement) previous.owner) {
                continue;
            }
            LineLayout layout = new LineLayout(current);
            // Each line is drawn at its own x and at the accumulated y.
            layout.setOffset(RectUtil.fromPacked(ListUtil.pack(current.x, y)));
            layout.draw(drawing);
            previous = current;
        }
    }

    public TextLayout(Widget node) {
        super(node);
    }
}
