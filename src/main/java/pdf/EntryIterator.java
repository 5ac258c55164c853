/*
 * Each instance creates its own Enumerator over itself when constructed, before any subclass
 * constructor body runs.
 */
package pdf;

import java.util.Iterator;
import util.Enumerator;

/**
 * An iterator that can also be walked through an Enumerator.
 */
public abstract class EntryIterator implements Iterator {
    public final Enumerator enumerator = new Enumerator(this);
}
