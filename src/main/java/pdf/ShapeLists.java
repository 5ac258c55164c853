/*
 * Groups three separate lists: lines, curves and points.
 */
package pdf;

import java.util.ArrayList;

public final class ShapeLists {
    public ArrayList lines;
    public ArrayList curves;
    public ArrayList points;
}
