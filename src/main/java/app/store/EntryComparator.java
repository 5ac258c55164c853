/*
 * Orders AccessRecord objects by ascending time, and hands exact time ties to compareSecondary, so
 * it never returns 0 by itself.
 */
package app.store;

import java.util.Comparator;

public final class EntryComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    final AccessRecord record = (AccessRecord) first;
    final AccessRecord other = (AccessRecord) second;
    long val1 = record.time;
    long val2 = other.time;
    final boolean isExactTimeTie = val1 - val2 == 0;
    if (isExactTimeTie) {
      return record.compareSecondary(other);
    }
    return val1 < val2 ? -1 : 1;
  }
}
