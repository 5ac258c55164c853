package pdf;

/**
 * Reads InkML trace elements.
 */
public final class TraceParser {
    /**
     * Reads the current trace element: points are separated by commas, their values by white
     * space, so "10 0, 9 14" gives the points (10, 0) and (9, 14).
     */
    public static Trace parse(ElementSource source) {
        Trace trace = new Trace();
        for (String point : ((xml.ElementReader) source.reader).readText().split(",")) {
            String text = point.trim();
            if (text.isEmpty()) {
                continue;
            }
            String[] values = text.split("\\s+");
            float[] channels = new float[values.length];
            for (int i = 0; i < values.length; i++) {
                channels[i] = Float.parseFloat(values[i]);
            }
            trace.points.add(channels);
        }
        return trace;
    }
}
