/*
 * Writes a version-3 compound file from the tree of storages and streams held in root, which must
 * be filled through a() before c is called. c flattens the tree into directory entries and packs
 * small streams into 64-byte mini sectors. It then lays out 512-byte sectors in a fixed order:
 * large streams, the mini stream, the mini FAT, the directory and finally the FAT. It links the
 * FAT chains for that layout, writes the header, the sector data and the FAT, and hands all the
 * bytes to the target in one call.
 */
package h;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import pdf.El;
import pdf.Kl;
import pdf.P3_2;

/**
 * A compound file (OLE structured storage, version 3, 512-byte sectors) built from a root
 * storage and saved with c. Streams under 4096 bytes go to the mini stream.
 */
public final class s6 {
    /**
     * Special FAT values: an unused sector, the end of a chain, and a sector that holds the FAT
     * itself.
     */
    private static final int FREE = -1;
    private static final int END = -2;
    private static final int FAT_SECTOR = -3;

    private final Kl classId;
    private final P3_2 root = new P3_2();

    public s6(Kl classId) {
        this.classId = classId;
    }

    /** The root storage. */
    public final P3_2 a() {
        return root;
    }

    /**
     * One directory entry: type 5 is the root, 1 a storage and 2 a stream. left, right and child
     * are entry indices forming each storage's sibling tree, with -1 for none, and start and size
     * locate the data in sectors or mini sectors.
     */
    private static final class Entry {
        String name;
        int type;
        byte[] data;
        ArrayList<Integer> children = new ArrayList<>();
        int left = -1;
        int right = -1;
        int child = -1;
        int start;
        long size;
    }

