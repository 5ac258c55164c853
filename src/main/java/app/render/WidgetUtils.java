/*
 * Static helpers that parse lists of numbers and answer yes/no questions about node kinds, node
 * types, sizes and shapes. Most of the answers come from Resolver2 ranks, PdfPage properties or
 * Measure fields. The class holds no state, so its methods can be called in any order.
 */
package app.render;

import java.util.ArrayList;

/**
 * Helpers for widgets and the values they show; also the base of small value types.
 */
public class WidgetUtils {
    /**
     * Splits text at the separator characters (whitespace and commas when separators is null) and
     * parses each piece; empty pieces are skipped unless keepEmpty is set, when they give 0, and a
     * piece that is not a number gives NaN.
     */
    public static float[] parseFloats(String text, char[] separators, boolean keepEmpty) {
        // The values are collected boxed because their count is known only at the end. They are
        // unboxed into the result array below.
        ArrayList<Float> values = new ArrayList<>();
        StringBuilder piece = new StringBuilder();
        // The extra step at i == text.length() treats the end of the text as a separator, so the
        // last piece is parsed too. With null separators a comma followed by a space counts as two
        // separators, so with keepEmpty "1, 2" gives 1, 0, 2.
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : ' ';
            // With custom separators, whitespace is an ordinary character and stays in the piece.
            // Float.parseFloat trims it, so " 3 " still parses as 3.
            boolean separator = separators == null ? Character.isWhitespace(c) || c == ','
                    : i == text.length() || new String(separators).indexOf(c) >= 0;
            if (!separator) {
                piece.append(c);
                continue;
            }
            if (piece.length() > 0) {
                try {
                    values.add(Float.parseFloat(piece.toString()));
                } catch (NumberFormatException e) {
                    // A piece that is not a number still takes its place, so later values keep
                    // their positions: "1,x,3" gives 1, NaN, 3.
                    values.add(Float.NaN);
                }
                piece.setLength(0);
            } else if (keepEmpty) {
                values.add(0f);
            }
        }
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    /**
     * Passes the kind to Resolver2 unchanged.
     */
    public static boolean isBoundary(int kind) {
        return Resolver2.isBoundary(kind);
    }

    /**
     * Whether the kind names something referred to; kind 0 names nothing.
     */
    public static boolean isReferenceKind(int kind) {
        return kind != 0;
    }

    /**
     * Whether the size is a fixed length (type 2, twips).
     */
    public static boolean isFixed(Measure size) {
        // A null size counts as not fixed and does not fail.
        return size != null && size.type == 2;
    }

    /**
     * Whether a shape is drawn without its fill: an open path encloses nothing.
     */
    public static boolean skipsFill(PdfPage page) {
        return page.isOpenPath();
    }

    /**
     * Whether the shape draws path commands of its own (property 326).
     */
    public static boolean hasCustomGeometry(PdfPage page) {
        return page.getProperty(326) != null;
    }

    public static boolean isRowType(int nodeType) {
        // Rank 3 counts both as a row and as a styled type (see isStyledType), and every rank
        // above 3 is a row as well.
        return Resolver2.getRank(nodeType) >= 3;
    }

    /**
     * Whether a node of this type sits inside a paragraph rather than ending something.
     */
    public static boolean isInlineType(int nodeType) {
        return Resolver2.getRank(nodeType) == 0;
    }

    /**
     * Whether a mark of this type carries a paragraph style: paragraph, cell and row marks do.
     */
    public static boolean isStyledType(int nodeType) {
        int rank = Resolver2.getRank(nodeType);
        return rank >= 1 && rank <= 3;
    }

    /**
     * Gives a placed node its links, so other nodes can point at it.
     */
    public static void registerNode(Dimension node) {
        node.link();
    }
}
