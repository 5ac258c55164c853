package pdf;

import java.util.ArrayList;

/**
 * An InkML trace: its points, each the channel values of one sample (such as x and y).
 */
public final class Trace {
    public final ArrayList<float[]> points = new ArrayList<>();
}