    public final void c(El target) {
        ArrayList<Entry> entries = new ArrayList<>();
        // Entry 0 is always the root and the others follow in depth-first order, so an entry's
        // index is also its slot in the directory.
        flatten(entries, "Root Entry", 5, root, null);

        ByteBuffer mini = ByteBuffer.allocate(1 << 16).order(ByteOrder.LITTLE_ENDIAN);
        ArrayList<Integer> miniFat = new ArrayList<>();
        ArrayList<byte[]> bigStreams = new ArrayList<>();
        ArrayList<Entry> bigEntries = new ArrayList<>();
        for (Entry e : entries) {
            if (e.type != 2) {
                continue;
            }
            // Size is set even for empty streams; these keep start END from flatten and take no
            // sectors.
            e.size = e.data.length;
            if (e.data.length == 0) {
                continue;
            }
            // Streams under the 4096-byte cutoff written in the header use 64-byte mini sectors;
            // e.g. 100 bytes gives count 2, and with 3 mini sectors already used it gets start 3
            // and the mini FAT entries 4, then END.
            if (e.data.length < 4096) {
                int count = (e.data.length + 63) / 64;
                e.start = miniFat.size();
                for (int i = 0; i < count; i++) {
                    miniFat.add(i == count - 1 ? END : e.start + i + 1);
                }
                mini = ensure(mini, count * 64);
                // Pads to whole mini sectors so the next stream starts on a 64-byte boundary; the
                // padding bytes stay zero.
                mini.put(e.data).position(mini.position() + count * 64 - e.data.length);
            } else {
                bigEntries.add(e);
                bigStreams.add(e.data);
            }
        }
        // Copies out only the bytes written, which is position bytes.
        byte[] miniStream = new byte[mini.position()];
        mini.flip();
        mini.get(miniStream);

        // Each chain is {first sector, sector count} in file order; sector numbers do not count
        // the header sector.
        ArrayList<int[]> chains = new ArrayList<>();
        int next = 0;
        for (int i = 0; i < bigStreams.size(); i++) {
            int count = sectors(bigStreams.get(i).length);
            // Large streams are placed back to back from sector 0 in entry order, which is the
            // order they are written below.
            bigEntries.get(i).start = next;
            chains.add(new int[] {next, count});
            next += count;
        }
        // With no small streams the root's start is END and this chain has zero sectors, so it
        // adds no FAT links.
        int miniStreamStart = miniStream.length == 0 ? END : next;
        int miniStreamSectors = sectors(miniStream.length);
        chains.add(new int[] {next, miniStreamSectors});
        next += miniStreamSectors;
        int miniFatStart = miniFat.isEmpty() ? END : next;
        int miniFatSectors = sectors(miniFat.size() * 4);
        chains.add(new int[] {next, miniFatSectors});
        next += miniFatSectors;
        int dirStart = next;
        // Directory entries are 128 bytes, four per sector.
        int dirSectors = sectors(entries.size() * 128);
        chains.add(new int[] {next, dirSectors});
        next += dirSectors;
        // Each FAT sector maps 128 sectors, the FAT's own sectors included; e.g. next 200 needs 2
        // FAT sectors, since 1 * 128 < 201 but 2 * 128 >= 202.
        int fatSectors = 1;
        while (fatSectors * 128 < next + fatSectors) {
            fatSectors++;
        }
        // The header holds only 109 FAT sector numbers and no further lists of them are written,
        // so this is a hard limit.
        if (fatSectors > 109) {
            throw new IllegalStateException("Compound file too large.");
        }

        int total = next + fatSectors;
        int[] fat = new int[fatSectors * 128];
        java.util.Arrays.fill(fat, FREE);
        // Links each chain so every sector points to the next and the last to END; a 3-sector
        // chain at 5 gives 6, 7, END.
        for (int[] chain : chains) {
            for (int i = 0; i < chain[1]; i++) {
                fat[chain[0] + i] = i == chain[1] - 1 ? END : chain[0] + i + 1;
            }
        }
        // The FAT sectors come after all other sectors and are marked as FAT sectors.
        for (int i = next; i < total; i++) {
            fat[i] = FAT_SECTOR;
        }

        Entry rootEntry = entries.get(0);
        // The root entry locates the mini stream among the big sectors.
        rootEntry.start = miniStreamStart;
        rootEntry.size = miniStream.length;

        // One extra sector holds the header; every sector is filled, so the final position equals
        // this capacity.
        ByteBuffer out = ByteBuffer.allocate(512 * (total + 1)).order(ByteOrder.LITTLE_ENDIAN);
        // Header fields in standard order: the file signature, a zero class id, minor and major
        // version, the byte order mark, sector shift 9 (512 bytes) and mini sector shift 6 (64
        // bytes), reserved bytes, a directory sector count of 0 as version 3 needs, the FAT sector
        // count, the first directory sector, a zero transaction field, the mini stream cutoff,
        // mini FAT start and count, and no extra FAT-list sectors.
        out.putLong(0xE11AB1A1E011CFD0L).put(new byte[16]).putShort((short) 0x3E).putShort((short) 3)
                .putShort((short) 0xFFFE).putShort((short) 9).putShort((short) 6).put(new byte[6])
                .putInt(0).putInt(fatSectors).putInt(dirStart).putInt(0).putInt(4096)
                .putInt(miniFatStart).putInt(miniFatSectors).putInt(END).putInt(0);
        // The 109 header slots list the FAT sectors, which start at next; the slots left over are
        // FREE.
        for (int i = 0; i < 109; i++) {
            out.putInt(i < fatSectors ? next + i : FREE);
        }
        for (byte[] data : bigStreams) {
            putPadded(out, data);
        }
        // The order of these writes must match the chain order set up above.
        putPadded(out, miniStream);
        ByteBuffer miniFatBytes = ByteBuffer.allocate(miniFatSectors * 512).order(ByteOrder.LITTLE_ENDIAN);
        // Unused mini FAT slots in the last sector are FREE.
        for (int i = 0; i < miniFatSectors * 128; i++) {
            miniFatBytes.putInt(i < miniFat.size() ? miniFat.get(i) : FREE);
        }
        out.put(miniFatBytes.array());
        int dirStartPos = out.position();
        for (int i = 0; i < entries.size(); i++) {
            // Only the root entry carries the class id.
            putEntry(out, entries.get(i), i == 0 ? classId.toByteArray() : new byte[16]);
        }
        // Unused slots in the last directory sector get empty entries: type 0, no name and -1
        // links.
        for (int i = entries.size(); i < dirSectors * 4; i++) {
            Entry empty = new Entry();
            empty.name = "";
            empty.start = 0;
            putEntry(out, empty, new byte[16]);
        }
        // The entries already fill whole sectors, so this keeps the FAT on a sector boundary.
        out.position(dirStartPos + dirSectors * 512);
        for (int value : fat) {
            out.putInt(value);
        }
        target.h(out.array(), 0, out.position());
    }

