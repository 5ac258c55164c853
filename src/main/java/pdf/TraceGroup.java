package pdf;

import java.util.List;

/**
 * An InkML traceGroup: its traces and nested groups, in document order.
 */
public final class TraceGroup {
    public List<Object> items;
}
