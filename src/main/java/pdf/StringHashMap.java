/*
 * A string-keyed hash table with chaining held in index arrays: buckets holds each chain's first
 * slot, next links the slots of a chain, hashes caches each slot's non-negative hash, and keys
 * holds the key strings. Values live in an int[] when filled through put or insertInt and read
 * with getInt, or in an ArrayList of strings when filled through putString or insertString and
 * read with getString, so one instance has to stay with one of the two families. Lookups go
 * through findIndex, which returns a slot index or -1. Inserts reuse a free slot first, otherwise
 * take the next unused slot, growing and rehashing all arrays when they are full.
 */
package pdf;

import java.util.ArrayList;

public final class StringHashMap
{
  /**
   * Selects the branch taken in findIndex; the two-argument constructor stores 0 for any mode
   * other than 1.
   */
  public int mode;

  // an int[] when filled through insertInt, an ArrayList of strings when filled through insertString
  public Object values;

  /**
   * Incremented on every insert or overwrite.
   */
  public int modCount;
  /**
   * Per slot, the index of the next slot in the same chain; a negative value ends the chain.
   */
  public int[] next;
  public int[] hashes;
  public ArrayList keys;
  /**
   * Per bucket, the first slot of its chain, or -1 when empty; its length is the modulus in hash %
   * buckets.length.
   */
  public int[] buckets;
  /**
   * When positive, inserts take slot freeHead and advance freeHead along next instead of using a
   * new slot.
   */
  public int freeCount;
  public int freeHead;
  /**
   * Count of slots handed out from the end; storage is full when it equals hashes.length.
   */
  public int usedSlots;
  public boolean ignoreCase;


  /**
   * Starts in mode 1 without storage, so the first insert allocates it; mapCase true gives
   * case-sensitive matching.
   */
  public StringHashMap(
    boolean mapCase)
  {
    this(0, 1);
    this.ignoreCase = !mapCase;
  }


  /**
   * In mode 1 a positive capacity allocates int-valued storage at once; any other mode is stored
   * as 0, ignores capacity and turns on case-insensitive matching.
   */
  public StringHashMap(
    int capacity,
    int mode)
  {
    this.mode = mode;
    if (mode == 1)
    {
      ArrayUtil.checkNonNegative(capacity, "capacity");
      if (capacity > 0)
        allocate(capacity);
    }
    else
    {
      this.mode = 0;
      ArrayUtil.checkNonNegative(0, "capacity");
      this.ignoreCase = true;
    }
  }


  /**
   * Leaves storage unallocated and ignoreCase false; marker is not read.
   */
  public StringHashMap(
    byte marker,
    int mode)
  {
    this.mode = mode;
    ArrayUtil.checkNonNegative(0, "capacity");
  }


  /**
   * Throws IllegalStateException when the key is already present.
   */
  public void put(
    int value,
    String key)
  {
    insertInt(value, key, true);
  }


  /**
   * Every bucket starts at -1 so lookups see empty chains; each keys entry is pre-filled with null
   * so later set calls by slot index stay in range.
   */
  public void allocate(
    int capacity)
  {
    capacity = BitUtil.nextPowerOfTwo(capacity);
    this.buckets = new int[capacity];
    for (int n = 0; n < capacity; n++)
      this.buckets[n] = -1;

    this.hashes = new int[capacity];
    this.next = new int[capacity];
    this.keys = new ArrayList(capacity);
    for (int n = 0; n < capacity; n++)
      ListUtil.add(keys, null);

    this.values = new int[capacity];
    this.freeHead = -1;
  }


  /**
   * The mask clears the sign bit so hash % length is never negative: a hash of -5 becomes
   * 2147483643, which lands in bucket 3 of an 8-bucket table.
   */
  public int hashOf(
    String s)
  {
    return (ignoreCase ?
      Strings.hashIgnoreCase(s) : s.hashCode()) & 0x7FFFFFFF;
  }


