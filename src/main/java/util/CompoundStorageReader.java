/*
 * Parses a compound file held fully in memory. The constructor checks the signature and reads the
 * header's sector sizes. It then builds the allocation table from the header and its extension
 * chain, and reads the mini allocation table, the directory and the mini stream, all through
 * readChain. addSiblings links the flat 128-byte directory entries into a tree, so every children
 * list is complete before getRoot or read runs. read takes small streams from the mini stream and
 * larger ones from regular sectors. Every multi-byte value is little-endian.
 */
package util;

import java.util.ArrayList;

/**
 * Reads a compound file (the OLE structured storage format): its sector allocation table, the
 * directory of storages and streams, and the small streams kept in the mini stream.
 */
public final class CompoundStorageReader extends StorageReader {
    /**
     * The signature every compound file starts with.
     */
    public static final byte[] DEFAULTS = { (byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1,
            0x1A, (byte) 0xE1 };
    /**
     * readChain also stops on any other negative sector number.
     */
    private static final int END_OF_CHAIN = -2;
    private final byte[] data;
    private final int sectorSize;
    private final int miniSectorSize;
    private final int miniCutoff;
    private final int[] fat;
    private final int[] miniFat;
    private final StorageEntry root;
    private final byte[] miniStream;

    public CompoundStorageReader(ByteArraySource source) {
        this.data = source.data;
        for (int i = 0; i < DEFAULTS.length; i++) {
            // The length test runs on every pass, so a buffer shorter than 512 bytes is rejected
            // even when its first bytes match.
            if (this.data.length < 512 || this.data[i] != DEFAULTS[i]) {
                throw new IllegalStateException("Not a compound file.");
            }
        }
        // Sector sizes are stored as powers of two: a short of 9 gives 512-byte sectors and 12
        // gives 4096.
        this.sectorSize = 1 << readShort(30);
        this.miniSectorSize = 1 << readShort(32);
        this.miniCutoff = readInt(56);
        this.fat = readFat();
        // fat must already be set, because readChain follows it here and below. A negative start
        // sector yields an empty chain, so a file without a mini table gets an empty miniFat.
        this.miniFat = toInts(readChain(readInt(60), -1));
        ArrayList<StorageEntry> entries = new ArrayList<>();
        ArrayList<int[]> links = new ArrayList<>();
        byte[] directory = readChain(readInt(48), -1);
        for (int p = 0; p + 128 <= directory.length; p += 128) {
            // The stored byte length includes a two-byte terminator, so 12 keeps 10 bytes, which
            // is five UTF-16 characters. The length is capped at 64, and anything under 2 gives an
            // empty name.
            int nameLength = Math.max(0, Math.min(64, readShort(directory, p + 64)) - 2);
            String name = new String(directory, p, nameLength, java.nio.charset.StandardCharsets.UTF_16LE);
            // Masked so the size reads as unsigned 32 bits: 0xFFFFFFFF becomes 4294967295, not -1.
            long size = readInt(directory, p + 120) & 0xFFFFFFFFL;
            entries.add(new StorageEntry(name, directory[p + 66], readInt(directory, p + 116), size));
            // The left sibling, right sibling and child ids, kept only to build the tree below.
            links.add(new int[] { readInt(directory, p + 68), readInt(directory, p + 72), readInt(directory, p + 76) });
        }
        this.root = entries.get(0);
        // Each entry's child id names one node of a sibling tree, and walking that whole tree
        // gives the entry all of its children.
        for (int i = 0; i < entries.size(); i++) {
            addSiblings(entries, links, entries.get(i), links.get(i)[2], 0);
        }
        // Read last because it needs the root entry; mini sector n starts at n times
        // miniSectorSize in these bytes.
        this.miniStream = readChain(this.root.start, this.root.size);
    }

    /**
     * Adds the entry at index and its left and right siblings (a red-black tree) as children of
     * parent.
     */
    private static void addSiblings(ArrayList<StorageEntry> entries, ArrayList<int[]> links, StorageEntry parent,
            int index, int depth) {
        // Negative ids mark a missing link, and the depth cap stops a cyclic link from recursing
        // without end.
        if (index < 0 || index >= entries.size() || depth > entries.size()) {
            return;
        }
        // Children end up in pre-order (node, then its left subtree, then its right), not sorted
        // by name.
        parent.children.add(entries.get(index));
        addSiblings(entries, links, parent, links.get(index)[0], depth + 1);
        addSiblings(entries, links, parent, links.get(index)[1], depth + 1);
    }

    @Override
    public final StorageEntry getRoot() {
        return this.root;
    }

    @Override
    public final byte[] read(StorageEntry stream) {
        if (stream.size < this.miniCutoff) {
            byte[] out = new byte[(int) stream.size];
            int written = 0;
            // Stops at a negative mini sector or once size bytes are copied. Example: size 100
            // with 64-byte mini sectors copies 64 bytes, then 36.
            for (int s = stream.start; s >= 0 && written < out.length; s = this.miniFat[s]) {
                int n = Math.min(this.miniSectorSize, out.length - written);
                System.arraycopy(this.miniStream, s * this.miniSectorSize, out, written, n);
                written += n;
            }
            return out;
        }
        return readChain(stream.start, stream.size);
    }

    private int[] readFat() {
        ArrayList<Integer> sectors = new ArrayList<>();
        // The header holds up to 109 allocation-sector numbers from offset 76; negative ones are
        // empty slots.
        for (int i = 0; i < 109; i++) {
            int s = readInt(76 + i * 4);
            if (s >= 0) {
                sectors.add(s);
            }
        }
        // An extension sector holds sectorSize/4 - 1 numbers and then a link to the next one: 127
        // numbers plus the link for 512-byte sectors.
        int perSector = this.sectorSize / 4 - 1;
        for (int d = readInt(68), n = 0; d >= 0 && n < readInt(72); n++) {
            // Sector d starts one sector in, past the header block, so with 512-byte sectors
            // sector 0 begins at byte 512.
            int offset = (d + 1) * this.sectorSize;
            for (int i = 0; i < perSector; i++) {
                int s = readInt(offset + i * 4);
                if (s >= 0) {
                    sectors.add(s);
                }
            }
            d = readInt(offset + perSector * 4);
        }
        // Each allocation sector adds sectorSize/4 entries, so three 512-byte sectors give 384
        // entries. Entry i is the sector that follows i in its chain.
        int[] table = new int[sectors.size() * (this.sectorSize / 4)];
        for (int i = 0; i < sectors.size(); i++) {
            for (int j = 0; j < this.sectorSize / 4; j++) {
                table[i * (this.sectorSize / 4) + j] = readInt((sectors.get(i) + 1) * this.sectorSize + j * 4);
            }
        }
        return table;
    }

    /**
     * The bytes of the sector chain from start, size bytes of them (-1 for the whole chain).
     */
    private byte[] readChain(int start, long size) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // n caps the walk at the table length, so a cycle in a chain cannot loop forever.
        for (int s = start, n = 0; s >= 0 && s != END_OF_CHAIN && n <= this.fat.length; s = this.fat[s], n++) {
            int offset = (s + 1) * this.sectorSize;
            out.write(this.data, offset, Math.max(0, Math.min(this.sectorSize, this.data.length - offset)));
        }
        byte[] bytes = out.toByteArray();
        // The chain is read whole and then trimmed to size; a chain shorter than size comes back
        // untrimmed.
        return size < 0 || size >= bytes.length ? bytes : java.util.Arrays.copyOf(bytes, (int) size);
    }

    private static int[] toInts(byte[] bytes) {
        // Trailing bytes that do not fill four are dropped.
        int[] ints = new int[bytes.length / 4];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = readInt(bytes, i * 4);
        }
        return ints;
    }

    private int readShort(int offset) {
        return readShort(this.data, offset);
    }

    private int readInt(int offset) {
        return readInt(this.data, offset);
    }

    private static int readShort(byte[] b, int p) {
        return b[p] & 0xFF | (b[p + 1] & 0xFF) << 8;
    }

    private static int readInt(byte[] b, int p) {
        // Shifting the high short by 16 fills the sign bit, so bytes FE FF FF FF read as -2, the
        // same value as END_OF_CHAIN.
        return readShort(b, p) | readShort(b, p + 2) << 16;
    }
}
