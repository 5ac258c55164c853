/*
 * Decides whether a layout made of rows of cells and lines can take a simple measuring path. If it
 * can, it builds a Row per row node, runs a LineSolver to completion and reduces the solver's
 * columns to width, height and row height. When the layout is not eligible, or the solver fails,
 * the layout cache is cleared and null is returned. The flags multiRun, hasSpecialChars and
 * needsSpacing are filled during the scan and never reset inside measure, so a reused instance
 * carries them over. rows and solver keep the last results.
 */
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import pdf.IntList;
import pdf.ListUtil;

public final class LayoutMeasurer {
  /**
   * Set when any cell has a span greater than 1. It blocks the simple path only together with
   * hasSpecialChars or needsSpacing.
   */
  public boolean multiRun;
  /**
   * Set when a line with an active link holds a node with code 10754.
   */
  public boolean hasSpecialChars;
  /**
   * Once true, the per-node style analysis is skipped for every later node.
   */
  public boolean needsSpacing;
  public LineSolver solver;
  public ArrayList rows;

  public Version2 measure(LayoutState layout) {
    // Only data with txbx set is measured at all. Anything else returns null without clearing the
    // cache.
    if (!((ParaData) layout.data).txbx) {
      return null;
    }

    boolean isSimple;

    // isSimple becomes true only through break check. Every other path ends at the assignment to
    // false after this block.
    check: {
      if (!layout.hasFlag() && layout.getStyle().mode != 50 && layout.getStyle().mode != 51) {
        ParaData field3 = (ParaData) layout.data;

        // The layout must wrap, must not be fixed, and its last element must not be flagged when
        // it has a next. Its font must be neither auto nor exact, or the first cell's flags must
        // differ from 2048.
        if (field3.wrapping
            && (!field3.font.isAuto() && !((ParaData) layout.data).font.isExact()
                || ((WidgetBase) ((Flow) ((RowNode) layout.head).firstBox).firstCell).getFlags() != 2048)
            && !((ParaData) layout.data).fixed
            && (!layout.hasNext() || !layout.getLast().hasFlag())) {
          boolean blocked = true;

          // Any cell or line that cannot be measured stops the scan with blocked still set.
          scan: {
            // Walks rows, then cells, then items. Any break scan leaves blocked true, and that
            // makes the layout not simple.
            for (RowNode row = (RowNode) layout.head; row != null; row = (RowNode) row.next) {
              for (LayoutNode2 cell = (LayoutNode2) row.head; cell != null; cell = (LayoutNode2) cell.next) {
                // Auto-sized cells are skipped without any of the checks below.
                if (((CellContent) cell.content).isAutoSized()) {
                  continue;
                }

                int cellMin = cell.getSpanValue();

                // A span of zero or less blocks. A span above 1 only marks multiRun.
                if (cellMin <= 0) {
                  break scan;
                }

                if (cellMin > 1) {
                  multiRun = true;
                }

                CellProps props = (CellProps) cell.props;

                if (!props.enabled || props.hidden) {
                  break scan;
                }

                int mode = props.mode;

                // Cells in modes 1, 3, 4, 5 or 7 block the simple path.
                if (mode == 1 || mode == 7 || mode == 3 || mode == 4 || mode == 5) {
                  break scan;
                }

                for (LayoutNode item = cell.head; item != null; item = item.next) {
                  // A nested layout (type 4) blocks only when its offset is Integer.MIN_VALUE.
                  if (item.getType() == 4) {
                    if (((LayoutState) item).getOffset() == Integer.MIN_VALUE) {
                      break scan;
                    }
                  } else if (item.getType() == 32) {
                    LineItem os1 = (LineItem) item;
                    // lineBlocked stays true on every break lineCheck. It can become false only at
                    // the end of the block, when a matching mark was found.
                    boolean lineBlocked = true;

                    lineCheck: {
                      if (((Props) os1.props).hasFormatting()) {
                        Formatting formatting = ((Props) os1.props).getFormatting();

                        if (formatting.mode == 1 || formatting.flags != 0) {
                          break lineCheck;
                        }
                      }

                      Anchor link = os1.link;
                      boolean check = link != null && link.isActive();

                      int[] counts = ((Props) os1.props).getMetrics().getCounts();
                      boolean used = false;

                      // used is true as soon as any count is nonzero. Empty counts leave it false.
                      for (int count : counts) {
                        used = count != 0;

                        if (used) {
                          break;
                        }
                      }

                      // Under strict mode or level 14 and up, any empty node blocks the line.
                      boolean legacy = os1.getStyle().strictMode || os1.getStyle().level >= 14;

                      Dimension end = (Dimension) os1.endMark.next;

                      // end is the node after endMark, so the walk includes endMark itself.
                      for (Dimension node = os1.firstNode; node != null && node != end; node = (Dimension) node.next) {
                        // Code 12803 blocks when it is a Ligature, or when its subcode is not 5121
                        // and some count is in use.
                        if (node.getCode() == 12803
                                && (node.getSubCode() != 5121 && used || (Dimension) node instanceof Ligature)
                            || legacy && node.isEmpty()) {
                          break lineCheck;
                        }

                        // A drawing blocks if its wrap type is 4, if its content is floating or a
                        // Placeholder, or if it is anchored without inline wrap.
                        if (node.getCode() == 25604) {
                          if (Resolver2.getWrapType(node) == 4) {
                            break lineCheck;
                          }

                          Drawing drawing = (Drawing) node;
                          Content content = drawing.content;

                          if (content.isFloating() || content instanceof Placeholder
                              || (!drawing.getFrame().getWrap().isInline() && content.isAnchored())) {
                            break lineCheck;
                          }
                        }

                        if (node.getCode() == 0 && node instanceof FieldMarker) {
                          int before = ((FieldMarker) node).getBeforeCount();

                          if (before == 70 || before == 83) {
                            break lineCheck;
                          }
                        }

                        if (node instanceof EndnoteNumber || node instanceof SpanComment
                            || node.style.getBorders().isVisible()
                            || os1.getStyle().hideMarks && Flags.isMarkerCode(node.getCode()) && node.isHidden()) {
                          break lineCheck;
                        }

                        if (check && node.getCode() == 10754) {
                          hasSpecialChars = true;
                        }

                        // Works out whether this node's style brings any extra codes. Only the
                        // count of codes matters, through hasCodes. For example, underline 1 alone
                        // gives size 1, so needsSpacing becomes true.
                        if (!needsSpacing) {
                          Style child2 = node.style;
                          Entry defaults = Tables.DEFAULT_ENTRY;
                          ArrayList codeList = new ArrayList<>(4);
                          int indent = child2.indent;

                          // The indent code is added only for a nonzero indent that is not above
                          // the style's limit.
                          if (indent != 0 && indent <= child2.getLimit()) {
                            ListUtil.add(codeList, 1801810542);
                          }

                          int vertAlign = child2.vertAlign;

                          if (vertAlign == 1) {
                            ListUtil.add(codeList, 1886287213);
                          } else if (vertAlign == 2) {
                            ListUtil.add(codeList, 1953396077);
                          }

                          int underline = child2.underline;

                          if (underline == 1) {
                            ListUtil.add(codeList, 1819178349);
                          } else if (underline == 2) {
                            ListUtil.add(codeList, 1869509997);
                          }

                          HashMap tags = Tables.EFFECT_TAGS;

                          // Each effect whose whole mask is contained in the style's effects adds
                          // its tag.
                          for (Integer key : (Set<Integer>) tags.keySet()) {
                            int mask = key;

                            if ((child2.effects & mask) == mask) {
                              ListUtil.add(codeList, tags.get(key));
                            }
                          }

                          int size = codeList.size();
                          int[] codes = new int[size];

                          for (int index = 0; index < size; index++) {
                            codes[index] = (Integer) codeList.get(index);
                          }

                          boolean hasCodes = size > 0;

                          Integer charClass = node.getCharClass();
                          HashMap classes = UnicodeClassTable.CLASSES;
                          int value;

                          // Character classes missing from the table count as 1. Only class 3
                          // forces spacing by itself.
                          if (classes.containsKey(charClass)) {
                            value = (Integer) classes.get(charClass);
                          } else {
                            value = 1;
                          }

                          this.needsSpacing = hasCodes || value == 3;
                        }
                      }

                      boolean found = false;

                      // Starting at endMark, the scan looks at the following Dimension nodes until
                      // one belongs to another line. A code of 21788 or 21779 counts as found. A
                      // line with no marks keeps found false and therefore blocks.
                      if (os1.getMarkCount() != 0) {
                        WriteContext col0 = os1.getPart().getLayoutContext().createWriter();
                        col0.moveTo(os1.endMark);

                        for (Node current = col0.current(); current != null; current = current.nextNode()) {
                          Dimension mark = (Dimension) (Dimension.class.isInstance(current) ? current : null);

                          if (mark != null) {
                            if (mark.owner != os1 && mark.owner != null) {
                              break;
                            }

                            found = mark.getCode() == 21788 || mark.getCode() == 21779;

                            if (found) {
                              break;
                            }
                          }
                        }
                      }

                      lineBlocked = !found;
                    }

                    if (lineBlocked) {
                      break scan;
                    }
                  }
                }
              }
            }

            // Reached only when every row, cell and item passed without a break.
            blocked = false;
          }

          boolean stop = blocked || layout.hasFlag();

          // The path is simple when nothing blocked, the layout has no flag, and multiRun is not
          // combined with special characters or spacing. For example, multiRun true with both
          // other flags false is still simple.
          if (!(multiRun && (hasSpecialChars || needsSpacing) || stop)) {
            isSimple = true;
            break check;
          }
        }
      }

      isSimple = false;
    }

    if (!isSimple) {
      layout.clearCache();
      return null;
    }

    ArrayList rows1 = new ArrayList<>();

    // Each row gets zero spacing before it. Its spacing after uses the row span, with the font
    // from sizeCode, or Font.ZERO when sizeCode is 0.
    for (RowNode field5 = (RowNode) layout.head; field5 != null; field5 = (RowNode) field5.next) {
      Row row = new Row();
      row.cells = new ArrayList<>();
      Font zero = Font.ZERO;
      row.before = new Spacing(0, zero);
      row.total = 0;
      int sizeCode = ((Grid) field5.props).sizeCode;

      if (sizeCode == 0) {
        row.after = new Spacing(field5.span, zero);
      } else {
        Font rowFont = Font.fromValue(sizeCode);
        row.after = new Spacing(field5.span, rowFont);
      }

      // The cell walk ends at the list's end or at the first cell whose hasNoPrev is true.
      for (LayoutNode2 col1 = (LayoutNode2) field5.head;
           col1 != null && !col1.hasNoPrev();
           col1 = (LayoutNode2) col1.next) {
        // total is the sum of the cell spans. For example, spans 2 and 1 give a total of 3.
        int span = col1.getSpanValue();
        row.total += span;
        CellProps del = (CellProps) col1.props;
        Font font = del.font;
        Version2 size2 = col1.getLayout();
        Spacing entry = new Spacing(span, font);
        // Each entry gets its own Version2, with major, revision and minor copied from the cell's
        // layout.
        Version2 dim = new Version2(1);
        dim.setMajor(size2.major);
        dim.setRevision(size2.revision);
        dim.minor = size2.minor;
        entry.size = dim;
        entry.anchor = del.anchor;
        ListUtil.add(row.cells, entry);
      }

      row.value = row.after.amount;
      ListUtil.add(rows1, row);
    }

    rows = rows1;

    IntList values;
    // A valid cache supplies its values. Otherwise a new list is seeded with the paragraph's extra
    // values, when there are any.
    if (Cache.isValid(layout.getCache())) {
      values = layout.getCache().values;
    } else {
      values = new IntList();
      IntList extra = ((ParaData) layout.data).extra;

      if (extra != null) {
        values.addAll(extra);
      }
    }

    boolean isEmpty = layout.getStyle().wrapLines;
    solver = new LineSolver(values, rows1, true, isEmpty);

    // The solver is advanced until nothing is pending. Only then is failed checked.
    while (solver.hasPending()) {
      solver.advance();
    }

    LineSolver current = solver;

    if (current.failed) {
      layout.clearCache();
      return null;
    }

    Font font = ((ParaData) layout.data).font;
    ArrayList columns = current.columns;
    int width = 0;
    int height = 0;
    int rowHeight = 0;

    // Per column, counter sums majors and lineCount sums the larger of major and revision. depth
    // sums the larger of that value and the line height, with minor used when the line height is
    // not positive. For example, entries (10, 12, height 0, minor 15) and (5, 3, height 8) give
    // 15, 17 and 23.
    for (int columnIndex = 0; columnIndex < columns.size(); columnIndex++) {
      ColumnMetrics col2 = (ColumnMetrics) columns.get(columnIndex);
      int counter = 0;
      int lineCount = 0;
      int depth = 0;

      for (int currentOffset = 0; currentOffset < col2.entries.size(); currentOffset++) {
        LineBox entry2 = col2.getEntry(currentOffset);
        Version2 size21 = entry2.size;
        int major = size21.major;
        counter += major;
        int i22 = Math.max(major, size21.revision);
        lineCount += i22;
        int i23 = entry2.lineHeight;

        if (i23 <= 0) {
          i23 = entry2.size.minor;
        }

        depth += Math.max(i23, i22);
      }

      Version2 dim2 = new Version2(counter, lineCount, depth, 1);
      // The overall values are maxima over all columns, so the widest or tallest column sets each
      // one.
      width = Math.max(width, dim2.major);
      height = Math.max(height, dim2.revision);
      rowHeight = Math.max(rowHeight, dim2.minor);
    }

    // A fixed font with a positive value raises height to at least that value, and the row height
    // is set equal to it. For example, height 17 and value 20 give 20 and 20. A value of zero or
    // less makes height take the row height.
    if (font.isFixed()) {
      int fixedHeight = font.value;

      if (fixedHeight > 0) {
        height = Math.max(height, fixedHeight);
        rowHeight = height;
      } else {
        height = rowHeight;
      }
    } else {
      int maxHeight = 0;

      for (int columnIndex = 0; columnIndex < columns.size(); columnIndex++) {
        maxHeight = Math.max(maxHeight, Metrics.getHeight((ColumnMetrics) columns.get(columnIndex)));
      }

      // For other fonts the row height becomes at least the largest column height, but only when
      // that height is positive.
      if (maxHeight > 0) {
        rowHeight = Math.max(maxHeight, height);
      }
    }

    return new Version2(width, height, rowHeight, 1);
  }
}
