package pdf;

import java.util.ArrayList;

/**
 * The drawn targets of a page area, in drawing order.
 */
public final class Resources {
    public final ArrayList<RenderTarget> targets = new ArrayList<>();
}
