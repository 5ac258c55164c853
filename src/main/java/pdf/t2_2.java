package pdf;

import java.util.ArrayList;

/**
 * A layer of drawn elements (b), such as the lines of a chart drawn at one depth.
 */
public class t2_2 {
    public final ArrayList<Object> b = new ArrayList<>();
}
