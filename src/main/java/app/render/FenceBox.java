/*
 * Lays out a fenced math expression: a body box between a left and a right delimiter box, with
 * separator characters between the body's children. addChild routes children into the body, and
 * layout stretches those separators to the tallest child and then measures the body. Each
 * delimiter is then drawn either from sized glyph variants of the named math font or, otherwise,
 * by scaling a plain character. getMaxChildHeight caches its result in cachedHeight, which starts
 * as NaN.
 */
package app.render;

import java.util.ArrayList;
import pdf.BitUtil;
import pdf.Bounds;
import pdf.GlyphGroup;
import pdf.GlyphPath;
import pdf.GlyphTable;
import pdf.ListUtil;
import pdf.Transform;

public final class FenceBox extends LayoutBox {
    public final LayoutBox body;
    public final LayoutBox leftDelim;
    public final LayoutBox rightDelim;
    public final ArrayList markers;
    public final MathCharFormat charFormat;
    /**
     * NaN means not yet computed. Nothing in this class resets it, so children added after the
     * first getMaxChildHeight call do not change the value.
     */
    public float cachedHeight;

    /**
     * Only these six characters (parentheses, square brackets, braces) get glyph variants; any
     * other delimiter goes to layoutFallback.
     */
    public static final char[] FENCE_CHARS = {0x0028, 0x0029, 0x005B, 0x005D, 0x007B, 0x007D};

    public FenceBox(Environment environment, BoxContext boxContext) {
        super(environment, boxContext);
        markers = new ArrayList();
        cachedHeight = Float.NaN;
        charFormat = (MathCharFormat) node.properties;
        body = new LayoutBox(environment, boxContext);
        leftDelim = new LayoutBox(environment, boxContext);
        rightDelim = new LayoutBox(environment, boxContext);
        // super.addChild places the three boxes directly in this box, because the override below
        // sends every later child into body instead.
        super.addChild(leftDelim);
        super.addChild(body);
        super.addChild(rightDelim);
    }

    @Override
    public void addChild(LayoutBox child) {
        LayoutBox bodyBox = body;
        int childCount = bodyBox.children.size();
        // Separators go only between children: the first child gets none, so n children get n-1
        // separators. Each one is also kept in markers so that layout can stretch it.
        if(childCount > 0) {
            Object marker = CharBox.SHARED;
            MathCharFormat charFormat = this.charFormat;
            // The separator character comes from property 15200 and must be a non-null Character
            // there.
            Character numObj = (Character) charFormat.get(15200);
            char numChar = numObj.charValue();
            String str = Character.toString(numChar);
            Position pos = this.getPosition();
            CharBox charBox = new CharBox(environment, str, pos);
            ListUtil.add(markers, charBox);
            bodyBox.addChild(charBox);
        }
        bodyBox.addChild(child);
    }

    /**
     * Measures each body child and takes twice the larger of its part above the baseline and its
     * part below it, which keeps the height symmetric about the baseline. For example, baseline 8
     * and height 10 give max(8, 2) * 2 = 16.
     */
    public float getMaxChildHeight() {
        if(Float.isNaN(cachedHeight)) {
            float max = 0.0f;
            ArrayList children = body.children;
            int len = children.size();
            int i = 0;
            while (i < len) {
                Object obj = children.get(i);
                i++;
                LayoutBox box = (LayoutBox) obj;
                box.measure();
                max = Math.max(max, Math.max(box.baseline(), box.bounds.height - box.baseline()) * 2.0f);
            }
            cachedHeight = max;
        }
        return cachedHeight;
    }

    @Override
    public void layout() {
        LayoutBox bodyBox = body;
        if(bodyBox.children.size() > 0) {
            // Each separator is scaled vertically to the symmetric maximum height and centred with
            // offsetY at half of it. This is skipped when that height is zero.
            ArrayList list = markers;
            int len = list.size();
            int i = 0;
            while (i < len) {
                Object obj = list.get(i);
                i++;
                LayoutBox box = (CharBox) obj;
                float height = getMaxChildHeight();
                if(box != null && !BitUtil.isZero(height)) {
                    box.scale(1.0f, height / box.bounds.height);
                    box.offsetY = height / 2.0f;
                }
            }
        }
        // The body must be measured before the delimiters, because both delimiter paths read
        // body.bounds.height.
        bodyBox.measure();
        // Glyph variants are used only when the named math font is found, plain text is not in
        // use, and property 15210 is unset or true; otherwise both sides use the scaled character.
        if(((RenderDocument) environment.document).getFonts().findFont(0, "Cambria Math") != null && !usesPlainText()) {
            MathCharFormat fmt = charFormat;
            if(fmt.lookup(15210) == null || (Boolean) fmt.get(15210)) {
                layoutDelimiter(true);
                layoutDelimiter(false);
            } else {
                layoutFallback(true);
                layoutFallback(false);
            }
        } else {
            layoutFallback(true);
            layoutFallback(false);
        }
        // The base layout runs last, after both delimiter boxes are filled.
        super.layout();
    }

