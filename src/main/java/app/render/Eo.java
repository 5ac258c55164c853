package app.render;

/**
 * Section properties. Keys: 2000 break kind (0 none, 1 column, 2 page, 3 even, 4 odd),
 * 2010 page width and 2020 height, 2030 to 2060 the left, right, top and bottom margins,
 * 2070 columns, 2080 title page, 2090 landscape, 2100 header and 2110 footer distance,
 * 2120 page number start.
 */
public final class Eo extends NI {
}
