/*
 * Collects named streams and child storages in a map sorted by name, then on save builds them into
 * an h.s6 compound file tree and writes it to a ByteSink. A Storage entry becomes a P3_2 child,
 * filled by recursion, and a ByteSink is read into bytes only at save time.
 */
package app.util;

import h.s6;
import pdf.ByteSink;
import pdf.El;
import pdf.OrderedMap;
import pdf.P3_2;

/**
 * A compound file (OLE structured storage) made from named entries: streams (byte[] or
 * ByteSink) and child storages (Storage). Saving hands the entries to the compound file writer.
 */
public final class CompoundFile {
    private final ClassId classId;
    /**
     * Names are ordered with String.compareTo, so every key has to be a String, and upper case
     * sorts before lower case: "B" comes before "a".
     */
    private final OrderedMap entries = new OrderedMap((a, b) -> ((String) a).compareTo((String) b));

    public CompoundFile(ClassId classId) {
        this.classId = classId;
    }

    /**
     * A compound file holding the entries of the storage, with its class id.
     */
    public CompoundFile(Storage storage) {
        this(storage.classId);
        for (int i = 0; i < storage.size; i++) {
            // The storage's values are put into the map as they are, so the same stream and
            // storage objects are shared by both.
            this.entries.put(storage.keyAt(i), storage.valueAt(i));
        }
    }

    /**
     * The root entries by name; put adds one.
     */
    public OrderedMap getEntries() {
        return this.entries;
    }

    public void save(ByteSink output) {
        s6 file = new s6(this.classId.id);
        for (int i = 0; i < this.entries.size; i++) {
            // Every root entry goes into the root storage given by file.a().
            add(file.a(), (String) this.entries.keyAt(i), this.entries.valueAt(i));
        }
        // The anonymous El passes each chunk that file.c writes straight on to output.
        file.c(new El() {
            @Override
            public void h(byte[] buffer, int offset, int count) {
                output.write(buffer, offset, count);
            }
        });
    }

    private static void add(P3_2 parent, String name, Object value) {
        if (value instanceof Storage) {
            Storage storage = (Storage) value;
            P3_2 child = new P3_2();
            for (int i = 0; i < storage.size; i++) {
                // The child storage is filled with all its entries before it is attached to its
                // parent.
                add(child, storage.keyAt(i), storage.valueAt(i));
            }
            parent.h(name, child);
        } else {
            // A value that is neither a Storage nor a ByteSink is cast to byte[], so any other
            // type throws a ClassCastException.
            parent.streams.put(name, value instanceof ByteSink ? ((ByteSink) value).toByteArray() : (byte[]) value);
        }
    }
}
