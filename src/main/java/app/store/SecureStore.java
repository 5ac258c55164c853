/*
 * Serves several roles over five loosely typed fields whose contents depend on which methods are
 * used: a cache index file (load, saveEntries and exists with a FileSet in backend2), a plain or
 * byte-swapped value writer, collection of path segments, document bookmarks and resources, and an
 * OAEP-style padding wrapped around another BlockCipher held in backend2. The encrypting flag is
 * shared by all of these. It picks the swapped writer over the plain one, encryption over
 * decryption in transform, and segment flushing. For the index it is set by onEntryChanged,
 * cleared by saveEntries and must be false for load. Callers must fill each field with the type
 * the chosen methods cast it to.
 */
package app.store;

import core.FontException;

import app.render.Bookmark;
import app.render.DocumentModel;
import app.render.DocumentNode;
import app.render.DocumentWriter;
import app.render.FieldContext;
import app.render.ListContext;
import app.render.Paragraph;
import app.render.ParserState;
import app.render.RenderTarget;
import app.render.Storage;

import rtf.ByteStore;
import rtf.IoUtil;
import rtf.Preconditions;
import rtf.ResourceStore;

import pdf.BitUtil;
import pdf.BlockCipher;
import pdf.ChannelFile;
import pdf.CipherException;
import pdf.CipherParameters;
import pdf.DataInput;
import pdf.Digest;
import pdf.GeometryPath;
import pdf.HashUtil;
import pdf.ListUtil;
import pdf.MapUtil;
import pdf.ParametersWithRandom;
import pdf.PathSegment;
import pdf.Strings;
import pdf.TableWriter;
import pdf.TypedValue;

import files.FileSet;

import meta.MetadataWriter;

