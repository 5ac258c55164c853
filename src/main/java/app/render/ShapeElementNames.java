/*
 * Holds one fixed ControlWordTable of element names; indexOf positions come from this order, so
 * inserting or reordering names shifts every later index.
 */
package app.render;

import pdf.ControlWordTable;

public abstract class ShapeElementNames {
    public static final ControlWordTable elementNames = new ControlWordTable(new String[]{"page-layout-name", "next-style-name", "style-name", "header", "header-left", "footer", "footer-left", "animate", "animateColor", "animateMotion", "animateTransform", "audio", "command", "iterate", "par", "seq", "set", "transitionFilter", "scene", "a", "caption", "circle", "connector", "control", "custom-shape", "ellipse", "frame", "g", "layer-set", "line", "measure", "page-thumbnail", "path", "polygon", "polyline", "rect", "regular-polygon", "forms", "notes", "footer-first", "header-first"});
}
