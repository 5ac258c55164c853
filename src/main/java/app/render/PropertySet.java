/*
 * Stores paragraph and table formatting as integer-keyed properties on top of PropertyBase, with
 * typed getters and setters that each read or write a single id. A shared DEFAULT_INSTANCE, filled
 * through putDefault in the static block, is what getFactory returns. Several methods compare or
 * clear groups of ids: the fifteen paragraph ids, the 1290/1292 and 1300/1302 pairs, and the cell
 * spec under 1650. getEffectiveFormat picks this set, a copy passed through applyDefaults, or the
 * base style's properties, depending on flag bits.
 */
package app.render;

import com.bytedance.msdk.adapter.baidu.IndexMaps;
import pdf.OrderedMap;

public final class PropertySet extends PropertyBase implements Copyable
{
    /**
     * Cleared one by one by clearAllDefaults; each of these fifteen ids also gets a default in the
     * static block.
     */
    public static final int[] PARAGRAPH_PROPERTY_IDS = new int[] { 1440, 1450, 1290, 1300, 1292, 1302, 1310, 1430, 1320, 1330, 1340, 1480, 1500, 1490, 1520 };
    /**
     * The six ids that the static block defaults to new BorderStyle objects and that
     * PROPERTY_MAP_TEMPLATE chains together.
     */
    public static final int[] CHARACTER_PROPERTY_IDS = new int[] { 1350, 1360, 1370, 1380, 1390, 1400 };
    public static final OrderedMap PROPERTY_MAP_TEMPLATE = new OrderedMap();
    /**
     * Passed with 1000 to clearProperties in applyDefaults; 1125 is the id that setPicture and
     * getPicture use.
     */
    public static final int[] PICTURE_PROPERTY_IDS = new int[] { 1125 };
    /**
     * Declared before the static block, so it already exists when that block puts defaults into
     * it.
     */
    public static final PropertySet DEFAULT_INSTANCE = new PropertySet();

    public final void setBorderSpacing(final int n) {
        this.setProperty(1170, n);
    }

    public final void setLineSpacing(final int n) {
        this.setProperty(1120, n);
    }

    /**
     * Clears 1160 and 1170 only when hasChangedSpacing finds that this set's 1120 differs from the
     * base style's; getEffectiveFormat calls this on a copy, not on the original.
     */
    @Override
    public final void applyDefaults() {
        if (this.hasChangedSpacing()) {
            this.clearProperty(1160);
            this.clearProperty(1170);
        }
        this.clearProperties(1000, PICTURE_PROPERTY_IDS);
    }

	public final boolean isProtected() {
        return (Boolean) this.getDirect(1560);
    }

    @Override
    public final Object getAttribute(final int n) {
        return this.getInherited(1000, n);
    }

    public final int getLineSpacing() {
        return (Integer) this.getDirect(1120);
    }

    public final int getOutlineLevel() {
        return (Integer) this.getDirect(1280);
    }

    public final TabStops getTabStops() {
        return (TabStops) this.getOwn(1140);
    }

    public final void setTopMargin(final int n) {
        this.setProperty(1020, n);
    }

    public final void setCellWidth(final int n) {
        // This method and setCellSpan both edit the CellSpec stored under 1650 and call
        // ensureMutable before writing; the default under that id is CellSpec(240, 2).
        final CellSpec cellSpec = (CellSpec) this.getOrCreate(1650);
        cellSpec.ensureMutable();
        cellSpec.width = n;
    }

    public final void setCharacterScale(final int n) {
        this.setProperty(1000, n);
    }

    /**
     * Handles two id pairs of the other set independently. A nonzero 1300 here clears its 1302;
     * otherwise a positive 1302 here clears its 1300. In the same way, a nonzero 1290 clears 1292;
     * otherwise a positive 1292 clears 1290. For example, 1300 = 0 with 1302 = 5 clears the other
     * set's 1300, while a negative 1302 clears nothing.
     */
    public final void applyBorderSpacing(final PropertySet propertySet) {
        if (this.getRightMargin() != 0) {
            propertySet.clearProperty(1302);
        }
        else if (this.getBottomMargin() > 0) {
            propertySet.clearProperty(1300);
        }
        if (this.getLeftMargin() != 0) {
            propertySet.clearProperty(1292);
            return;
        }
        if (this.getTopMargin() > 0) {
            propertySet.clearProperty(1290);
        }
    }

