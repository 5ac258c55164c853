package files;

import java.util.List;
import java.util.Map;

/**
 * A set of changes: entries to set by name, and names to remove.
 */
public final class FileSet {
    public Map primary;
    public List secondary;
}