  /**
   * Tests for the sentinel getInt returns for a missing key, so a stored Integer.MIN_VALUE looks
   * the same as an absent key.
   */
  public static boolean isAbsent(
    int v)
  {
    return (v == Integer.MIN_VALUE);
  }


  public boolean containsKey(
    String s)
  {
    return (0 <= (findIndex(s)));
  }


  /**
   * Casts values to int[], so it fails on a map filled through the string inserts.
   */
  public int getInt(
    String key)
  {
    int i = findIndex(key);
    if (0 <= i)
      return ((int[]) values)[i];
    return Integer.MIN_VALUE;
  }


  public String getString(
    String key)
  {
    int i = findIndex(key);
    if (0 <= i)
      return (String) ((ArrayList) values).get(i);
    return null;
  }


  /**
   * Overwrites any value already stored for the key.
   */
  public void putString(
    String key,
    String val)
  {
    insertString(key,
      val, false);
  }


  /**
   * Returns -1 when storage was never allocated; a null key throws in either mode.
   */
  public final int findIndex(
    String key)
  {
    switch (mode)
    {
      case 0:
        if (key == null)
          throw new NullPointerException("key");

        if (buckets != null)
        {
          int hash =
            ignoreCase ?
              Strings.hashIgnoreCase(key) :
              key.hashCode();

          hash &= 0x7FFFFFFF;
          // The cached hash is compared first so the string comparison only runs on slots whose
          // full hash matches.
          for (int i = buckets[hash % buckets.length]; 0 <= i; i = next[i])
          {
            if (this.hashes[i] == hash)
            {
              String Item = (String) keys.get(i);
              if (ignoreCase ?
                Strings.equalsAt(Item, key, false) :
                Strings.equalsWithMode(5, Item, key)
                )
              {
                return i;
              }
            }
          }
        }
        return -1;
      default:
        if (key == null)
          throw new NullPointerException("key");

        if (buckets != null)
        {
          int hash = hashOf(key);
          for (int i = buckets[hash % buckets.length]; 0 <= i; i = next[i])
          {
            if (this.hashes[i] == hash)
            {
              String Item = (String) keys.get(i);
              if (ignoreCase ?
                Strings.equalsAt(Item, key, false) :
                Strings.equalsWithMode(5, Item, key)
                )
              {
                return i;
              }
            }
          }
        }
        return -1;
    }
  }