    /**
     * If neither set passes Angle.isSet, the result is true without comparing anything else. If
     * exactly one passes, the result is false. Only when both pass are the bullet level, style
     * index, four margin ids, kerning, border spec, text scale and ids 1480, 1490, 1500 and 1520
     * compared.
     */
    public final boolean isSameFormat(final PropertySet propertySet) {
        final boolean set = Angle.isSet(this);
        final boolean set2 = Angle.isSet(propertySet);
        return !set && !set2 || set == set2 && this.getBulletLevel() == propertySet.getBulletLevel() && this.getStyleIndex() == propertySet.getStyleIndex() && this.getTopMargin() == propertySet.getTopMargin() && this.getBottomMargin() == propertySet.getBottomMargin() && this.getLeftMargin() == propertySet.getLeftMargin() && this.getRightMargin() == propertySet.getRightMargin() && this.getKerning() == propertySet.getKerning() && this.getBorderStyle() == propertySet.getBorderStyle() && this.getBorderWidth() == propertySet.getBorderWidth() && ((Integer)this.getDirect(1500)).intValue() == ((Integer)propertySet.getDirect(1500)).intValue() && ((Integer)this.getDirect(1490)).intValue() == ((Integer)propertySet.getDirect(1490)).intValue() && this.getTextScale() == propertySet.getTextScale() && ((Boolean)this.getDirect(1520)).booleanValue() == ((Boolean)propertySet.getDirect(1520)).booleanValue() && ((Integer)this.getDirect(1480)).intValue() == ((Integer)propertySet.getDirect(1480)).intValue();
    }

    public final void setTabStops(final TabStops tabStops) {
        this.setProperty(1140, tabStops);
    }

    public final void setPicture(final ParagraphBorders paragraphBorders) {
        this.setProperty(1125, paragraphBorders);
    }

    public final int getTextScale() {
        return (Integer) this.getDirect(1340);
    }

    public final int getStyleIndex() {
        return (Integer) this.getDirect(1330);
    }

    public final int getBulletLevel() {
        return (Integer) this.getDirect(1320);
    }

    public final int getBorderWidth() {
        return ((BorderSpec) this.getDirect(1430)).amount;
    }

    public final int getBorderStyle() {
        return ((BorderSpec) this.getDirect(1430)).getStyle();
    }

    public final int getKerning() {
        return (Integer) this.getDirect(1310);
    }

    public final int getBottomMargin() {
        return (Integer) this.getDirect(1302);
    }

    public final int getTopMargin() {
        return (Integer) this.getDirect(1292);
    }

    public final int getRightMargin() {
        return (Integer) this.getDirect(1300);
    }

    /**
     * True when has reports any of these eight ids, whatever their values; the five extra ids that
     * isSameFormat compares are not checked here.
     */
    public final boolean hasLayoutChange() {
        return this.has(1430) || this.has(1310) || this.has(1292) || this.has(1302) || this.has(1290) || this.has(1300) || this.has(1320) || this.has(1330);
    }

    public final int getLeftMargin() {
        return (Integer) this.getDirect(1290);
    }

    @Override
    public final CharFormat getFactory() {
        return PropertySet.DEFAULT_INSTANCE;
    }

    public final ParagraphBorders getPicture() {
        return (ParagraphBorders) this.getOwn(1125);
    }

    /**
     * The default for 1120 is also 0, so the has check is what separates a stored zero from the
     * default one.
     */
    public final boolean isLineSpacingZero() {
        return this.has(1120) && this.getLineSpacing() == 0;
    }

    /**
     * Compares this set's 1120, taken as 0 when findProperty returns null, with the base style's
     * value. A base value of 240 with no own value gives true. No base style, or no base value,
     * gives false.
     */
    public final boolean hasChangedSpacing() {
        if (this.getBaseStyle() == null) {
            return false;
        }
        final Object baseValue = this.getBaseStyle().properties.findProperty(1120);
        if (baseValue == null) {
            return false;
        }
        final int intValue = (Integer) baseValue;
        final Object ownValue = this.findProperty(1120);
        return (ownValue != null ? ((Integer) ownValue).intValue() : 0) != intValue;
    }

    /**
     * Walks backwards so removeAt does not shift stops still to be visited: with three stops and
     * only the middle one empty, index 1 is removed and index 0 is then checked unchanged.
     */
    public final void removeEmptyTabs() {
        final TabStops tabStops = this.getTabStops();
        if (tabStops == null) {
            return;
        }
        tabStops.ensureMutable();
        for (int n = tabStops.items.count - 1; n >= 0; --n) {
            if (tabStops.getStop(n).isEmpty()) {
                tabStops.ensureMutable();
                tabStops.items.removeAt(n);
            }
        }
    }

    /**
     * Each id in PARAGRAPH_PROPERTY_IDS is passed to clearProperty in array order.
     */
    public final void clearAllDefaults() {
        final int[] paragraph_PROPERTY_IDS = PropertySet.PARAGRAPH_PROPERTY_IDS;
        for (int i = 0; i < paragraph_PROPERTY_IDS.length; ++i) {
            final int n = paragraph_PROPERTY_IDS[i];
            this.clearProperty(n);
        }
    }

    public final int getIndentRight() {
        return (Integer) this.getDirect(1585);
    }

    @Override
    public final int getStyleFamily() {
        return 2;
    }

    public final int getRowHeight() {
        return (Integer) this.getDirect(1160);
    }

    public final int getIndentFirst() {
        return (Integer) this.getDirect(1170);
    }

    public final int getEffectiveFormatPlaceholder() {
        return (Integer) this.getDirect(1110);
    }

