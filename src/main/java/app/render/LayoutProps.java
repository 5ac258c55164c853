/*
 * Keeps layout values under integer keys, with typed getters and setters over the inherited get,
 * getOwn, has and set. DEFAULT, returned by getDefaults, holds a value for every key that a getter
 * here reads through get; getDrawing, getTextStyle and getFrameStyle use getOwn instead.
 * createDefault builds a separate instance with its own preset values. hasContent and
 * computeIndent combine several keys, and ensureWritable and resolveParent deal with instances
 * marked shared.
 */
package app.render;

import java.util.ArrayList;
import pdf.BitUtil;
import pdf.OrderedMap;
import pdf.RgbColor;

public final class LayoutProps extends BlockProperties {
    public static final OrderedMap keyRegistry;
    public static final LayoutProps DEFAULT;

    static {
        keyRegistry = new OrderedMap();
        DEFAULT = new LayoutProps();
        DEFAULT.setDefault(4050, new BorderStyle());
        DEFAULT.setDefault(4060, new BorderStyle());
        DEFAULT.setDefault(4070, new BorderStyle());
        DEFAULT.setDefault(4080, new BorderStyle());
        DEFAULT.setDefault(4090, new BorderStyle());
        DEFAULT.setDefault(4100, new BorderStyle());
        DEFAULT.setDefault(4330, new CodeBlockFormat());
        DEFAULT.setDefault(4005, 11);
        DEFAULT.setDefault(4140, 672);
        DEFAULT.setDefault(4230, Measure.DEFAULT_SIZE);
        Boolean bl = false;
        DEFAULT.setDefault(4240, bl);
        Integer zero = 0;
        DEFAULT.setDefault(4340, zero);
        DEFAULT.setDefault(4250, zero);
        DEFAULT.setDefault(4251, zero);
        DEFAULT.setDefault(4260, zero);
        DEFAULT.setDefault(4010, zero);
        DEFAULT.setDefault(4380, bl);
        DEFAULT.setDefault(4300, zero);
        DEFAULT.setDefault(4310, zero);
        DEFAULT.setDefault(4020, zero);
        DEFAULT.setDefault(4320, zero);
        DEFAULT.setDefault(4290, Measure.DEFAULT_SPACING);
        DEFAULT.setDefault(4120, new LineSpacing(2, zero));
        Boolean bl2 = true;
        DEFAULT.setDefault(4360, bl2);
        DEFAULT.setDefault(4040, bl);
        DEFAULT.setDefault(4350, bl2);
        DEFAULT.setDefault(4220, zero);
        DEFAULT.setDefault(4280, zero);
        DEFAULT.setDefault(4210, zero);
        DEFAULT.setDefault(4270, zero);
        // zero + 2 stores the Integer 2, the one value of 4150 that hasValidSubtype rejects.
        DEFAULT.setDefault(4150, zero + 2);
        DEFAULT.setDefault(4160, zero);
        DEFAULT.setDefault(4170, zero);
        DEFAULT.setDefault(4190, zero);
        DEFAULT.setDefault(4180, zero);
        DEFAULT.setDefault(4200, zero);
        DEFAULT.setDefault(4500, zero);
        DEFAULT.setDefault(4510, zero);
        DEFAULT.setDefault(5000, "");
        DEFAULT.setDefault(5010, "");
        DEFAULT.setDefault(4520, bl);
        DEFAULT.setDefault(5015, zero);
        DEFAULT.setDefault(5104, zero);
        DEFAULT.setDefault(5105, zero);
        DEFAULT.setDefault(5102, zero);
        DEFAULT.setDefault(5108, zero);
        DEFAULT.setDefault(5109, zero);
        DEFAULT.setDefault(5101, zero);
        // fills keyRegistry with the border property keys
        keyRegistry.add(com.bytedance.msdk.adapter.baidu.a_2.g(4090, keyRegistry,
                com.bytedance.msdk.adapter.baidu.a_2.g(4080, keyRegistry,
                com.bytedance.msdk.adapter.baidu.a_2.g(4070, keyRegistry,
                com.bytedance.msdk.adapter.baidu.a_2.g(4060, keyRegistry,
                com.bytedance.msdk.adapter.baidu.a_2.g(4050, keyRegistry, 3, 1),
                0), 2), 4), 5), 4100);
    }

    /**
     * Starts from a new instance rather than a copy of DEFAULT. It sets 4020 and 4320 to 108, 4240
     * to true and 4230 to Measure.of(100.0), then gives each key listed in keyRegistry its own new
     * BorderStyle(1, 4, RgbColor.AUTO), one object per key.
     */
    public static LayoutProps createDefault() {
        LayoutProps layoutProps = new LayoutProps();
        layoutProps.setLeftMargin(108);
        layoutProps.setFontSize(108);
        layoutProps.set(4240, true);
        layoutProps.set(4230, Measure.of(100.0));
        ArrayList<Integer> arrayList = keyRegistry.keys();
        int n = arrayList.size();
        for (int i = 0; i < n; ++i) {
            int n2 = arrayList.get(i);
            layoutProps.set(n2, new BorderStyle(1, 4, RgbColor.AUTO));
        }
        return layoutProps;
    }

