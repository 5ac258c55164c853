/*
 * Holds a name table for cell, row, column and table properties, and a helper that writes an
 * optional absolute length and an optional relative percentage into a ValueSink under ids the
 * caller chooses.
 */
package app.render;

import pdf.BitUtil;
import pdf.ControlWordTable;
import pdf.RectUtil;

public abstract class CellBorderUtil {
    public static final ControlWordTable NAMES = new ControlWordTable(new String[]{"break-before", "break-after", "align", "width", "rel-width", "writing-mode", "background-color", "may-break-between-rows", "keep-with-next", "page-number", "shadow", "border-model", "display", "min-row-height", "row-height", "keep-together", "use-optimal-row-height", "glyph-orientation-vertical", "vertical-align", "wrap-option", "border-line-width", "border-line-width-bottom", "border-line-width-left", "border-line-width-right", "border-line-width-top", "cell-protect", "decimal-places", "diagonal-bl-tr", "diagonal-bl-tr-widths", "diagonal-tl-br", "diagonal-tl-br-widths", "direction", "print-content", "repeat-content", "rotation-align", "rotation-angle", "shrink-to-fit", "text-align-source", "column-width", "rel-column-width", "use-optimal-column-width"});

    /**
     * Each part is written on its own: a null length skips widthId, and an unset relValue skips
     * relId, so a caller can supply either, both or neither. The length is resolved with a base of
     * 0.0 before it is stored, while the relative value goes through RectUtil.percentValue.
     */
    public static void applyDimension(ValueSink sink, LengthValue length, int widthId, double relValue, int relId) {
        if(length != null) {
            sink.set(widthId, LengthValue.resolve(length, 0.0, false));
        }
        if(!BitUtil.isUnset(relValue)) {
            sink.set(relId, RectUtil.percentValue(relValue));
        }
    }
}