  public void insertString(
    String key,
    String value, boolean add)
  {
    int hash;
    String Item;
    if (key == null)
      throw new NullPointerException("key");

    // First string insert creates storage with an ArrayList of values, pre-filled with nulls so
    // set by slot index works.
    if (buckets == null)
    {
      int capacity = BitUtil.nextPowerOfTwo(0);
      this.buckets = new int[capacity];
      for (int n = 0; n < capacity; n++)
        this.buckets[n] = -1;

      this.hashes = new int[capacity];
      this.next = new int[capacity];

      this.keys = new ArrayList(capacity);
      for (int n = 0; n < capacity; n++)
        ListUtil.add(keys, null);

      this.values = new ArrayList(capacity);
      for (int n = 0; n < capacity; n++)
        ListUtil.add((ArrayList) values, null);

      this.freeHead = -1;
    }

    hash = (ignoreCase ?
      Strings.hashIgnoreCase(key) : key.hashCode());
    hash &= 0x7FFFFFFF;
    for (int n = buckets[hash % buckets.length]; 0 <= n; n = next[n])
    {
      if (this.hashes[n] == hash)
      {
        Item = (String) keys.get(n);
        if (ignoreCase ?
          Strings.equalsAt(Item, key, false) :
          Strings.equalsWithMode(5, Item, key)
          )
        {
          // add true rejects a duplicate key; add false replaces the value in place without
          // touching the chain.
          if (add)
          {
            throw new IllegalStateException("A value with the specified key has already been added.");
          }
          ((ArrayList) values).set(n, value);
          modCount++;
          return;
        }
      }
    }

    // A slot comes from the free list when there is one, else from the end of the arrays.
    int position;
    if (0 < this.freeCount)
    {
      position = this.freeHead;
      this.freeHead = this.next[position];
      this.freeCount--;
    }
    else
    {
      if (this.usedSlots == hashes.length)
      {
        // Arrays grow to a power of two from double the used slots; keys and values are padded
        // with nulls up to the new capacity.
        int capacity = BitUtil.nextPowerOfTwo(2 * this.usedSlots);
        int[] buckets = new int[capacity];
        for (int n = 0; n < capacity; n++)
          buckets[n] = -1;

        int[] hashes = new int[capacity];
        ArrayUtil.copy(this.hashes, 0, 0, this.usedSlots, hashes);
        int[] next = new int[capacity];
        for (int n = this.usedSlots; n < capacity; n++)
          ListUtil.add(keys, null);

        for (int n = this.usedSlots; n < capacity; n++)
          ListUtil.add((ArrayList) values, null);

        // Each old slot is pushed onto the head of its new bucket, since the bucket of a hash
        // changes with the modulus; chains come out in reverse slot order.
        for (int i = 0; i < this.usedSlots; i++)
        {
          int b = hashes[i] % capacity;
          next[i] = buckets[b];
          buckets[b] = i;
        }

        this.buckets = buckets;
        this.hashes = hashes;
        this.next = next;
      }

      position = this.usedSlots;
      this.usedSlots++;
    }

    // The new slot becomes the head of its bucket's chain, pointing at the previous head.
    int b = hash % buckets.length;
    hashes[position] = hash;
    next[position] = this.buckets[b];
    keys.set(position, key);
    ((ArrayList) values).set(position, value);
    this.buckets[b] = position;
    modCount++;
  }


  public void insertInt(
    int value,
    String key, boolean add)
  {
    int hash;
    if (key == null)
      throw new NullPointerException("key");

    if (buckets == null)
    {
      allocate(0);
    }

    hash = this.hashOf(key);
    for (int n = buckets[hash % buckets.length]; 0 <= n; n = next[n])
    {
      if (this.hashes[n] == hash)
      {
        String Item = (String) keys.get(n);
        if (ignoreCase ?
          Strings.equalsAt(Item, key, false) :
          Strings.equalsWithMode(5, Item, key))
        {
          if (add)
          {
            throw new IllegalStateException("A value with the specified key has already been added.");
          }
          ((int[]) values)[n] = value;
          modCount++;
          return;
        }
      }
    }

    int position;
    if (0 < this.freeCount)
    {
      position = this.freeHead;
      this.freeHead = this.next[position];
      this.freeCount--;
    }
    else
    {
      if (this.usedSlots == hashes.length)
      {
        int capacity = BitUtil.nextPowerOfTwo(2 * this.usedSlots);
        int[] buckets = new int[capacity];
        for (int n = 0; n < capacity; n++)
          buckets[n] = -1;

        int[] hashes = new int[capacity];
        ArrayUtil.copy(this.hashes, 0, 0, this.usedSlots, hashes);
        int[] next = new int[capacity];
        for (int n = this.usedSlots; n < capacity; n++)
          ListUtil.add(keys, null);

        // Int values are copied into the larger array, unlike the string list, which only gets
        // padded.
        int[] values = new int[capacity];
        ArrayUtil.copy((int[]) this.values, 0, 0, this.usedSlots, values);
        this.values = values;
        for (int i = 0; i < this.usedSlots; i++)
        {
          int b = hashes[i] % capacity;
          next[i] = buckets[b];
          buckets[b] = i;
        }

        this.buckets = buckets;
        this.hashes = hashes;
        this.next = next;
      }

      position = this.usedSlots;
      this.usedSlots++;
    }

    int b = hash % buckets.length;
    hashes[position] = hash;
    next[position] = this.buckets[b];
    keys.set(position, key);
    ((int[]) values)[position] = value;
    this.buckets[b] = position;
    modCount++;
  }
}
