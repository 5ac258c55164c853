/*
 * Keeps the four border styles of a box, read by side name and written by numeric property id. The
 * static helpers treat a null, NONE-styled or empty border as no border, and test visibility only
 * for the rest. setPropertyValue sends four groups of ids to the four sides. getSide resolves a
 * name through SIDE_NAMES in the order top, left, bottom, right. hasUniformStyle compares the
 * sides' ids in neighbouring pairs.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.Strings;

public final class BorderSides {
    public BorderStyle top;
    public BorderStyle left;
    public BorderStyle bottom;
    public BorderStyle right;
    /**
     * The index order must match the branches in getSide: 0 top, 1 left, 2 bottom, 3 right.
     */
    public static final ControlWordTable SIDE_NAMES = new ControlWordTable(new String[]{"top", "left", "bottom", "right"});

    /**
     * Null counts as no border, so callers can pass an unset side straight in.
     */
    public static boolean isNoBorder(BorderStyle border) {
        if(border == null) {
            return true;
        }
        return border.hasStyle(BorderStyle.NONE) || border.isEmpty();
    }

    public static boolean isVisibleBorder(BorderStyle border) {
        if(isNoBorder(border)) {
            return false;
        }
        if(border.isVisible()) {
            return true;
        }
        return false;
    }

    /**
     * Any name that SIDE_NAMES does not map to 0–3 throws IllegalStateException rather than
     * returning null.
     */
    public BorderStyle getSide(String name) {
        int index = SIDE_NAMES.indexOf(name);
        if(index == 0) {
            return top;
        } else if(index == 1) {
            return left;
        } else if(index == 2) {
            return bottom;
        } else if(index == 3) {
            return right;
        } else {
            throw new IllegalStateException(Strings.format("Unexpected side value '{0}'", name));
        }
    }

    /**
     * Checks top against left, left against bottom and bottom against right. An unset side counts
     * as id 0, so four null sides are uniform, and a null side matches a set side whose id is 0.
     */
    public boolean hasUniformStyle() {
        BorderStyle t = top;
        BorderStyle l = left;
        int tId = t != null ? t.id : 0;
        int lId = l != null ? l.id : 0;
        if(tId != lId) {
            return false;
        }
        BorderStyle l2 = left;
        BorderStyle b = bottom;
        int lId2 = l2 != null ? l2.id : 0;
        if(lId2 != (b != null ? b.id : 0)) {
            return false;
        }
        BorderStyle b2 = bottom;
        BorderStyle r = right;
        int bId = b2 != null ? b2.id : 0;
        if(bId != (r != null ? r.id : 0)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the id belongs to one of the four side groups; for example, 2140 sets
     * left. Unknown ids return false and leave every side unchanged. The value must be a
     * BorderStyle or null, or the cast throws ClassCastException.
     */
    public boolean setPropertyValue(int propertyId, Object value) {
        switch (propertyId) {
            case 1350:
            case 2130:
            case 3110:
            case 4106:
                top = (BorderStyle) value;
                break;
            case 1360:
            case 2140:
            case 3120:
            case 4107:
                left = (BorderStyle) value;
                break;
            case 1370:
            case 2150:
            case 3130:
            case 4108:
                bottom = (BorderStyle) value;
                break;
            case 1380:
            case 2160:
            case 3140:
            case 4109:
                right = (BorderStyle) value;
                break;
            default:
                return false;
        }
        return true;
    }
}
