/*
 * Applies RTF section control words to a section property set. tryHandleControl looks each keyword
 * up in SECTION_KEYWORDS and acts on its index. Flag words set a Boolean, and words that take a
 * number go through ColorRecordReader.applyParameter with a property key. Page borders are read by
 * the parser, and column words build a column list kept under key 2380. tryHandleValue tries a
 * chain of value tables and stores the first hit. Both methods write to currentTarget, which is an
 * explicit fallback or the top of the parser's group stack.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.ListUtil;

public final class SectionPropertyHandler extends RtfHandler {
  /**
   * Each keyword's position in this array is its case number in tryHandleControl, so inserting or
   * reordering entries shifts every case.
   */
  public static final ControlWordTable SECTION_KEYWORDS = new ControlWordTable(new String[]{"\\sectd", "\\ltrsect", "\\rtlsect", "\\binfsxn", "\\binsxn", "\\sectunlocked", "\\cols", "\\colsx", "\\linebetcol", "\\linemod", "\\linex", "\\linestarts", "\\pgwsxn", "\\pghsxn", "\\marglsxn", "\\margrsxn", "\\margtsxn", "\\margbsxn", "\\guttersxn", "\\headery", "\\footery", "\\pgnstarts", "\\pgnrestart", "\\titlepg", "\\pgnhn", "\\stextflow", "\\rtlgutter", "\\pgbrdrl", "\\pgbrdrr", "\\pgbrdrt", "\\pgbrdrb", "\\psz", "\\endnhere", "\\colno", "\\colw", "\\colsr", "\\lndscpsxn", "\\pgbrdropt", "\\sftnstart", "\\saftnstart", "\\sectlinegrid", "\\sectexpand", "\\srauth", "\\srdate", "\\pgncont", "\\sectrsid"});
  /**
   * When set, this receives every property instead of the stack's section properties.
   */
  public TabSettings fallbackTarget;
  /**
   * The column that \colw and \colsr modify; \colno selects it and \sectd clears it.
   */
  public ColumnInfo column;

  public SectionPropertyHandler(ParserContext parser, int id) {
    super(parser, id);
  }

  @Override
  public final boolean tryHandleControl(RtfToken token) {
    // Returning false leaves the token for other handlers.
    if (disabled) return false;
    // A keyword not in the table falls through to default and is reported as unhandled.
    switch (SECTION_KEYWORDS.indexOf(token.getKeyword())) {
      case 0: // \sectd
        // The target is reset and handed to the builder before the column is cleared, so the next
        // \colw starts again at column 0.
        this.currentTarget().reset();
        this.parser.builder.applySection(this.currentTarget(), null);
        this.column = null;
        return true;
      case 1: // \ltrsect
        // Both direction words write key 2450, so the last one read wins.
        this.currentTarget().set(2450, Boolean.FALSE);
        return true;
      case 2: // \rtlsect
        this.currentTarget().set(2450, Boolean.TRUE);
        return true;
      case 3: // \binfsxn
        // Every word that carries a number is stored through applyParameter under its own key.
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2070);
        return true;
      case 4: // \binsxn
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2080);
        return true;
      case 5: // \sectunlocked
        this.currentTarget().set(2390, Boolean.TRUE);
        return true;
      case 6: // \cols
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2350);
        return true;
      case 7: // \colsx
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2370);
        return true;
      case 8: // \linebetcol
        this.currentTarget().set(2060, Boolean.TRUE);
        return true;
      case 9: // \linemod
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2120);
        return true;
      case 10: // \linex
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2400);
        return true;
      case 11: // \linestarts
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2180);
        return true;
      case 12: // \pgwsxn
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2260);
        return true;
      case 13: // \pghsxn
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2270);
        return true;
      case 14: // \marglsxn
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2280);
        return true;
      case 15: // \margrsxn
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2290);
        return true;
      case 16: // \margtsxn
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2300);
        return true;
      case 17: // \margbsxn
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2310);
        return true;
      case 18: // \guttersxn
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2312);
        return true;
      case 19: // \headery
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2320);
        return true;
      case 20: // \footery
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2330);
        return true;
      case 21: // \pgnstarts
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2200);
        return true;
      case 22: // \pgnrestart
        this.currentTarget().set(2050, Boolean.TRUE);
        return true;
      case 23: // \titlepg
        this.currentTarget().set(2040, Boolean.TRUE);
        return true;
      case 24: // \pgnhn
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2190);
        return true;
      case 25: // \stextflow
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2440);
        return true;
      case 26: // \rtlgutter
        this.currentTarget().set(2410, Boolean.TRUE);
        return true;
      case 27: // \pgbrdrl
        // Page borders are read by the parser under the key for each side: left 2140, right 2160,
        // top 2130, bottom 2150.
        this.parser.readBorder(this.currentTarget(), 2140);
        return true;
      case 28: // \pgbrdrr
        this.parser.readBorder(this.currentTarget(), 2160);
        return true;
      case 29: // \pgbrdrt
        this.parser.readBorder(this.currentTarget(), 2130);
        return true;
      case 30: // \pgbrdrb
        this.parser.readBorder(this.currentTarget(), 2150);
        return true;
      case 31: // \psz
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2090);
        return true;
      case 32: // \endnhere
        this.currentTarget().set(2100, Boolean.FALSE);
        return true;
      case 33: // \colno
        this.currentTarget().set(2360, Boolean.FALSE);
        // \colno counts from 1, so parameter 1 selects index 0, and the column list grows to reach
        // it.
        this.column = this.getColumn(token.getParameter() - 1);
        return true;
      case 34: // \colw
        // \colw or \colsr with no earlier \colno applies to the first column, which is created if
        // needed.
        if (this.column == null) this.column = this.getColumn(0);
        this.column.width = token.getParameter();
        return true;
      case 35: // \colsr
        if (this.column == null) this.column = this.getColumn(0);
        this.column.spacing = token.getParameter();
        return true;
      case 36: // \lndscpsxn
        this.currentTarget().set(2210, 2);
        return true;
      case 37: { // \pgbrdropt
        // The parameter is a bit set, for example 35 = 32 + 2 + 1. Bit 1 then bit 2 both write
        // 2220, so 2 wins, 2240 becomes 1, and 2230 stays untouched because bit 8 is clear.
        int pageBorderFlags = token.getParameter();
        if ((pageBorderFlags & 1) != 0) {
          this.currentTarget().set(2220, 1);
        }
        if ((pageBorderFlags & 2) != 0) {
          this.currentTarget().set(2220, 2);
        }
        if ((pageBorderFlags & 8) != 0) {
          this.currentTarget().set(2230, Boolean.FALSE);
        }
        if ((pageBorderFlags & 32) != 0) {
          this.currentTarget().set(2240, 1);
        }
        return true;
      }
      case 38: // \sftnstart
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2520);
        return true;
      case 39: // \saftnstart
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2620);
        return true;
      case 40: // \sectlinegrid
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2170);
        return true;
      case 41: // \sectexpand
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2420);
        return true;
      case 42: { // \srauth
        // The author index is kept on the parser as a decimal string, so 3 becomes "3", and not on
        // the section.
        int auth = token.getParameter();
        this.parser.revisionAuthor = Integer.toString(auth);
        return true;
      }
      case 43: { // \srdate
        int date = token.getParameter();
        this.parser.revisionDate = DateCodec.decode(date);
        return true;
      }
      case 44: // \pgncont
        // Removing 2050 undoes an earlier \pgnrestart in the same target.
        this.currentTarget().remove(2050);
        return true;
      case 45: // \sectrsid
        ColorRecordReader.applyParameter(token, (TabSettings)this.currentTarget(), 2250);
        return true;
      default:
        return false;
    }
  }

  @Override
  public final boolean tryHandleValue(RtfToken token) {
    // Tables are tried in a fixed order and the first hit wins, with Integer.MIN_VALUE meaning not
    // found. A keyword present in two tables always lands in the earlier one.
    int val = PropertyTable.BREAK_TYPES.lookup(token.getKeyword());
    if (val != Integer.MIN_VALUE) {
      this.currentTarget().set(2030, val);
      return true;
    }
    val = PropertyTable.PAGE_NUMBER_STYLES.lookup(token.getKeyword());
    if (val != Integer.MIN_VALUE) {
      this.currentTarget().set(2110, val);
      return true;
    }
    val = PropertyTable.LINE_NUMBER_MODES.lookup(token.getKeyword());
    if (val != Integer.MIN_VALUE) {
      this.currentTarget().set(2010, val);
      return true;
    }
    // Vertical alignment maps by table position: 0 to 0, 1 and 2 both to 3, 3 to 1, and 4 to 2.
    switch (PropertyTable.VERTICAL_ALIGNMENTS.indexOf(token.getKeyword())) {
      case 0:
        val = 0;
        break;
      case 1:
        val = 3;
        break;
      case 2:
        val = 3;
        break;
      case 3:
        val = 1;
        break;
      case 4:
        val = 2;
        break;
      default:
        val = Integer.MIN_VALUE;
    }
    if (val != Integer.MIN_VALUE) {
      this.currentTarget().set(2340, val);
      return true;
    }
    val = PropertyTable.TEXT_FLOWS.lookup(token.getKeyword());
    if (val != Integer.MIN_VALUE) {
      this.currentTarget().set(2020, val);
      return true;
    }
    val = PropertyTable.FOOTNOTE_FORMATS.lookup(token.getKeyword());
    if (val != Integer.MIN_VALUE) {
      this.currentTarget().set(2500, val);
      return true;
    }
    val = PropertyTable.FOOTNOTE_RESTARTS.lookup(token.getKeyword());
    if (val != Integer.MIN_VALUE) {
      this.currentTarget().set(2510, val);
      return true;
    }
    val = PropertyTable.ENDNOTE_FORMATS.lookup(token.getKeyword());
    if (val != Integer.MIN_VALUE) {
      this.currentTarget().set(2610, val);
      return true;
    }
    val = PropertyTable.FOOTNOTE_POSITIONS.lookup(token.getKeyword());
    if (val != Integer.MIN_VALUE) {
      this.currentTarget().set(2530, val);
      return true;
    }
    val = PropertyTable.ENDNOTE_RESTARTS.lookup(token.getKeyword());
    if (val != Integer.MIN_VALUE) {
      this.currentTarget().set(2630, val);
      return true;
    }
    val = PropertyTable.GRID_TYPES.lookup(token.getKeyword());
    if (val != Integer.MIN_VALUE) {
      this.currentTarget().set(2430, val);
      return true;
    }
    // No table knew the keyword, so the token is left for other handlers.
    return false;
  }

  public final TabSettings currentTarget() {
    // The target is looked up on every call, so once the stack changes, later keywords go to the
    // new top.
    if (this.fallbackTarget != null) return this.fallbackTarget;
    return this.parser.stack.top().getSectionProperties();
  }

  public final ColumnInfo getColumn(int index) {
    // The list is created lazily and stored under 2380 on first use.
    Object col = this.currentTarget().get(2380);
    if (col == null) {
      col = new ColumnList();
      this.currentTarget().set(2380, col);
    }
    ColumnList list = (ColumnList) (col instanceof ColumnList ? col : null);
    // The list is padded with fresh ColumnInfo entries until the index exists, so index 2 on an
    // empty list adds three.
    while (list.columns.size() <= index) {
      ListUtil.add(list.columns, new ColumnInfo());
    }
    return list.get(index);
  }

}
