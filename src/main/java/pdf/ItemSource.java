package pdf;

import java.util.Iterator;

/**
 * Something whose items can be walked more than once.
 */
public interface ItemSource {
    /**
     * Each call starts a new walk.
     */
    Iterator newIterator();
}
