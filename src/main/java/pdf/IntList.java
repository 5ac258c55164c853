/*
 * Growable list of primitive ints backed by an array whose first size slots hold the items.
 * Additions grow the array through ensureCapacity, removals shift later items left and zero the
 * freed slots, and insertions shift items right to open a gap. equals and hashCode look only at
 * the live slots.
 */
package pdf;

public class IntList {
    /**
     * Shared empty array used by the no-argument constructor and when the capacity is set to zero.
     */
    public static final int[] EMPTY = new int[0];

    /**
     * Count of live items; slots from size upward are unused.
     */
    public int size;

    public int[] elements;

    public static IntList create() {
        return new IntList(16);
    }

    /**
     * ensureCapacity runs first so the write at index size stays in bounds.
     */
    public final void add(int item) {
        this.ensureCapacity(this.size + 1);
        this.elements[this.size++] = item;
    }

    public final void clear() {
        int[] elements = this.elements;
        ArrayUtil.clearRange(0, this.size, elements);
        this.size = 0;
    }

    public final boolean contains(int value) {
        // The size check avoids a scan when the list is empty.
        return this.size != 0 && this.indexOf(value) >= 0;
    }

    public final void ensureCapacity(int minCapacity) {
        if (this.elements.length < minCapacity) {
            // Doubles the array, starting from 4 when empty: length 16 needing 17 grows to 32;
            // length 0 needing 10 tries 4, then takes 10.
            int newCapacity = this.elements.length == 0 ? 4 : this.elements.length << 1;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }

            if (newCapacity != this.elements.length) {
                ArrayUtil.checkNonNegative(newCapacity, "value");
                // The array is never allowed to shrink below the live items.
                if (newCapacity < this.size) {
                    throw new IllegalArgumentException("The specified capacity is less than the current size.\r\nParameter name: value");
                } else if (newCapacity > 0) {
                    int[] intArray = new int[newCapacity];
                    if (this.size > 0) {
                        ArrayUtil.copy(this.elements, 0, 0, this.size, intArray);
                    }

                    this.elements = intArray;
                } else {
                    this.elements = EMPTY;
                }
            }
        }
    }

    public final int get(int i) {
        ArrayUtil.checkIndex(i, this.size - 1);
        return this.elements[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        } else if (obj.getClass() != IntList.class) {
            return false;
        } else {
            IntList other = (IntList) obj;
            if (this == other) {
                return true;
            } else if (this.size != other.size) {
                return false;
            } else {
                for (int i = 0; i < this.size; ++i) {
                    if (this.get(i) != other.get(i)) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    public final void removeAt(int i) {
        ArrayUtil.checkIndex(i, this.size - 1);
        // Shifts the tail left by one and zeroes the vacated last slot: removing index 1 from 5 6
        // 7 leaves 5 7 with slot 2 cleared.
        --this.size;
        if (i < this.size) {
            int[] elements = this.elements;
            ArrayUtil.copy(elements, i + 1, i, this.size - i, elements);
        }

        this.elements[this.size] = 0;
    }

    public final void removeRange(int index, int count) {
        this.checkRange(index, count);
        if (count != 0) {
            // After size shrinks, the items past the removed range move down and the freed slots
            // at the end are cleared.
            this.size -= count;
            if (index < this.size) {
                int[] elements = this.elements;
                ArrayUtil.copy(elements, index + count, index, this.size - index, elements);
            }

            int[] elements = this.elements;
            ArrayUtil.clearRange(this.size, count, elements);
        }
    }

    public final void reverse() {
        int last = this.size;
        int i = 0;
        this.checkRange(0, last);
        int[] elements = this.elements;
        if (elements == null) {
            throw new NullPointerException("array");
        }
        if (last < 0) {
            throw new IllegalArgumentException("length");
        }
        if (elements.length < last) {
            throw new IllegalArgumentException("length");
        }
        last--;
        // Swaps from both ends toward the middle, in place: 1 2 3 4 becomes 4 3 2 1.
        for (; i < last; i++, last--) {
            int tmp = elements[i];
            elements[i] = elements[last];
            elements[last] = tmp;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;

        // Hashes only the live slots, so equal lists hash alike whatever their capacity.
        for (int i = 0; i < this.size; ++i) {
            hashCode = (hashCode * 397) ^ this.elements[i];
        }

        return hashCode;
    }

    public final void set(int i, int value) {
        ArrayUtil.checkIndex(i, this.size - 1);
        this.elements[i] = value;
    }

    public final int[] toArray() {
        int[] dst = new int[this.size];
        ArrayUtil.copy(this.elements, 0, 0, this.size, dst);
        return dst;
    }

    public final void insert(int i, int item) {
        // The index may equal size, which appends.
        ArrayUtil.checkIndex(i, this.size);
        this.ensureCapacity(this.size + 1);
        if (i < this.size) {
            int[] elements = this.elements;
            // Moves the items from i onward up one place to free slot i.
            ArrayUtil.copy(elements, i, i + 1, this.size - i, elements);
        }

        this.elements[i] = item;
        ++this.size;
    }

    public final void checkRange(int index, int count) {
        ArrayUtil.checkNonNegative(index, "index");
        ArrayUtil.checkNonNegative(count, "count");
        if (index + count > this.size) {
            throw new IllegalArgumentException("The given index or/and count specify an invalid offset length.");
        }
    }

    public final int indexOf(int value) {
        this.checkRange(0, this.size);
        return ArrayUtil.indexOf(value, this.size, this.elements);
    }

    public final void insertArray(int index, int count, int[] items) {
        ArrayUtil.checkIndex(index, this.size);
        if (count != 0) {
            // Makes room for count more items, then moves the tail from index up by count before
            // the new items are copied in.
            this.ensureCapacity(this.size + count);
            if (index < this.size) {
                int[] elements = this.elements;
                ArrayUtil.copy(elements, index, index + count, this.size - index, elements);
            }

            int[] elements = this.elements;
            if (elements == items) {
                ArrayUtil.copy(elements, 0, index, index, elements);
                int[] shifted = this.elements;
                ArrayUtil.copy(shifted, index + count, index << 1, this.size - index, shifted);
            } else {
                ArrayUtil.copy(items, 0, index, count, elements);
            }

            this.size += count;
        }
    }

    public final void addAll(IntList list) {
        int size = this.size;
        ArrayUtil.checkNotNull(list, "list");
        // Appends by inserting the other list's live items at the end.
        this.insertArray(size, list.size, list.elements);
    }

    @Override
    public final String toString() {
        // Items are separated by single spaces, e.g. "1 2 3"; an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < this.size; ++i) {
            if (i != 0) {
                builder.append(" ");
            }

            builder.append(this.elements[i]);
        }

        return builder.toString();
    }

    public IntList() {
        this.elements = EMPTY;
    }

    public IntList(int capacity) {
        ArrayUtil.checkNonNegative(capacity, "capacity");
        this.elements = new int[capacity];
    }

    public IntList(int[] elements) {
        ArrayUtil.checkNotNull(elements, "array");
        // Copies the given array, so later changes to it do not reach the list.
        this.elements = new int[this.size = elements.length];
        System.arraycopy(elements, 0, this.elements, 0, elements.length);
    }

    // Leaves the backing array unset.
    public IntList(int first, int second) {
    }
}
