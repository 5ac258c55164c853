/*
 * Maps int keys to object values with chained hashing over parallel arrays. buckets holds the
 * first entry index of each chain, next links entries, and hashes, keys and values hold entry data
 * by slot. Slots freed by remove form a list threaded through next from freeHead and are reused
 * before new slots are taken at count, so count is a high-water mark and size is count minus
 * freeCount. Storage is created on first insert unless a positive capacity is given. modCount
 * changes on each mutation, and iterator stores it as the enumerator's version.
 */
package pdf;

import collections.Enumerator;

import java.util.ArrayList;

public final class IntKeyHashMap {
    public int[] buckets;
    public int[] hashes;
    public int[] next;
    public int[] keys;
    public ArrayList values;
    public int count;
    public int modCount;
    public int freeHead;
    public int freeCount;
    public KeySetView keySetView;

    public IntKeyHashMap() {
        this(0);
    }

    public final void addNew(int key, String value) {
        this.insert(true, value, key);
    }

    public final void clear() {
        // This check also covers a map that was never initialized, whose arrays are still null.
        // Capacity is kept, and only the slots below count are reset.
        if (this.count == 0) {
            return;
        }
        int[] buckets = this.buckets;
        int len = buckets.length;

        for (int idx = 0; idx < len; idx++) {
            buckets[idx] = -1;
        }

        int[] hashes = this.hashes;
        ArrayUtil.clear(0, this.count, hashes);
        int[] next = this.next;
        ArrayUtil.clear(0, this.count, next);
        int[] keys = this.keys;
        ArrayUtil.clear(0, this.count, keys);

        for (int idx = 0; idx < this.count; idx++) {
            this.values.set(idx, null);
        }

        this.freeHead = -1;
        this.count = 0;
        this.freeCount = 0;
        this.modCount++;
    }

    /**
     * Returns null both for a missing key and for a key stored with null; containsKey tells them
     * apart.
     */
    public final Object get(int key) {
        int slot = this.indexOf(key);
        if (slot >= 0) {
            return this.values.get(slot);
        }
        return null;
    }

    public final int size() {
        return this.count - this.freeCount;
    }

    public final void initCapacity(int capacity) {
        // Table size comes from BitUtil.getPrime, and every bucket starts at -1, meaning an empty
        // chain.
        int tableSize = BitUtil.getPrime(capacity);
        int[] local = this.buckets = new int[tableSize];

        int idx = 0;
        for (int slot = 0; slot < tableSize; slot++) {
            local[slot] = -1;
        }

        this.hashes = new int[tableSize];
        this.next = new int[tableSize];
        this.keys = new int[tableSize];
        // The values list is filled with nulls up to the table size because ArrayList.set only
        // accepts existing indexes.
        this.values = new ArrayList(tableSize);

        for (; idx < tableSize; idx++) {
            ListUtil.add(this.values, null);
        }

        this.freeHead = -1;
    }

    public final void put(int key, Object value) {
        this.insert(false, value, key);
    }

    public final KeySetView keySet() {
        KeySetView view = this.keySetView;
        if (view != null) {
            return view;
        }

        // Created on first call and cached, so later calls return the same view.
        view = new KeySetView(2);
        view.owner = this;
        this.keySetView = view;
        return view;
    }

    public final Iterable values() {
        return () -> new core.IteratorAdapter(iterator());
    }

    public final Enumerator iterator() {
        Enumerator enumerator = new Enumerator();
        enumerator.map = this;
        enumerator.version = this.modCount;
        enumerator.index = -1;
        return enumerator;
    }

    public final int indexOf(int key) {
        int value = -1;
        int[] local = this.buckets;
        if (local != null) {
            // Masking the sign bit keeps the bucket index non-negative: key -5 becomes 2147483643,
            // which lands in bucket 4 of a 7-bucket table.
            int masked = key & Integer.MAX_VALUE;
            int idx = local[masked % local.length];

            while (idx >= 0) {
                if (this.hashes[idx] == masked && this.keys[idx] == key) {
                    value = idx;
                    break;
                }
                idx = this.next[idx];
            }
        }
        return value;
    }

    public final boolean containsKey(int key) {
        return this.indexOf(key) >= 0;
    }

