/*
 * Lays out one combining mark. The constructor sorts the character into one of four position
 * classes. layoutGlyph turns the font outline into a filled shape registered in resources.targets,
 * stretches or shifts it toward the width in offset according to the class, then moves it to the
 * origin and records its size as the extent.
 */
package app.render;

import pdf.BitUtil;
import pdf.Bounds;
import pdf.BoundsCalculator;
import pdf.ColorFill;
import pdf.GlyphCollection;
import pdf.GlyphOutline;
import pdf.ListUtil;
import pdf.Matrix;
import pdf.RenderTarget;
import pdf.Resources;
import pdf.RgbColor;
import pdf.Shape;
import pdf.ShapeFactory;

public final class CombiningMark extends PositionedGlyph
{
    /**
     * Target width that classes 1 to 3 read, so it must be set before layoutGlyph runs.
     */
    public float offset;
    public final int position;
    public final char mark;

    /**
     * Scales only along x so the measured width becomes expectedWidth: a width of 4 and a target
     * of 10 give a factor of 2.5. Widths that are already nearly equal are left alone.
     */
    public final void applyScale(float expectedWidth, RenderTarget renderTarget) {
        Bounds bounds = context.getMeasurer().measure(renderTarget);
        if (!BitUtil.nearlyEqual(bounds.width, expectedWidth)) {
            float scale = expectedWidth / bounds.width;
            Matrix matrix = new Matrix();
            matrix.scale(scale, 1.0f);
            renderTarget.transform(matrix);
        }
    }

    public CombiningMark(TextContext textContext, char charCode, Position position) {
        super(textContext, Character.toString(charCode), position);
        this.mark = charCode;
        // Class 2 marks stretch to half of offset, class 3 marks are shifted, class 0 marks keep
        // their size, and any unlisted character gets class 1, a full-width stretch.
        switch (charCode) {
            case '\u030c':
            case '\u0302':
            case '\u0303':
            case '\u0306':
                this.position = 2;
                break;
            case '\u20e1':
            case '\u20d0':
            case '\u20d1':
            case '\u20d6':
            case '\u20d7':
                this.position = 3;
                break;
            case '\u20db':
            case '\u20dc':
            case '\u0300':
            case '\u0301':
            case '\u0307':
            case '\u0308':
                this.position = 0;
                break;
            default:
                this.position = 1;
                break;
        }
    }

    @Override
    public final void layoutGlyph() {

        int glyphIndex = glyphs().getGlyphIndex(this.mark);
        GlyphCollection gc = glyphs();

        GlyphOutline glyphOutline = (GlyphOutline) gc.getOutlines(new GlyphFormat(10)).get(glyphIndex);
        float fontSize = fontSize().size;
        Shape shape = ShapeFactory.fromOutline(glyphOutline, true);

        Matrix tanMatrix = new Matrix();
        // glyph outlines are in 20480 units per em
        float scale = fontSize / 20480.0f;
        // At size 12 an outline 10240 units wide becomes 6 units wide.
        tanMatrix.scale(scale, scale);
        shape.transform(tanMatrix);

        RenderTarget renderTarget = new RenderTarget(shape, null);
        RgbColor color = this.rgb();
        renderTarget.fill = new ColorFill(color);

        Resources resources = this.resources;
        renderTarget.owner = resources;
        ListUtil.add(resources.targets, renderTarget);

        int position = this.position;

        switch (position) {
            case 1:
                applyScale(this.offset, renderTarget);
                break;

            case 2:
                applyScale(this.offset * 0.5f, renderTarget);
                break;

            case 3:
                float stackOffset = this.offset;

                // Unlike applyScale, this measures with a new BoundsCalculator and adds a
                // Translation modifier anchored at the horizontal centre, shifting by offset minus
                // width: a width of 4 and an offset of 10 move it 6 units.
                BoundsCalculator boundsCalc = new BoundsCalculator(false, false);
                Bounds bounds = boundsCalc.measure(renderTarget);
                if (!BitUtil.nearlyEqual(bounds.width, stackOffset)) {
                    Translation translate = new Translation();
                    translate.anchor = (bounds.width / 2.0f) + bounds.x;
                    translate.matrix = new Matrix();
                    translate.matrix.translate(stackOffset - bounds.width, 0.0f);
                    shape.addModifier(translate);
                }
                break;
        }

        // Measured after the class step so the extent matches the final shape; the translation
        // moves the bounds' minimum corner to 0,0.
        Bounds initialBounds = context.getMeasurer().measure(renderTarget);
        tanMatrix = new Matrix();
        tanMatrix.translate(-initialBounds.x, -initialBounds.y);
        renderTarget.transform(tanMatrix);
        this.extent = new Bounds(0.0f, 0.0f, initialBounds.width, initialBounds.height);
    }
}
