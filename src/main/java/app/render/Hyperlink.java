/*
 * Link data (target, location and style), plus the table of link attribute names that are
 * recognized.
 */
package app.render;

import pdf.ControlWordTable;

public final class Hyperlink {
    public static final ControlWordTable LINK_ATTRIBUTES = new ControlWordTable(new String[]{"href", "notify-on-update-of-ranges", "actuate", "show", "type", "id"});
    public LinkTarget target;
    public String location;
    public LinkStyle style;
}
