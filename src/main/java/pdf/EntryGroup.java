/*
 * A raw, mutable list; callers add and read entries directly.
 */
package pdf;

import java.util.ArrayList;

/**
 * The entries filed under one key of an ElementCache.
 */
public final class EntryGroup {
    public final ArrayList items = new ArrayList();
}