    /**
     * A value that getOwn returns wins; only when it returns null does getDefault(n) supply the
     * result.
     */
    @Override
    public final Object getValue(final int n) {
        final Object o = this.getOwn(n);
        if (o != null) {
            return o;
        }
        return this.getDefault(n);
    }

    public final int getHorizontalAlign() {
        return (Integer) this.getDirect(1000);
    }

    public final BorderStyle getTableBorderLeft() {
        return (BorderStyle) this.getDirect(1380);
    }

    public final BorderStyle getTableBorderTop() {
        return (BorderStyle) this.getDirect(1360);
    }

    /**
     * Bit 0x10 is tested before 0x20, so with both bits set, as in 0x30, the result is a copy
     * passed through applyDefaults; 0x20 alone returns the base style's properties. Without a base
     * style, or with neither bit set, this set itself is returned.
     */
    public final PropertySet getEffectiveFormat(final int n) {
        if (this.getBaseStyle() != null) {
            if ((n & 0x10) != 0x0) {
                final PropertySet propertySet = (PropertySet) this.copy();
                propertySet.applyDefaults();
                return propertySet;
            }
            if ((n & 0x20) != 0x0) {
                return (PropertySet) this.getBaseStyle().properties;
            }
        }
        return this;
    }

    public final void setVerticalAlign(final int n) {
        this.setProperty(1220, n);
    }

    public final void setCellSpan(final int n) {
        final CellSpec cellSpec = (CellSpec) this.getOrCreate(1650);
        cellSpec.ensureMutable();
        cellSpec.span = n;
    }

    public final void setFirstLineIndent(final int n) {
        this.setProperty(1160, n);
    }

    static {
        // Every id that a getter in this class reads through getDirect has an entry below, and
        // those getters cast and unbox the value straight away.
        DEFAULT_INSTANCE.putDefault(1000, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1020, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1022, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1030, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1040, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1050, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1060, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1130, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1410, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1470, Boolean.TRUE);
        DEFAULT_INSTANCE.putDefault(1145, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1070, Boolean.TRUE);
        DEFAULT_INSTANCE.putDefault(1080, Boolean.TRUE);
        DEFAULT_INSTANCE.putDefault(1090, Boolean.TRUE);
        DEFAULT_INSTANCE.putDefault(1100, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1240, Boolean.TRUE);
        DEFAULT_INSTANCE.putDefault(1250, Boolean.TRUE);
        DEFAULT_INSTANCE.putDefault(1270, Boolean.TRUE);
        DEFAULT_INSTANCE.putDefault(1510, Integer.valueOf(4));
        DEFAULT_INSTANCE.putDefault(1260, Boolean.TRUE);
        DEFAULT_INSTANCE.putDefault(1560, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1580, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1110, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1120, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1280, Integer.valueOf(9));
        DEFAULT_INSTANCE.putDefault(1160, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1150, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1170, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1210, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1230, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1200, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1220, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1205, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1225, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1165, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1155, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1175, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1140, new TabStops());
        DEFAULT_INSTANCE.putDefault(1350, new BorderStyle());
        DEFAULT_INSTANCE.putDefault(1360, new BorderStyle());
        DEFAULT_INSTANCE.putDefault(1370, new BorderStyle());
        DEFAULT_INSTANCE.putDefault(1380, new BorderStyle());
        DEFAULT_INSTANCE.putDefault(1390, new BorderStyle());
        DEFAULT_INSTANCE.putDefault(1400, new BorderStyle());
        DEFAULT_INSTANCE.putDefault(1460, new CodeBlockFormat());
        DEFAULT_INSTANCE.putDefault(1310, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1430, new BorderSpec(2, 0));
        DEFAULT_INSTANCE.putDefault(1292, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1302, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1290, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1300, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1520, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1320, Integer.valueOf(2));
        DEFAULT_INSTANCE.putDefault(1330, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1340, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1500, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1490, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1450, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1440, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1480, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1660, Boolean.FALSE);
        DEFAULT_INSTANCE.putDefault(1585, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1590, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1592, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1593, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1594, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1595, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1650, new CellSpec(240, 2));
        DEFAULT_INSTANCE.putDefault(1610, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1640, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1620, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1630, Integer.valueOf(0));
        DEFAULT_INSTANCE.putDefault(1670, Boolean.FALSE);
        // Builds the template from nested IndexMaps.chain calls, innermost for 1350 and outermost
        // for 1390, each given the template itself, then puts the result with 1400.
        PROPERTY_MAP_TEMPLATE.put(IndexMaps.chain(1390, PROPERTY_MAP_TEMPLATE,
                IndexMaps.chain(1380, PROPERTY_MAP_TEMPLATE,
                IndexMaps.chain(1370, PROPERTY_MAP_TEMPLATE,
                IndexMaps.chain(1360, PROPERTY_MAP_TEMPLATE,
                IndexMaps.chain(1350, PROPERTY_MAP_TEMPLATE, 3, 1), 0), 2), 4), 5), 1400);
    }
}