    /**
     * Reads the delimiter from property 15180 for the left side or 15190 for the right, and hands
     * any character outside FENCE_CHARS to layoutFallback.
     */
    public void layoutDelimiter(boolean left) {
        MathCharFormat fmt = charFormat;
        char delim;
        if(left) {
            delim = ((Character) fmt.get(15180)).charValue();
        } else {
            delim = ((Character) fmt.get(15190)).charValue();
        }
        LayoutBox delimBox;
        if(left) {
            delimBox = leftDelim;
        } else {
            delimBox = rightDelim;
        }
        if(!FenceTable.contains(FENCE_CHARS, delim)) {
            layoutFallback(left);
            return;
        }
        float bodyHeight = body.bounds.height;
        float fontSize = getFontMetrics().getAscent();
        // the taller the content, the larger the glyph variant
        int sizeIndex;
        // Picks a size index from 0 to 7 by comparing the symmetric maximum child height with
        // multiples of the line height. For example, with line height 10 and a maximum of 27: 27
        // exceeds 26 (2.6x) but not 29, so the index is 5. A body shorter than the ascent gets 0.
        // The 2.05 or 2.07 factor depends on the left delimiter (15180) even when laying out the
        // right side.
        if(!(bodyHeight < fontSize)) {
            char openDelim = ((Character) charFormat.get(15180)).charValue();
            float parenFactor = openDelim != '(' && openDelim != ')' ? 2.07f : 2.05f;
            if(getMaxChildHeight() > getFontMetrics().getHeight() * 3.5f) {
                sizeIndex = 7;
            } else if(getMaxChildHeight() > getFontMetrics().getHeight() * 2.9f) {
                sizeIndex = 6;
            } else if(getMaxChildHeight() > getFontMetrics().getHeight() * 2.6f) {
                sizeIndex = 5;
            } else if(getMaxChildHeight() > getFontMetrics().getHeight() * parenFactor) {
                sizeIndex = 4;
            } else if(getMaxChildHeight() > getFontMetrics().getHeight() * 1.88f) {
                sizeIndex = 3;
            } else if(getMaxChildHeight() > getFontMetrics().getHeight() * 1.25f) {
                sizeIndex = 2;
            } else if(getMaxChildHeight() > getFontMetrics().getHeight()) {
                sizeIndex = 1;
            } else {
                sizeIndex = 0;
            }
        } else {
            sizeIndex = 0;
        }
        // Closing characters reuse the opening table after FenceTable.mirror.
        GlyphTable table;
        if(delim == '(') {
            table = FenceTable.parens();
        } else if(delim == ')') {
            table = FenceTable.parens();
            FenceTable.mirror(table);
        } else if(delim == '[') {
            table = FenceTable.brackets();
        } else if(delim == ']') {
            table = FenceTable.brackets();
            FenceTable.mirror(table);
        } else if(delim == '{') {
            table = FenceTable.braces();
        } else {
            table = FenceTable.braces();
            FenceTable.mirror(table);
        }
        int variantId = table.get(sizeIndex);
        // Index 0, or an empty variant id, drops through to layoutFallback at the end, so small
        // content keeps the plain character.
        if(!GlyphTable.isEmpty(variantId) && sizeIndex != 0) {
            GlyphPath glyphVariant = createGlyph(getFontMetrics().font, variantId);
            // Above four line heights the variant is also stretched to the maximum child height
            // minus four times a 0.04-em offset, and shifted by that offset. For example, font
            // size 10 gives an offset of 0.4 and a target of maxHeight - 1.6.
            boolean tall = getMaxChildHeight() > getFontMetrics().getHeight() * 4.0f;
            Position pos = this.position;
            float yOffset;
            if(tall) {
                yOffset = pos.getFontSize() * 0.04f;
            } else {
                yOffset = 0.0f;
            }
            Environment env = environment;
            if(tall) {
                Bounds glyphBounds = env.getFontSource().getBounds(glyphVariant);
                Transform scaleTransform = new Transform();
                float scaleOffset = pos.getFontSize() * 0.04f;
                scaleTransform.scale(1.0f, (getMaxChildHeight() - scaleOffset * 4.0f) / glyphBounds.height);
                glyphVariant.transform(scaleTransform);
            }
            Bounds glyphBounds2 = env.getFontSource().getBounds(glyphVariant);
            // Side padding in em, outer and inner: braces 0.025 and 0.014, parentheses 0.045 and
            // 0.007, brackets 0.055 and 0.007. The left delimiter gets the outer pad before the
            // glyph and the inner pad after it; the right delimiter gets the reverse.
            float yShiftOutValue = (delim != '{' && delim != '}' ? delim != '(' && delim != ')' ? 0.055f : 0.045f
                    : 0.025f) * pos.getFontSize();
            float yShiftInValue = (delim != '{' && delim != '}' ? 0.007f : 0.014f) * pos.getFontSize();
            float renderOffsetX;
            if(left) {
                renderOffsetX = yShiftOutValue;
            } else {
                renderOffsetX = yShiftInValue;
            }
            float renderOffsetY = left ? yShiftInValue : yShiftOutValue;
            Transform translation = new Transform();
            // Moves the glyph's bounding-box origin to (renderOffsetX, yOffset), so the box bounds
            // can start at 0,0 and the width adds both pads.
            translation.translate(-glyphBounds2.x + renderOffsetX, -glyphBounds2.y + yOffset);
            glyphVariant.transform(translation);
            float glyphHeight = glyphBounds2.height;
            delimBox.offsetY = glyphHeight / 2.0f + yOffset;
            float width = glyphBounds2.width + renderOffsetY + renderOffsetX;
            delimBox.bounds = new Bounds(0.0f, 0.0f, width, glyphHeight);
            // The glyph path is attached directly to the box's glyph group instead of to a CharBox
            // child, and needsLayout is cleared.
            GlyphGroup glyphs = delimBox.glyphs;
            glyphVariant.parent = glyphs;
            ListUtil.add(glyphs.paths, glyphVariant);
            delimBox.needsLayout = false;
            return;
        }
        layoutFallback(left);
    }