import android.util.SparseArray;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SecureStore implements Storage, BlockCipher {
    public boolean encrypting;
    /**
     * Holds a list, a GeometryPath, a ByteOrder, the label hash bytes, a Cipher or a
     * DocumentWriter, depending on which methods are in use.
     */
    public Object payload;
    /**
     * Holds a map, a ChannelFile, a GeometryPath, a ListContext, a Digest, the bookmark map or a
     * SecretKeySpec, depending on which methods are in use.
     */
    public Object backend;
    /**
     * Holds a map, the index FileSet, a TableWriter, the pending PathSegment, the inner
     * BlockCipher or a ResourceStore, depending on which methods are in use.
     */
    public Object backend2;
    /**
     * Holds a map, the reusable index output stream, a DataInput, the SecureRandom set by init or
     * a ParserState, depending on which methods are in use.
     */
    public Object files;

    /**
     * Fills the fields with empty collections and sets the flag; the map in backend is the one
     * getBookmark and putBookmark use.
     */
    public SecureStore() {
        encrypting = true;
        payload = new ArrayList<>();
        backend = new HashMap<>();
        backend2 = new HashMap<>();
        files = new HashMap<>();
    }

    /**
     * Leaves every field null and the flag false, so the caller must assign the fields before any
     * method casts them.
     */
    public SecureStore(int ignored) {
    }

    /** Writes {@code value} big-endian into the first four bytes of {@code bytes}. */
    public static void writeIntBytes(int value, byte[] bytes) {
        // Example: 258 gives the bytes 0, 0, 1, 2; the array must hold at least four bytes.
        bytes[0] = (byte) (value >>> 24);
        bytes[1] = (byte) (value >>> 16);
        bytes[2] = (byte) (value >>> 8);
        bytes[3] = (byte) value;
    }

    /**
     * Starts from 31 * id + key hash. From version 2 it folds in the whole ValueMap hash; older
     * versions fold in only the 8-byte value under exo_len, read as a long and reduced to an int
     * by xoring its two halves.
     */
    public static int hashEntry(CacheEntry entry, int version) {
        int hash = entry.id * 31 + entry.key.hashCode();
        if (version >= 2) {
            return hash * 31 + entry.values.hashCode();
        } else {
            // Entries read before version 2 carry only this one value (see readEntry), so the hash
            // covers exactly what was read.
            byte[] lengthBytes = (byte[]) entry.values.entries.get("exo_len");
            long l = lengthBytes != null ? ByteBuffer.wrap(lengthBytes).getLong() : -1L;
            // A missing value counts as -1L; -1L ^ (-1L >>> 32) is 0xFFFFFFFF00000000, whose low
            // int is 0, so it adds nothing beyond hash * 31.
            return hash * 31 + (int) (l ^ (l >>> 32));
        }
    }

    /**
     * Reads an entry as id, key, then values. Before version 2 the values are a single long stored
     * under exo_len; from version 2 there is a count followed by name, size and bytes for each
     * value.
     */
    public static CacheEntry readEntry(int version, DataInputStream input) throws IOException {
        int id = input.readInt();
        String key = input.readUTF();
        ValueMap values;
        if (version < 2) {
            long length = input.readLong();
            // Builds a change set holding just the length, then merges it into the empty map so
            // the entry carries it under exo_len.
            FileSet changes = new FileSet((byte) 0, 8);
            changes.putLong(length, "exo_len");
            values = ValueMap.EMPTY.merge(changes);
        } else {
            int count = input.readInt();
            HashMap map = new HashMap<>();
            for (int i = 0; i < count; i++) {
                String name = input.readUTF();
                int size = input.readInt();
                // A negative size becomes an IOException, which load treats as an unreadable
                // index.
                if (size < 0) {
                    throw new IOException("Invalid value size: " + size);
                }
                // The value is read in chunks of at most 10485760 bytes.
                int chunk = Math.min(size, 10485760);
                byte[] value = IoUtil.EMPTY_BYTE_ARRAY;
                int end;
                for (int offset = 0; offset != size; offset = end) {
                    end = offset + chunk;
                    value = Arrays.copyOf(value, end);
                    input.readFully(value, offset, chunk);
                    chunk = Math.min(size - end, 10485760);
                }
                // A repeated name replaces the earlier value.
                map.put(name, value);
            }
            values = new ValueMap(map);
        }
        return new CacheEntry(id, key, values);
    }

    /**
     * Writes all entries to the index stream of the FileSet in backend2 and reuses the
     * ReusableOutputStream kept in files across saves. The layout is version, flags, count, the
     * entries, then the sum of their hashes.
     */
    public void saveEntries(HashMap entries) throws IOException {
        final FileSet indexFiles = (FileSet) backend2;
        DataOutputStream output = null;
        try {
            ByteStore file = indexFiles.openStream();
            ReusableOutputStream buffer = (ReusableOutputStream) files;
            // The first save creates the buffer stream; later saves point the same stream at the
            // newly opened file.
            if (buffer == null) {
                files = new ReusableOutputStream(file);
            } else {
                buffer.reset(file);
            }
            output = new DataOutputStream((ReusableOutputStream) files);
            // Header of format 2 and flags 0. Bit 0 of the flags is what load checks for an
            // encrypted body, so this index is read back in plain form.
            output.writeInt(2);
            output.writeInt(0);
            output.writeInt(entries.size());
            Iterator iterator = entries.values().iterator();
            int hash = 0;
            while (iterator.hasNext()) {
                CacheEntry entry = (CacheEntry) iterator.next();
                output.writeInt(entry.id);
                output.writeUTF(entry.key);
                MetadataWriter.write(entry.values, output);
                // Per-entry hashes are summed with int overflow, and load recomputes the same sum
                // to validate the file.
                hash += hashEntry(entry, 2);
            }
            output.writeInt(hash);
            // The secondary file is deleted only once the new index has closed without error;
            // while it exists, load prefers it over the primary.
            output.close();
            ((File) indexFiles.secondary).delete();
        } catch (Throwable e) {
            // On any failure the stream is closed and the error is rethrown, and the flag stays
            // set because the end is never reached.
            IoUtil.closeQuietly(output);
            throw e;
        }
        int sdkInt = IoUtil.SDK_INT;
        // Clearing the flag lets load's precondition pass; onEntryChanged sets it again.
        encrypting = false;
    }

    public void writeBytes(byte[] bytes, int offset, int length) throws IOException {
        // Any exception from the ChannelFile in backend is rethrown wrapped as an IOException.
        try {
            ((ChannelFile) backend).write(bytes, offset, length);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public void writeInt(int value) {
        // With the flag set, the int goes through HashUtil.swapBytes to the TableWriter in
        // backend2; otherwise it goes unchanged to the DataInput in files.
        if (this.encrypting) {
            ((TableWriter) backend2).out.writeInt(HashUtil.swapBytes(value));
            return;
        }
        ((DataInput) files).writeInt(value);
    }

    public void writeShort(int value) {
        if (encrypting) {
            DataInput out = ((TableWriter) backend2).out;
            // Example: 0x1234 is written as 0x3412. Masking with 0xff00 first drops the sign bits
            // that widening a negative short adds.
            short s = (short) value;
            // Byte-swapped write.
            out.writeShort((short) ((short) ((s & 0xff00) >> 8 | (s & 0xff) << 8) & 0xffff));
            return;
        }
        ((DataInput) files).writeShort((short) value);
    }

    public void markSegmentsDone() {
        // Sets closed on every segment of the GeometryPath in payload; a null payload does
        // nothing.
        GeometryPath path = (GeometryPath) payload;
        if (path != null) {
            for (int i = 0; i < path.segments.size(); ++i) {
                ((PathSegment) path.segments.get(i)).closed = true;
            }
        }
    }

    public void flushPending() {
        // With the flag set, moves the pending PathSegment from backend2 into the GeometryPath in
        // backend and starts a fresh one. An empty pending segment is kept, so empty segments are
        // never added.
        if (encrypting) {
            if (((PathSegment) backend2).points.size() == 0) {
                return;
            }
            ListUtil.add(((GeometryPath) backend).segments, (PathSegment) backend2);
            backend2 = new PathSegment(0);
        }
    }

    public void markAndFlush() {
        if (encrypting) {
            // The emptiness test comes first, so an empty pending segment is never marked closed.
            if (((PathSegment) backend2).points.size() == 0) {
                return;
            }
            ((PathSegment) backend2).closed = true;
            flushPending();
        }
    }

    public boolean acceptsNode(DocumentNode node) {
        // Rejects a node only when its properties are inherited or the ListContext in backend is
        // inactive, and the list kind is neither 5 nor 6. For example, an inherited node with kind
        // 5 is accepted.
        boolean inherited = node.getProperties().isInherited();
        ListContext list = (ListContext) backend;
        if (inherited || !list.isActive()) {
            int kind = list.kind;
            if (kind != 5 && kind != 6) {
                return false;
            }
        }
        return true;
    }

    /** Builds a mask of {@code maskLength} bytes from the digest of the seed and a running counter. */
    public byte[] generateMask(int offset, int length, byte[] seed, int maskLength) {
        // Block i is the digest of seed[offset, offset + length) followed by i as a 4-byte
        // big-endian counter starting at 0. Full blocks are copied first and one last block is cut
        // to fit. Example: digest size 20 and maskLength 45 give blocks 0 and 1 in full plus the
        // first 5 bytes of block 2.
        byte[] mask = new byte[maskLength];
        Digest digest = (Digest) this.backend;
        int digestSize = digest.getDigestSize();
        byte[] hash = new byte[digestSize];
        byte[] counter = new byte[4];
        // Resetting drops any earlier input, so each block covers only the seed and its counter.
        digest.reset();

        int i;
        for (i = 0; i < maskLength / digestSize; ++i) {
            writeIntBytes(i, counter);
            digest.update(seed, offset, length);
            digest.update(counter, 0, counter.length);
            digest.doFinal(0, hash);
            System.arraycopy(hash, 0, mask, i * digestSize, digestSize);
        }

        int filled = digestSize * i;
        // A maskLength that is a multiple of the digest size skips this step; 0 returns an empty
        // array.
        if (filled < maskLength) {
            writeIntBytes(i, counter);
            digest.update(seed, offset, length);
            digest.update(counter, 0, counter.length);
            digest.doFinal(0, hash);
            System.arraycopy(hash, 0, mask, filled, maskLength - filled);
        }

        return mask;
    }

    /**
     * Writes a TypedValue's data according to its type code. Null data and unknown types write
     * nothing.
     */
    public void writeValue(TypedValue value) {
        int count = value.count;
        Object data = value.data;
        if (data != null) {
            int type = value.type;
            boolean encrypting = this.encrypting;
            switch (type) {
                // Types 1, 6 and 7 are raw byte arrays written whole, and count is not used. With
                // the flag set they go to the TableWriter, otherwise to the channel of the
                // DataInput in files.
                case 1:
                case 6:
                case 7: {
                    byte[] bytes = (byte[]) data;
                    if (encrypting) {
                        ((TableWriter) this.backend2).out.write(0, bytes.length, bytes);
                        return;
                    }
                    DataInput output = (DataInput) this.files;
                    output.channel.write(bytes, 0, bytes.length);
                    return;
                }
                // Type 2 writes count strings, each as the low 8 bits of every char followed by a
                // 0 byte. Example: "Ab" becomes 0x41 0x62 0x00, and a char of 0x100 becomes 0x00.
                case 2:
                    for (int i = 0; i < count; ++i) {
                        String text = ((String[]) data)[i];
                        int length = text.length();
                        for (int j = 0; j < length; ++j) {
                            byte b = (byte) (text.charAt(j) & 255);
                            if (encrypting) {
                                ((TableWriter) this.backend2).out.writeByte(b);
                            } else {
                                ((DataInput) this.files).writeByte(b);
                            }
                        }

                        if (encrypting) {
                            ((TableWriter) this.backend2).out.writeByte((byte) 0);
                        } else {
                            ((DataInput) this.files).writeByte((byte) 0);
                        }
                    }
                    break;
                // Type 3 writes every char as two bytes in the ByteOrder held in payload, always
                // to the ChannelFile in backend whatever the flag. Example: 'A' is 0x00 0x41
                // big-endian and 0x41 0x00 otherwise.
                case 3: {
                    char[] chars = (char[]) data;
                    int length = chars.length;
                    if (length < 0 || length > chars.length || length < 0) {
                        throw new IndexOutOfBoundsException("off < 0 || len < 0 || off + len > c.length!");
                    }
                    int size = length * 2;
                    byte[] bytes = new byte[size];
                    if ((ByteOrder) this.payload == ByteOrder.BIG_ENDIAN) {
                        int pos = 0;
                        for (int i = 0; i < length; i++) {
                            char c = chars[i];
                            int next = pos + 1;
                            bytes[pos] = (byte) (c >>> 8);
                            pos += 2;
                            bytes[next] = (byte) c;
                        }
                    } else {
                        int pos = 0;
                        for (int i = 0; i < length; i++) {
                            char c = chars[i];
                            int next = pos + 1;
                            bytes[pos] = (byte) c;
                            pos += 2;
                            bytes[next] = (byte) (c >>> 8);
                        }
                    }
                    ((ChannelFile) this.backend).write(bytes, 0, size);
                    return;
                }
                // Type 4 keeps the low 32 bits of each of count longs and goes through writeInt,
                // so the flag's byte swap applies.
                case 4:
                    for (int i = 0; i < count; ++i) {
                        this.writeInt((int) ((long[]) data)[i]);
                    }
                    break;
                // Type 5 writes count pairs, each as two ints in the order first, second.
                case 5:
                    for (int i = 0; i < count; ++i) {
                        long[] pair = ((long[][]) data)[i];
                        long first = pair[0];
                        long second = pair[1];
                        this.writeInt((int) first);
                        this.writeInt((int) second);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void checkSegment(long point) {
        // If the pending segment has points and its last point differs from the given point in x
        // (the low 32 bits read as float bits) or in y, as judged by BitUtil.nearlyEqual at 1e-10,
        // the pending segment is stored and a new one begins. The point itself is not added here.
        if (((PathSegment) backend2).points.size() != 0) {
            long last = ((PathSegment) backend2).lastPoint(false);
            if (!(BitUtil.nearlyEqual(Float.intBitsToFloat((int) last), Float.intBitsToFloat((int) point), 1e-10f)) || !(BitUtil.nearlyEqual(MapUtil.unpackY(last), MapUtil.unpackY(point), 1e-10f))) {
                ListUtil.add(((GeometryPath) backend).segments, (PathSegment) backend2);
                backend2 = new PathSegment(0);
            }
        }
    }

    @Override
    public ParserState getAlgorithmParams() {
        return (ParserState) files;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters cipherParameters) {
        // The random source is kept in files for transform's seed, and encrypting without one
        // throws. The same parameters then go to the inner cipher in backend2, and the flag
        // records the direction.
        if (cipherParameters instanceof ParametersWithRandom) {
            files = ((ParametersWithRandom) cipherParameters).random;
        } else if (forEncryption) {
            throw new IllegalArgumentException("No random provided where one required.");
        }
        ((BlockCipher) backend2).init(forEncryption, cipherParameters);
        encrypting = forEncryption;
    }

    @Override
    public Bookmark getBookmark(String name) {
        // Drops one leading '#', then looks the name up in the map in backend. Names that fail
        // Strings.hasText, and unknown names, give null.
        if (Strings.startsWith(5, name, "#")) {
            name = name.substring(1);
        }
        if (Strings.hasText(name)) {
            HashMap bookmarks = (HashMap) backend;
            if (bookmarks.containsKey(name)) {
                return (Bookmark) bookmarks.get(name);
            }
        }
        return null;
    }

    @Override
    public RenderTarget getBlock(String name) {
        return null;
    }

    @Override
    public int getOutputSize() {
        // When encrypting, this is the largest message transform accepts: the inner size minus one
        // marker byte and two label-hash lengths. Example: an inner size of 127 and a 20-byte hash
        // give 86. When decrypting, the inner size is returned as is.
        int ret = ((BlockCipher) backend2).getOutputSize();
        if (encrypting) {
            return ret - 1 - ((byte[]) payload).length * 2;
        }
        return ret;
    }

    @Override
    public void writeHtml(RenderTarget target) {
        // Renders the textbox into a new Paragraph bound to target. Each element the ParserState
        // in files reads before the textbox end tag is appended inside one html wrapper.
        final DocumentWriter writer = (DocumentWriter) payload;
        final Paragraph paragraph = new Paragraph(writer.document);
        target.bind(paragraph);
        Paragraph previous = writer.currentParagraph();
        writer.setParagraph(paragraph);
        StringBuilder sb = new StringBuilder("<html>");
        while (true) {
            ParserState parser = (ParserState) files;
            if (parser.isEndTag("textbox") || !parser.nextInside(0, "textbox")) {
                break;
            }
            ListUtil.appendElement(sb, parser.readContent(null, null));
        }
        writer.appendHtml(sb.append("</html>").toString());
        // Restoring the earlier paragraph sends later content back to where it went before.
        writer.setParagraph(previous);
    }

    @Override
    public void beginBlock(RenderTarget target) {
    }

    @Override
    public DocumentModel getDocument() {
        return ((DocumentWriter) payload).document;
    }

    @Override
    public int getBlockLimit() {
        // Mirrors getOutputSize the other way round: the padding overhead is removed only when
        // decrypting.
        int ret = ((BlockCipher) backend2).getBlockLimit();
        if (encrypting) {
            return ret;
        }
        return ret - 1 - ((byte[]) payload).length * 2;
    }

    @Override
    public FieldContext getField(String name) {
        return null;
    }

    @Override
    public boolean getMode() {
        return encrypting;
    }

    @Override
    public String normalizeKey(String key) {
        return key;
    }

    @Override
    public void setMode(boolean b) {
        this.encrypting = b;
    }

    @Override
    public byte[] transform(int length, byte[] input) throws CipherException {
        boolean encrypting = this.encrypting;
        BlockCipher cipher = (BlockCipher) this.backend2;
        byte[] labelHash = (byte[]) this.payload;
        int index = 0;
        if (encrypting) {
            // The limit follows from blockLength = 2 * hash length + getOutputSize() + 1, which
            // equals the inner cipher's size.
            if (length > getOutputSize()) {
                throw new FontException("input data too long", 0);
            }
            int blockSize = getOutputSize() + 1;
            int blockLength = labelHash.length * 2 + blockSize;
            byte[] block = new byte[blockLength];
            // The message sits at the end of the block. An empty message puts the marker in the
            // last byte.
            int start = blockLength - length;
            System.arraycopy(input, 0, block, start, length);
            block[start - 1] = 1;
            System.arraycopy(labelHash, 0, block, labelHash.length, labelHash.length);
            int seedLength = labelHash.length;
            // A fresh seed the length of the label hash comes from the SecureRandom that init
            // stored.
            byte[] seed = new byte[seedLength];
            ((SecureRandom) this.files).nextBytes(seed);
            // Mask the data block with the seed, then mask the seed with the masked block.
            byte[] dataMask = this.generateMask(0, seedLength, seed, blockLength - labelHash.length);

            // Only bytes after the seed are masked; index i uses mask byte i - hash length.
            for (int i = labelHash.length; i != blockLength; ++i) {
                block[i] ^= dataMask[i - labelHash.length];
            }

            // The seed is copied in only now, so its mask is derived from the already masked data
            // part.
            System.arraycopy(seed, 0, block, 0, labelHash.length);
            byte[] seedMask = this.generateMask(labelHash.length, blockLength - labelHash.length, block, labelHash.length);

            for (; index != labelHash.length; ++index) {
                block[index] ^= seedMask[index];
            }

            return cipher.transform(blockLength, block);
        }

        // Decryption undoes the steps in reverse and checks the layout before returning the bytes
        // after the marker.
        byte[] decoded = cipher.transform(length, input);
        int blockLength = cipher.getBlockLimit();
        byte[] block = new byte[blockLength];
        // A block shorter than two hashes plus a marker cannot hold a valid layout.
        boolean wrongData = blockLength < labelHash.length * 2 + 1;

        // Shorter output is right-aligned, so missing leading bytes read as zeros; longer output
        // is cut and flagged.
        if (decoded.length <= blockLength) {
            System.arraycopy(decoded, 0, block, blockLength - decoded.length, decoded.length);
        } else {
            System.arraycopy(decoded, 0, block, 0, blockLength);
            wrongData = true;
        }

        // Unmask the seed first, then the data block.
        byte[] seedMask = this.generateMask(labelHash.length, blockLength - labelHash.length, block, labelHash.length);

        for (int i = 0; i != labelHash.length; ++i) {
            block[i] ^= seedMask[i];
        }

        byte[] dataMask = this.generateMask(0, labelHash.length, block, blockLength - labelHash.length);

        for (int i = labelHash.length; i != blockLength; ++i) {
            block[i] ^= dataMask[i - labelHash.length];
        }

        // The loop always runs to the end rather than stopping at the first mismatch.
        boolean hashWrong = false;
        for (int i = 0; i != labelHash.length; ++i) {
            if (labelHash[i] != block[labelHash.length + i]) {
                hashWrong = true;
            }
        }

        // Position of the first non-zero byte after the two hash-sized fields.
        int start = blockLength;
        // The start == blockLength test keeps the first non-zero byte while the loop runs to the
        // end.
        for (int i = labelHash.length * 2; i != blockLength; ++i) {
            if (block[i] != 0 & start == blockLength) {
                start = i;
            }
        }

        // A block with no non-zero byte after the hashes has no marker; otherwise the first such
        // byte must be 1.
        boolean dataStartWrong = start > blockLength - 1;
        boolean wrongMarker = !dataStartWrong && block[start] != 1;

        // Skips the marker, so start points at the message.
        ++start;
        // Every condition was computed without early exit and is combined with non-short-circuit
        // operators. Any failure zeroes the recovered block and throws CipherException with code
        // 2.
        if (dataStartWrong | wrongMarker | (wrongData | hashWrong)) {
            BitUtil.fill(block, (byte) 0);
            throw new CipherException("data wrong", 2);
        }
        // In the example above, start becomes 117 and 10 bytes are returned.
        byte[] output = new byte[blockLength - start];
        System.arraycopy(block, start, output, 0, output.length);
        return output;
    }

    @Override
    public void reset() {
    }

    @Override
    public void endBlock(RenderTarget target, String name) {
    }

    @Override
    public boolean isMissing(String name) {
        String basePath = ((DocumentWriter) payload).document.basePath;
        return ((ResourceStore) backend2).loadResource(basePath, name, true) == null;
    }

    @Override
    public byte[] getResource(String name) {
        String basePath = ((DocumentWriter) payload).document.basePath;
        return ((ResourceStore) backend2).loadResource(basePath, name, true);
    }

    @Override
    public void putBookmark(String name, Bookmark bookmark) {
        if (Strings.hasText(name)) {
            ((HashMap) backend).put(name, bookmark);
        }
    }

    /**
     * True while either index file exists, including a leftover secondary that load would use.
     */
    public boolean exists() {
        FileSet indexFiles = (FileSet) backend2;
        return ((File) indexFiles.primary).exists() || ((File) indexFiles.secondary).exists();
    }

    public int getSize() {
        return (int) ((ChannelFile) backend).position();
    }

    public void notifyPosition(long position) {
    }

    /**
     * Fills entries by key and idToKey by id from the index. If neither file exists nothing
     * changes. If the file cannot be read or fails its checks, both maps are cleared and both
     * files deleted.
     */
    public void load(HashMap entries, SparseArray idToKey) {
        Preconditions.checkState(!encrypting);
        FileSet indexFiles = (FileSet) backend2;
        File primary = (File) indexFiles.primary;
        boolean exists = primary.exists();
        File secondary = (File) indexFiles.secondary;
        if (!exists && !secondary.exists()) {
            return;
        }
        DataInputStream input = null;
        boolean valid = false;
        try {
            // A surviving secondary file replaces the primary before reading.
            if (secondary.exists()) {
                primary.delete();
                secondary.renameTo(primary);
            }

            BufferedInputStream buffered = new BufferedInputStream(new FileInputStream(primary));
            input = new DataInputStream(buffered);
            int version = input.readInt();
            // Only versions 0 to 2 are read; any other leaves valid false, so the index is
            // discarded.
            if (version >= 0 && version <= 2) {
                boolean readable = true;
                // Flag bit 0 means a 16-byte IV follows in clear and the rest is encrypted.
                // Without a Cipher in payload the file counts as unreadable and is discarded.
                if ((input.readInt() & 1) != 0) {
                    Cipher cipher = (Cipher) payload;
                    if (cipher == null) {
                        readable = false;
                    } else {
                        byte[] iv = new byte[16];
                        input.readFully(iv);
                        IvParameterSpec spec = new IvParameterSpec(iv);
                        try {
                            SecretKeySpec key = (SecretKeySpec) backend;
                            int sdkInt = IoUtil.SDK_INT;
                            // Mode 2 is Cipher.DECRYPT_MODE, with the SecretKeySpec from backend.
                            // Key or IV errors become IllegalStateException, which the IOException
                            // handler does not catch.
                            cipher.init(2, key, spec);
                        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                            throw new IllegalStateException(e);
                        }
                        // Everything after the IV is read through the cipher stream.
                        input = new DataInputStream(new CipherInputStream(buffered, cipher));
                    }
                }

                if (readable) {
                    int count = input.readInt();
                    int hash = 0;
                    for (int i = 0; i < count; i++) {
                        CacheEntry entry = readEntry(version, input);
                        // A repeated key replaces the earlier entry, but each entry still counts
                        // toward the hash.
                        entries.put(entry.key, entry);
                        idToKey.put(entry.id, entry.key);
                        hash += hashEntry(entry, version);
                    }
                    int storedHash = input.readInt();
                    // The index is valid only if the stored sum matches and no bytes follow it.
                    boolean atEnd = input.read() == -1;
                    valid = storedHash == hash && atEnd;
                }
            }
        } catch (IOException e) {
            // An unreadable index is discarded below.
        } finally {
            if (input != null) {
                IoUtil.closeQuietly(input);
            }
        }

        if (valid) {
            return;
        }
        // Clearing removes any entries read before a failure, so callers never see a partial
        // index.
        entries.clear();
        idToKey.clear();
        primary.delete();
        secondary.delete();
    }

    public void onEntryChanged(CacheEntry entry) {
        // Sets the flag again, so load's precondition fails until saveEntries clears it.
        encrypting = true;
    }

    public void seek(long position) {
        ((ChannelFile) backend).seek(position);
    }
}
