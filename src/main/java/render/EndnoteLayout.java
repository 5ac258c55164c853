/*
 * Both fields are public and null until whatever lays out the endnote sets them.
 */
package render;

import app.render.BodyProperties;
import app.render.Widget;

/**
 * How an endnote is laid out: the line it is on and the layout node that owns that line.
 */
public class EndnoteLayout extends BodyProperties {
    public Widget line;
    public Object owner;
}