    /**
     * Adds the delimiter character from 15180 or 15190 as a CharBox child of the matching side box
     * and measures it, then stretches it only in narrow cases.
     */
    public void layoutFallback(boolean left) {
        MathCharFormat fmt = charFormat;
        char paren;
        if(left) {
            paren = ((Character) fmt.get(15180)).charValue();
        } else {
            paren = ((Character) fmt.get(15190)).charValue();
        }
        LayoutBox bodyBox;
        LayoutBox leftBox;
        char c = paren;
        if(left) {
            leftBox = leftDelim;
        } else {
            leftBox = rightDelim;
        }
        Object obj = CharBox.SHARED;
        String str = Character.toString(c);
        Position pos = getPosition();
        CharBox charBox = new CharBox(environment, str, pos);
        bodyBox = leftBox;
        bodyBox.addChild(charBox);
        bodyBox.measure();
        float bodyHeight = this.body.bounds.height;
        float fontMetricsHeight = this.getFontMetrics().getHeight();
        // Content at least one line high keeps the character at its natural size.
        if(BitUtil.atLeast(bodyHeight, fontMetricsHeight)) {
            return;
        }
        // A value of false for property 15210 also keeps the natural size; an unset property
        // counts as true.
        MathCharFormat fmt2 = charFormat;
        Object nullObj = fmt2.lookup(15210);
        if(nullObj != null) {
            Boolean renderBoolVal = (Boolean) fmt2.get(15210);
            if(!renderBoolVal.booleanValue()) {
                return;
            }
        }
        // Stretches to the symmetric maximum child height, centred at half of it. For example, a
        // maximum of 16 and a character 8 high give a scale of 2 and an offsetY of 8. A zero
        // maximum leaves the character as it is.
        float maxChildHeight = getMaxChildHeight();
        float renderHeight = maxChildHeight;
        if(BitUtil.isZero(renderHeight)) {
            return;
        }
        bodyBox = leftBox;
        float bodyHeight2 = bodyBox.bounds.height;
        float heightScale = renderHeight / bodyHeight2;
        bodyBox.scale(1.0f, heightScale);
        float bodyHeightValue = 2.0f;
        float offsetY = renderHeight / bodyHeightValue;
        bodyBox.offsetY = offsetY;
    }

    @Override
    public void finish() {
        super.finish();
        // An owner node with no properties is passed to Drawing.handleEmpty after the base finish.
        if(owner.node.properties.getCount() == 0) {
            Drawing.handleEmpty(this);
        }
    }
}