    /**
     * Adds the entry, then recurses into child storages and streams, so each subtree follows its
     * parent, and returns the entry's index. Siblings are ordered by name length, then by
     * upper-cased name, and are linked into a tree under child.
     */
    private static int flatten(ArrayList<Entry> entries, String name, int type, P3_2 storage, byte[] data) {
        Entry entry = new Entry();
        entry.name = name;
        entry.type = type;
        entry.data = data;
        // Streams start as END so an empty one keeps it; storages have no data and use 0.
        entry.start = type == 2 ? END : 0;
        int index = entries.size();
        entries.add(entry);
        if (storage != null) {
            for (Map.Entry<String, P3_2> child : storage.storages.entrySet()) {
                entry.children.add(flatten(entries, child.getKey(), 1, child.getValue(), null));
            }
            for (Map.Entry<String, byte[]> child : storage.streams.entrySet()) {
                entry.children.add(flatten(entries, child.getKey(), 2, null, child.getValue()));
            }
            entry.children.sort((a, b) -> {
                String x = entries.get(a).name;
                String y = entries.get(b).name;
                return x.length() != y.length() ? x.length() - y.length()
                        : x.toUpperCase().compareTo(y.toUpperCase());
            });
            entry.child = tree(entries, entry.children, 0, entry.children.size());
        }
        return index;
    }

    /** Links the sorted siblings from..to as a binary search tree; returns its root. */
    private static int tree(ArrayList<Entry> entries, ArrayList<Integer> sorted, int from, int to) {
        if (from >= to) {
            return -1;
        }
        // The middle of the range becomes the root, giving a balanced tree; with 5 siblings index
        // 2 is the root, 0..1 go left and 3..4 go right.
        int mid = (from + to) >>> 1;
        Entry node = entries.get(sorted.get(mid));
        node.left = tree(entries, sorted, from, mid);
        node.right = tree(entries, sorted, mid + 1, to);
        return sorted.get(mid);
    }

    private static void putEntry(ByteBuffer out, Entry e, byte[] classId) {
        // Names are UTF-16LE and at most 62 bytes (31 chars) in the 64-byte field; the stored
        // length adds 2 for the zero terminator, and an empty name stores 0.
        byte[] name = e.name.getBytes(StandardCharsets.UTF_16LE);
        byte[] field = new byte[64];
        System.arraycopy(name, 0, field, 0, Math.min(name.length, 62));
        out.put(field).putShort((short) (e.name.isEmpty() ? 0 : Math.min(name.length, 62) + 2));
        // Colour byte 1 (black) is used on every entry; the zeros after the class id are the state
        // bits and the two timestamps.
        out.put((byte) e.type).put((byte) 1).putInt(e.left).putInt(e.right).putInt(e.child);
        out.put(classId).putInt(0).putLong(0).putLong(0).putInt(e.start).putLong(e.size);
    }

    private static void putPadded(ByteBuffer out, byte[] data) {
        out.put(data);
        // Skips to the next 512-byte boundary; the skipped bytes stay zero from allocation.
        out.position(out.position() + sectors(data.length) * 512 - data.length);
    }

    /**
     * Rounds up: 0 bytes gives 0 sectors and 513 gives 2.
     */
    private static int sectors(int bytes) {
        return (bytes + 511) / 512;
    }

    /**
     * Returns the same buffer if it has room, else a new buffer of twice the needed size holding
     * the written bytes and positioned after them; callers must keep the returned buffer.
     */
    private static ByteBuffer ensure(ByteBuffer buffer, int more) {
        if (buffer.remaining() >= more) {
            return buffer;
        }
        ByteBuffer bigger = ByteBuffer.allocate((buffer.capacity() + more) * 2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.flip();
        return bigger.put(buffer);
    }
}