    public final void remove(int key) {
        int[] local = this.buckets;
        if (local != null) {
            int masked = key & Integer.MAX_VALUE;
            int bucket = masked % local.length;
            int prev = -1;

            int idx;
            for (idx = local[bucket]; idx >= 0; prev = idx, idx = this.next[idx]) {
                int[] localHashes = this.hashes;
                if (localHashes[idx] == masked && this.keys[idx] == key) {
                    break;
                }
            }

            if (idx >= 0) {
                int[] localHashes;
                // Unlinks the entry from its chain, either at the bucket head or after its
                // predecessor; a missing key leaves the map and modCount unchanged.
                if (prev < 0) {
                    this.buckets[bucket] = this.next[idx];
                } else {
                    localHashes = this.next;
                    localHashes[prev] = localHashes[idx];
                }

                localHashes = this.hashes;
                // A hash of -1 marks the slot as free; the slot goes to the head of the free list
                // and its key and value are cleared.
                localHashes[idx] = -1;
                this.next[idx] = this.freeHead;
                this.keys[idx] = 0;
                this.values.set(idx, null);
                this.freeHead = idx;
                ++this.freeCount;
                ++this.modCount;
            }
        }
    }

    public final void insert(boolean throwOnDuplicate, Object value, int key) {
        int bucketCount;
        if (this.buckets == null) {
            this.initCapacity(0);
        }

        int hash = key & Integer.MAX_VALUE;
        int[] bucketArray = this.buckets;
        int idx = bucketArray[hash % bucketArray.length];
        while (idx >= 0) {
            if (this.hashes[idx] == hash && this.keys[idx] == key) {
                // An existing key throws for addNew but is overwritten for put.
                if (throwOnDuplicate) {
                    throw new IllegalStateException("A value with the specified key has already been added.");
                }
                this.values.set(idx, value);
                ++this.modCount;
                return;
            }
            idx = this.next[idx];
        }

        // A freed slot is reused first; otherwise the next unused slot at count is taken.
        if (this.freeCount > 0) {
            idx = this.freeHead;
            this.freeHead = this.next[idx];
            this.freeCount--;
        } else {
            idx = this.count;
            // Growth only happens when there are no free slots, so slots 0 to count-1 are all live
            // and can be rehashed straight into a new table sized by BitUtil.getPrime of twice the
            // count.
            if (idx == this.hashes.length) {
                bucketCount = BitUtil.getPrime(idx * 2);
                int[] newBuckets = new int[bucketCount];

                int fill = 0;
                while (fill < bucketCount) {
                    newBuckets[fill] = -1;
                    ++fill;
                }

                int[] newHashes = new int[bucketCount];
                ArrayUtil.copy(this.hashes, 0, 0, this.count, newHashes);
                int[] newNext = new int[bucketCount];

                int oldCount = this.count;
                int[] oldKeys = this.keys;
                int[] newKeys = new int[bucketCount];
                ArrayUtil.copy(oldKeys, 0, 0, oldCount, newKeys);
                this.keys = newKeys;

                for (int slot = this.count; slot < bucketCount; slot++) {
                    ListUtil.add(this.values, null);
                }

                // Rehash the existing entries into the new bucket table.
                for (int slot = 0; slot < this.count; slot++) {
                    int bucket = newHashes[slot] % bucketCount;
                    newNext[slot] = newBuckets[bucket];
                    newBuckets[bucket] = slot;
                }

                this.buckets = newBuckets;
                this.hashes = newHashes;
                this.next = newNext;
            }

            idx = this.count;
            this.count = idx + 1;
        }

        // The new entry is pushed onto the head of its bucket chain.
        bucketCount = hash % this.buckets.length;
        this.hashes[idx] = hash;
        this.next[idx] = this.buckets[bucketCount];
        this.keys[idx] = key;
        this.values.set(idx, value);
        this.buckets[bucketCount] = idx;
        ++this.modCount;
    }

    public IntKeyHashMap(int capacity) {
        // Capacity 0 leaves the arrays null until the first insert.
        ArrayUtil.checkNonNegative(capacity, "capacity");
        if (capacity > 0) {
            this.initCapacity(capacity);
        }
    }

    /**
     * As get.
     */
    public final Object find(int key) {
        return get(key);
    }
}
