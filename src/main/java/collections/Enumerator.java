package collections;

import pdf.IntKeyHashMap;

/**
 * Position in a walk over an IntKeyHashMap. version is the map's modCount when the walk began, so
 * a changed map can be told; index -1 is before the first slot.
 */
public final class Enumerator {
    public IntKeyHashMap map;
    public int version;
    public int index;
}
