package app.render;

import java.util.HashMap;

import pdf.t2_2;

/**
 * What a chart is drawn into: h_4 maps values onto the plot, and b gives the layer for a depth
 * (such as 24 for trendlines), made when first asked for.
 */
public final class za {
    /**
     * The value mapping is replaceable, while the layer map stays the same object for the life of
     * the target.
     */
    public sC h_4 = new sC();
    public final HashMap<Integer, t2_2> layers = new HashMap<>();

    public t2_2 b(int depth) {
        // The first request for a depth creates an empty t2_2; later requests get that same layer,
        // so everything drawn at one depth shares it.
        return layers.computeIfAbsent(depth, key -> new t2_2());
    }
}
