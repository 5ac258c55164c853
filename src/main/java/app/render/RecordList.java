package app.render;

import java.util.ArrayList;

/**
 * The child records of a container record, in order.
 */
public final class RecordList extends ArrayList<EscherRecord> {
}