    /**
     * Unboxes the stored Boolean, so a value of another type under 4240 throws ClassCastException;
     * the same holds for each typed getter here.
     */
    public final boolean isEnabled() {
        return (Boolean)get(4240);
    }

    public final boolean isKeepNext() {
        return (Boolean)get(4380);
    }

    /**
     * resolve lets LineSpacing compute the spacing, while getLineSpacingValue returns its raw
     * amount; DEFAULT holds LineSpacing(2, 0).
     */
    public final int getLineSpacing() {
        return ((LineSpacing)get(4120)).resolve();
    }

    public final int getLineSpacingValue() {
        return ((LineSpacing)get(4120)).amount;
    }

    public final int getRightMargin() {
        return (Integer)get(4180);
    }

    public final int getLeftMargin() {
        return (Integer)get(4020);
    }

    public final int getAlignment() {
        return (Integer)get(4160);
    }

    public final int getWidth() {
        return (Integer)get(4140);
    }

    public final int getSpacingAfter() {
        return (Integer)get(4200);
    }

    /**
     * True at once if 4170 or 4190 is set or a valid subtype exists. Otherwise it is true only for
     * a non-zero 4180 or 4200, or a set 4160 whose value is neither 0 nor 1. With only 4160 = 2
     * set the result is true; with only 4160 = 1 it is false.
     */
    public final boolean hasContent() {
        if (!this.has(4170) && !this.has(4190) && !this.hasValidSubtype()) {
            if (this.has(4180) && this.getRightMargin() != 0) {
                return true;
            }
            if (this.has(4200) && this.getSpacingAfter() != 0) {
                return true;
            }
            if (!this.isFirstLine() || this.getAlignment() == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * With bl true the result is minus half the border size: a border of width 4 gives round(4 *
     * 2.5) = 10 and a result of -5, and no border gives 0. The paragraph's border is preferred
     * over this object's own 4060.
     */
    public final int computeIndent(ParagraphFormat paragraphFormat, boolean bl) {
        BorderStyle borderStyle;
        int n = 0;
        if (bl) {
            borderStyle = paragraphFormat.getBorder();
            if (borderStyle == null) {
                borderStyle = (BorderStyle)getOwn(4060);
            }
            return -(borderStyle != null ? BitUtil.roundToInt(borderStyle.width * 2.5) : n) / 2;
        }
        // Otherwise the base is the paragraph's own 3090 value or the left margin, plus twice the
        // 4290 measure. The border is added only if the base is 0 or that measure is positive, in
        // full when the measure term is non-zero and halved when it is 0. Base 0, measure 0, width
        // 4 gives 5; base 100, measure 3, width 4 gives 100 + 6 + 10 = 116; base 100, measure 0
        // gives 100.
        Object object = paragraphFormat.getOwn(3090);
        int n2 = object != null ? (Integer)object : this.getLeftMargin();
        int n3 = ((Measure)get(4290)).value * 2;
        if (n2 == 0 || n3 > 0) {
            borderStyle = paragraphFormat.getBorder();
            if (borderStyle == null) {
                borderStyle = (BorderStyle)getOwn(4060);
            }
            if (borderStyle != null) {
                n = BitUtil.roundToInt(borderStyle.width * 2.5);
            }
        }
        return n2 + n3 + (n3 == 0 ? n / 2 : n);
    }

    public final int getMarginTop() {
        return (Integer)get(4190);
    }

    public final int getBorderWidth() {
        return (Integer)get(4340);
    }

    public final int getPaddingStart() {
        return (Integer)get(4260);
    }

    /**
     * Callers must keep the returned object: a shared instance yields an unshared copy, and this
     * method does not unshare the original.
     */
    public final LayoutProps ensureWritable() {
        if (!this.isShared()) {
            return this;
        }
        LayoutProps layoutProps = (LayoutProps)this.copy();
        layoutProps.unshare();
        return layoutProps;
    }

    public final LayoutProps resolveParent() {
        if (this.isShared()) {
            return (LayoutProps)this.getSharedHolder().target;
        }
        return this;
    }

    public final int getDepth() {
        return (Integer)get(4250);
    }

    public final Drawing getDrawing() {
        return (Drawing)getOwn(5106);
    }

    public final boolean isFirstLine() {
        return this.has(4160) && this.getAlignment() != 0;
    }

    public final boolean hasValidSubtype() {
        return this.has(4150) && (Integer)get(4150) != 2;
    }

    @Override
    public final CharFormat getDefaults() {
        return DEFAULT;
    }

    public final int getBorderSpacing() {
        return (Integer)get(5105);
    }

    public final int getPadding() {
        return (Integer)get(5104);
    }

    public final int getOutlineLevel() {
        return (Integer)get(4005);
    }

    public final ItemList getTextStyle() {
        return (ItemList)getOwn(5100);
    }

    public final BorderStyle getFrameStyle() {
        return (BorderStyle)getOwn(4100);
    }

    /**
     * Writes 4260, the key getPaddingStart reads.
     */
    public final void setStartOffset(int n) {
        this.set(4260, n);
    }

    /**
     * Writes 4340, the key getBorderWidth reads.
     */
    public final void setEndOffset(int n) {
        this.set(4340, n);
    }

    public final void setFontSize(int n) {
        this.set(4320, n);
    }

    public final void setLeftMargin(int n) {
        this.set(4020, n);
    }
}
