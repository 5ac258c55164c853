/*
 * Holds an unmodifiable view of a map from string names to byte arrays, and produces changed
 * copies through merge, which applies a FileSet's removals and then its puts. Equality compares
 * values by content, and hashCode sums each entry's key hash xored with its content hash, caching
 * the result.
 */
package app.store;

import files.FileSet;

import text.Encodings;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/** A map of string keys to byte array values. */
public final class ValueMap {
  public static final ValueMap EMPTY = new ValueMap(Collections.EMPTY_MAP);
  /**
   * 0 means not yet computed, so a map whose hashes sum to 0 is recomputed on every call.
   */
  public int cachedHash;
  public final Map entries;

  public ValueMap(Map map) {
    this.entries = Collections.unmodifiableMap(map);
  }

  /**
   * True when sizes match and every key of first has equal contents in second. A key missing from
   * second reads as null, which matches only a null value.
   */
  public static boolean sameEntries(Map first, Map second) {
    if (first.size() != second.size()) {
      return false;
    } else {
      Iterator<Entry> it = first.entrySet().iterator();
      while (it.hasNext()) {
        Entry entry = it.next();
        byte[] value = (byte[]) entry.getValue();
        byte[] other = (byte[]) second.get(entry.getKey());
        if (!Arrays.equals(value, other)) {
          return false;
        }
      }
      return true;
    }
  }

  /**
   * Removes each name in the change set's secondary list, then puts each entry of its primary map.
   * Long becomes 8 big-endian bytes, String becomes bytes in Encodings.CHARSET, and any other type
   * throws. A name both removed and set ends with the set value.
   */
  public final ValueMap merge(FileSet changes) {
    final Map<String, byte[]> merged = new HashMap<>(entries);
    List list = Collections.unmodifiableList(new ArrayList<>((ArrayList) changes.secondary));
    for (int i = 0; i < list.size(); ++i) {
      merged.remove(list.get(i));
    }
    HashMap edited = new HashMap<>((HashMap) changes.primary);
    Iterator<Entry> it = edited.entrySet().iterator();
    while (it.hasNext()) {
      Entry entry = it.next();
      Object value = entry.getValue();
      if (value instanceof byte[]) {
        byte[] bytes = (byte[]) value;
        // Byte arrays are copied, so later changes to the change set do not reach the merged map.
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        entry.setValue(copy);
      }
    }
    Iterator<Entry> it2 = Collections.unmodifiableMap(edited).entrySet().iterator();
    while (it2.hasNext()) {
      Entry entry = it2.next();
      String name = (String) entry.getKey();
      Object value = entry.getValue();
      byte[] bytes;
      if (value instanceof Long) {
        bytes = ByteBuffer.allocate(8).putLong(((Long) value).longValue()).array();
      } else if (value instanceof String) {
        bytes = ((String) value).getBytes(Encodings.CHARSET);
      } else {
        if (!(value instanceof byte[])) {
          throw new IllegalArgumentException();
        }
        bytes = (byte[]) value;
      }
      merged.put(name, bytes);
    }
    // Unchanged content returns this, which keeps its cached hash.
    if (sameEntries(entries, merged)) {
      return this;
    }
    return new ValueMap(merged);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || ValueMap.class != obj.getClass()) return false;
    final ValueMap other = (ValueMap) obj;
    return (sameEntries(entries, other.entries));
  }

  @Override
  public final int hashCode() {
    if (cachedHash == 0) {
      int hash = 0;
      Iterator<Entry> it = entries.entrySet().iterator();
      while (it.hasNext()) {
        Entry entry = it.next();
        int keyHash = ((String) entry.getKey()).hashCode();
        int valueHash = Arrays.hashCode((byte[]) entry.getValue());
        // Xoring and then summing makes the result independent of iteration order.
        hash += valueHash ^ keyHash;
      }
      cachedHash = hash;
    }
    return cachedHash;
  }
}
