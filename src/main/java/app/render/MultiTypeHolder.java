/*
 * Holds one mode number and a few untyped slots whose meaning depends on the constructor that
 * filled them, and serves many unrelated jobs through those slots. The jobs are: linking field
 * start, separator and end nodes; reading lines or XML events; reading an sfnt table directory;
 * timing subtitle cues; writing and reading Escher shape records; building outline trees; keeping
 * a transform and clip stack; emitting PDF brushes and images; setting up CMS ciphers and
 * signature verifiers; relaying video-edit callbacks; and extracting thumbnail frames. Each method
 * casts first, second and third to the types it needs, so it works only on an instance built by
 * the matching constructor (listed at the end) or by one of the static chain builders. Methods
 * within one job share state only through these slots, for example isValidSfnt must run before
 * seekTable, and hasNext before the line is read from third.
 */
package app.render;

import VideoHandle.OnEditorListener;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.FutureTask;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * Every interface method here reads its collaborators from the slots rather than from typed
 * fields, so the slot contents set by the constructor decide which of these interfaces the
 * instance can actually serve.
 */
public class MultiTypeHolder implements core.LineSource, core.XmlReader, core.ItemHandler, core.TextSource,
        ObservableOnSubscribe, OnEditorListener, subtitle.CueSource {
    /**
     * Read only by hasNext, where 18 selects XML delegation and any other value selects line
     * reading; the other constructors store it without it changing behaviour elsewhere.
     */
    public int mode;
    public Object second;
    public Object first;
    public Object third;
    public Object root;
    public Object outlineRoot;

    /**
     * Sets only the mode; every slot stays null until the caller or a static builder fills it, as
     * createChain does for first, second and third.
     */
    public MultiTypeHolder(int mode, boolean unused) {
        this.mode = mode;
    }

    // ---------- Chain linking / validation ----------

    public static MultiTypeHolder createValidChain(DocNode root) {
        MultiTypeHolder chain = createChain(root);
        if (((EndNode) chain.third).hasSeparator != ((MiddleNode) chain.second != null)) {
            throw new IllegalStateException("Invalid document model. Operation can not be completed.");
        }
        return chain;
    }

    /**
     * Picks walk directions from root's node type: an end (24) needs only a backward walk to reach
     * its start, a start (22) only a forward walk to reach its end, and a separator (23) needs
     * both, so first, second and third are all filled on return.
     */
    public static MultiTypeHolder createChain(DocNode root) {
        MultiTypeHolder chain = new MultiTypeHolder(0, false);
        switch (root.getNodeType()) {
            case 24:
                linkModelChain(chain, root, false);
                break;
            // The forward walk from a separator returns at the end; the backward walk then resets
            // second and finds the separator again on its way to the start.
            case 23:
                linkModelChain(chain, root, true);
                linkModelChain(chain, root, false);
                break;
            case 22:
                linkModelChain(chain, root, true);
                break;
            default:
                throw new IllegalStateException("Invalid document model. Operation can not be completed.");
        }
        return chain;
    }

    /**
     * Walks from target through its neighbours while tracking nesting depth, so start and end
     * nodes of nested fields are passed over and only the nodes at target's own level are stored.
     * Forward from a start S with one nested field S' E' before its end E: S takes depth to 1 and
     * is stored in first; S' gives 2; E' gives 1; E gives 0 and is stored in third, and the walk
     * returns. Backward mirrors this with depth running from 0 down to -1 and back to 0 at the
     * start.
     */
    public static MultiTypeHolder linkModelChain(MultiTypeHolder chain, DocNode target, boolean forward) {
        boolean isInlined = target.getNodeType() == 23;
        int depth = 0;
        // A separator target starts one level inside its own field, 1 going forward and -1 going
        // backward, so it matches the separator test immediately and the following end or start
        // lands on the right depth.
        if (isInlined) {
            depth = forward ? 1 : -1;
        }

        // A separator target clears second so that each walk records the separator anew instead of
        // treating it as a duplicate.
        if (isInlined) {
            chain.second = null;
        }

        ChainIterator iter = forward
                ? ChainIterator.forward(target)
                : ChainIterator.backward(target);

        // Exits only by returning at the matching end (forward) or start (backward), or by
        // throwing; there is no separate loop limit.
        while (true) {
            ChainNode current = iter.current;
            switch (current.getNodeType()) {
                case 23:
                    // Only a separator at the field's own nesting level counts; a second one at
                    // that level makes the model invalid.
                    if (depth == (forward ? 1 : -1)) {
                        if ((MiddleNode) chain.second != null) {
                            throw new IllegalStateException("Invalid document model. Operation can not be completed.");
                        }
                        MiddleNode m = (MiddleNode) current;
                        chain.second = m;
                        // The separator, end and start found must carry the same fieldType as
                        // target, otherwise they belong to a different field and the walk throws.
                        if (m.fieldType != target.fieldType) {
                            throw new IllegalStateException("Invalid document model. Operation can not be completed.");
                        }
                    }
                    break;
                case 24:
                    // Going backward from an end target, the target itself takes depth from 0 to
                    // -1 and is stored; a nested end further back takes it to -2 and is skipped.
                    depth -= 1;
                    if (depth == (forward ? 0 : -1)) {
                        EndNode e = (EndNode) current;
                        chain.third = e;
                        if (e.fieldType != target.fieldType) {
                            throw new IllegalStateException("Invalid document model. Operation can not be completed.");
                        }
                        // Only a forward walk stops at the end; a backward walk continues past it
                        // until the start is found.
                        if (forward) {
                            return chain;
                        }
                    }
                    break;
                case 22:
                    depth += 1;
                    // Backward, the field's own start raises depth back to 0; forward, the target
                    // start raises it from 0 to 1.
                    if (depth == (forward ? 1 : 0)) {
                        StartNode s = (StartNode) current;
                        chain.first = s;
                        if (s.fieldType != target.fieldType) {
                            throw new IllegalStateException("Invalid document model. Operation can not be completed.");
                        }
                        if (!forward) {
                            return chain;
                        }
                    }
                    break;
            }

            // move to prev/next until the iterator leaves the current node
            boolean moved = false;
            // advance can report success while remaining on the same node, so it is retried until
            // current changes; if it stops succeeding first, the field has no matching partner and
            // the model is rejected.
            while (iter.advance(null, forward, true, true, false, false, null)) {
                if (iter.current != current) {
                    moved = true;
                    break;
                }
            }
            if (!moved) {
                throw new IllegalStateException("Invalid document model. Operation can not be completed.");
            }
        }
    }

    /**
     * Gives a frame shape and its overlay shapes consecutive ids and links them in order through
     * properties 4124 and 138. The frame gets a start id in 4124 and a further id in 138. Each
     * overlay takes the previous value of 138 as its own 4124 and, except for the last one, gets a
     * newly allocated 138. Any linked shape receives the same pair of values as its owner.
     */
    public static void applyFrameOffsets(Shape shape, core.ObjectList overlayList, Document ctx) {
        // A positive frame index is replaced with the next value of the document's frameCounter,
        // which is then incremented; zero and negative indexes are left unchanged.
        if (shape.frameIndex > 0) {
            shape.frameIndex = ctx.frameCounter++;
        }

        int startPos  = ctx.allocateShapeId();
        int endPos    = overlayList.count + startPos;
        // Block numbers come from integer division, for example ids 1020 and 1030 fall in blocks 0
        // and 1 respectively.
        int startPiece = startPos / 1024;
        int endPiece   = endPos  / 1024;

        // keep all ids of the frame inside one block of 1024
        if (startPiece != endPiece) {
            // With startPos 1020 and ten overlays, endPos is 1030, so offInPiece is 1020, rounded
            // becomes 1 and nextShapeId moves to 1024 before allocating again. A start exactly on
            // a boundary (offset 0) rounds to its own block start.
            int offInPiece = startPos % 1024;
            int rounded = startPiece;
            if (offInPiece > 0) {
                rounded += 1;
            }
            ctx.nextShapeId = rounded * 1024;
            startPos = ctx.allocateShapeId();
        }

        // Allocated after the block adjustment, so it follows the reallocated startPos.
        int cpStart = ctx.allocateShapeId();
        shape.properties.set(4124, startPos);
        shape.properties.set(138, cpStart);

        if (shape.getLinkedShape() != null) {
            shape.getLinkedShape().properties.set(4124, startPos);
            shape.getLinkedShape().properties.set(138, cpStart);
        }

        // chain each overlay to this frame
        int idx = shape.frameIndex;
        // Read back from the property just set, so it equals cpStart; each overlay then advances
        // it.
        int curCp = (Integer) shape.properties.get(138);
        for (int i = 0; i < overlayList.count; i++) {
            // Every item in overlayList must be a PictureShape and is tied to the frame through
            // ownerFrameIndex, which uses the possibly renumbered index.
            Shape s = (PictureShape) overlayList.get(i);
            s.ownerFrameIndex = idx;
            s.properties.set(4124, curCp);
            Shape linked = s.getLinkedShape();
            if (linked != null) {
                linked.properties.set(4124, curCp);
            }

            // The last overlay gets no 138 value, so the chain ends there.
            if (i < overlayList.count - 1) {
                curCp = ctx.allocateShapeId();
                s.properties.set(138, curCp);
                if (linked != null) {
                    linked.properties.set(138, curCp);
                }
            }
        }
    }

    /**
     * For each shape in src, looks up the overlay list stored under its frameIndex and, when one
     * exists, assigns ids through applyFrameOffsets using the shape's own document. The lookup
     * uses the frameIndex as it stands before applyFrameOffsets may renumber it.
     */
    public static void applyOffsetsToAll(pdf.IntKeyHashMap src, HashMap overlays) {
        Iterator it = src.values().iterator();

        while (true) {
            // The values iterator must be a core.IteratorAdapter wrapping a collections.Cursor;
            // moveNext returning false ends the pass.
            core.IteratorAdapter adapter = (core.IteratorAdapter) it;
            if (!((collections.Cursor) adapter.cursor).moveNext()) {
                return;
            }
            Shape shape = (Shape) ((collections.Cursor) adapter.cursor).getCurrent();
            int key = shape.frameIndex;

            core.ObjectList overlayList = (core.ObjectList) core.MapUtil.getByIntKey(overlays, key);
            if (overlayList != null) {
                applyFrameOffsets(shape, overlayList, shape.getDocument());
            }
        }
    }

    // ---------- Basic iterator / token source ----------

    @Override
    public String getText() {
        return ((core.XmlReader) first).getText();
    }

    @Override
    public int getNamespaceCount() {
        return ((core.XmlReader) first).getNamespaceCount();
    }

    /**
     * Reads from second; the XML constructor puts the same reader in first and second, so this
     * reaches the same stream as the other accessors.
     */
    @Override
    public String getPITarget() {
        return ((core.XmlReader) second).getPITarget();
    }

    @Override
    public boolean hasNext() throws IOException {
        // In line mode, third holds the pending line, second a queue of lines pushed back, and
        // first the BufferedReader. A pending line is kept, so repeated calls consume nothing.
        // Otherwise a queued line is taken first, untrimmed and even if blank. Only then are lines
        // read, trimmed, and blank ones skipped: for input "  a ", "", "b" the first call stores
        // "a", and after nextLine clears it the next call skips "" and stores "b".
        switch (mode) {
            case 18:
                return ((core.XmlReader) first).hasNext();
            default:
                {
                    String pending = (String) third;
                    if (pending == null) {
                        ArrayDeque queued = (ArrayDeque) second;
                        if (queued.isEmpty()) {
                            String trimmed;
                            do {
                                String line = ((BufferedReader) first).readLine();
                                third = line;
                                // End of input leaves third null and reports false, so later calls
                                // read again and keep returning false at end of stream.
                                if (line == null) {
                                    return false;
                                }
                                trimmed = line.trim();
                                third = trimmed;
                            } while (trimmed.isEmpty());
                            return true;
                        }
                        third = (String) queued.poll();
                    }
                    return true;
                }
        }
    }

    /**
     * Clears third after taking the line so the following hasNext fetches a new one; throws
     * NoSuchElementException when no line remains.
     */
    public String nextLine() throws IOException {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String res = (String) third;
        third = null;
        return res;
    }

    // ---------- Numbered/list content helpers ----------

    public ItemList getOrCreateList() {
        if ((ItemList) first == null) {
            first = new ItemList();
        }
        return (ItemList) first;
    }

    /**
     * Caches the list in third. When second holds a background task, it blocks on the task's
     * FutureTask, takes its result, and drops the task so it is not reused. Without a task, it
     * builds the list synchronously from the ArrayList in first. After the first successful call,
     * neither slot is consulted again.
     */
    public ArrayList getCachedList() {
        if ((ArrayList) third == null) {
            LazyTask task = (core.LazyList) second;
            // Failures or interruption while waiting are rethrown unchecked as RuntimeException
            // with the original as cause.
            if (task != null) {
                try {
                    ((FutureTask) task.future).get();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                third = ((core.LazyList) second).result;
                second = null;
            } else {
                third = new core.LazyList((ArrayList) first).build();
            }
        }
        return (ArrayList) third;
    }

    // ---------- Merge / release helpers ----------

    public void mergeFlags() {
        StartNode start = (StartNode) first;

        boolean flagB = start.dirty;
        if (!flagB && !((EndNode) third).dirty) {
            MiddleNode middle = (MiddleNode) second;
            flagB = (middle == null) ? false : middle.dirty;
        } else {
            flagB = true;
        }
        start.dirty = flagB;
        ((EndNode) third).dirty = flagB;
        if (second != null) {
            ((MiddleNode) second).dirty = flagB;
        }

        boolean flagA = start.locked;
        if (!flagA && !((EndNode) third).locked) {
            MiddleNode middle = (MiddleNode) second;
            flagA = (middle == null) ? false : middle.locked;
        } else {
            flagA = true;
        }
        start.locked = flagA;
        ((EndNode) third).locked = flagA;
        if (second != null) {
            ((MiddleNode) second).locked = flagA;
        }
    }

    /**
     * Removes each node present, in the order start, separator, end; null slots are skipped.
     */
    public void releaseAll() {
        if ((StartNode) first != null) {
            ((StartNode) first).remove();
        }
        if ((MiddleNode) second != null) {
            ((MiddleNode) second).remove();
        }
        if ((EndNode) third != null) {
            ((EndNode) third).remove();
        }
    }

    /**
     * Closes the sinks in first and third and nulls the slots, so a repeated call does nothing;
     * second is untouched.
     */
    public void releaseStreams() {
        if ((pdf.ByteSink) first != null) {
            ((pdf.ByteSink) first).close();
            first = null;
        }
        if ((pdf.ByteSink) third != null) {
            ((pdf.ByteSink) third).close();
            third = null;
        }
    }

    // ---------- XML / text reader helpers ----------

    @Override
    public String getAttributeLocalName(int i) {
        // This and the following accessors forward to the reader in first without any filtering or
        // state of their own.
        return ((core.XmlReader) this.first).getAttributeLocalName(i);
    }

    @Override
    public String getAttributePrefix(int i) {
        return ((core.XmlReader) this.first).getAttributePrefix(i);
    }

    @Override
    public String getAttributeByName(String s) {
        return ((core.XmlReader) this.first).getAttributeByName(s);
    }

    @Override
    public String getAttributeValue(int i) {
        return ((core.XmlReader) this.first).getAttributeValue(i);
    }

    @Override
    public String getAttributeType(int i) {
        return ((core.XmlReader) this.first).getAttributeType(i);
    }

    @Override
    public String getNamespacePrefix(int i) {
        return ((core.XmlReader) this.first).getNamespacePrefix(i);
    }

    @Override
    public String getPrefix() {
        return ((core.XmlReader) this.first).getPrefix();
    }

    @Override
    public Object getLocation() {
        return ((core.XmlReader) this.first).getLocation();
    }

    @Override
    public int getEventType() {
        return ((core.XmlReader) this.first).getEventType();
    }

    @Override
    public boolean isStartElement() {
        return ((core.XmlReader) this.first).isStartElement();
    }

    @Override
    public String getLocalName() {
        return ((core.XmlReader) this.first).getLocalName();
    }

    @Override
    public String getNamespaceURI() {
        return ((core.XmlReader) this.first).getNamespaceURI();
    }

    @Override
    public void close() throws core.ReaderException {
        ((core.XmlReader) this.first).close();
    }

    @Override
    public String getAttributeNamespace(int i) {
        return ((core.XmlReader) this.first).getAttributeNamespace(i);
    }

    @Override
    public int getAttributeCount() {
        return ((core.XmlReader) this.first).getAttributeCount();
    }

    @Override
    public String getVersion() {
        return ((core.XmlReader) this.first).getVersion();
    }

    /**
     * Advances the reader in second and repeats until the reader in first sits on a start element
     * or the returned event is 8. In the XML constructor both slots hold the same reader, so this
     * skips straight to the next start element. The filter in third is only required to be
     * non-null at each step.
     */
    @Override
    public int next() {
        int ev;
        do {
            ev = ((core.XmlReader) this.second).next();
            Objects.requireNonNull((core.ElementFilter) this.third);
        }
        while (!((core.XmlReader) this.first).isStartElement() && ev != 8);
        return ev;
    }

    // ---------- CFF / sfnt / font-file handling ----------

    public void checkSfntValid() {
        if (!isValidSfnt()) {
            throw new IllegalStateException("The sfnt file is not valid.");
        }
    }

    /**
     * Reads from the reader's current position, which must be the start of the file. The header is
     * a 4-byte version, an unsigned table count and three further 16-bit values that are skipped,
     * 12 bytes in all. The header goes into second before validation, so it is available even when
     * this returns false. Only two version values and a non-zero count are accepted. Each
     * directory entry is then 16 bytes: tag, a skipped 4-byte value, offset, length; three tables
     * therefore read 48 bytes after the header.
     */
    public boolean isValidSfnt() {
        core.FontReader ff = (core.FontReader) first;
        SfntHeader header = new SfntHeader();

        header.version = ff.readInt();
        header.tableCount = ff.readUShort();
        ff.readUShort();
        ff.readUShort();
        ff.readUShort();

        second = header;

        if (header.version == 0x10000 || header.version == 0x4F54544F) {
            // Masking with 0xFFFF treats the count as unsigned, so a stored count above 32767 is
            // not read as negative.
            if ((header.tableCount & 0xFFFF) > 0) {
                third = new core.KeyedList(true);
            } else {
                return false;
            }
        } else {
            return false;
        }

        for (int i = 0; i < (((SfntHeader) second).tableCount & 0xFFFF); i++) {
            core.TableEntry table = new core.TableEntry();
            // The tag is decoded from its 4 bytes with the platform default charset.
            table.tag = new String(ff.readBytes(4));
            ff.readInt();
            table.offset = ff.readUInt();
            table.length = ff.readUInt();
            ((core.KeyedList) third).add(table.tag, table);
        }
        return true;
    }

    /**
     * Depends on isValidSfnt having filled the directory in third; an unknown tag throws with the
     * tag in the message. The offset is widened as unsigned 32 bits before seeking.
     */
    public void seekTable(String tag) {
        core.TableEntry table = (core.TableEntry) core.MapUtil.lookup((core.KeyedList) third, tag);
        if (table == null) {
            throw new IllegalStateException(core.Helpers.format("Cannot find table '{0}' in the font file.", tag));
        }
        ((core.FontReader) first).input.stream.seek(table.offset & 0xffffffffL);
    }

    /**
     * Seeks first, so the read starts at the table's offset, and then reads exactly the table's
     * stored length, also treated as unsigned.
     */
    public byte[] readTableBytes(String tag) {
        seekTable(tag);
        core.TableEntry table = (core.TableEntry) core.MapUtil.lookup((core.KeyedList) third, tag);
        return ((core.FontReader) first).input.read((int) (table.length & 0xffffffffL));
    }

    // ---------- Offset / binary search helpers ----------

    @Override
    public int getNextEventTimeIndex(long offset) {
        long[] arr = (long[]) third;
        int idx = media.BinarySearch.ceilIndex(arr, offset, false);
        if (idx < arr.length) {
            return idx;
        }
        return -1;
    }

    @Override
    public long getEventTime(int i) {
        media.Assert.check(i >= 0);
        long[] arr = (long[]) third;
        media.Assert.check((long) i < (long) arr.length);
        return arr[i];
    }

    @Override
    public int getEventTimeCount() {
        // Twice the number of cues, since each cue contributes its start and its end.
        return ((long[]) third).length;
    }

    @Override
    public List getCues(long timeUs) {
        ArrayList cues = new ArrayList<>();
        ArrayList unpositioned = new ArrayList<>();
        List entries = (List) first;
        long[] times = (long[]) second;
        for (int index = 0; index < entries.size(); index++) {
            int start = index * 2;
            if (times[start] <= timeUs && timeUs < times[start + 1]) {
                cuedata.CueEntry entry = (cuedata.CueEntry) entries.get(index);
                subtitle.Cue cue = entry.cue;
                if (cue.line == -3.4028235E38F) {
                    unpositioned.add(entry);
                } else {
                    cues.add(cue);
                }
            }
        }
        // cues without a line get consecutive lines counted from the bottom
        Collections.sort(unpositioned, new sorting.SortKeyComparator(16));
        for (int i = 0; i < unpositioned.size(); i++) {
            subtitle.CueBuilder builder = ((cuedata.CueEntry) unpositioned.get(i)).cue.buildUpon();
            builder.line = -1 - i;
            builder.lineType = 1;
            cues.add(builder.build());
        }
        return cues;
    }

    // ---------- Escher shape records ----------

    public ShapeContainer createShapeRecord(Shape shape, int level) {
        ShapeContainer container = new ShapeContainer();
        if (shape.isGroup()) {
            GroupRecord group = new GroupRecord();
            group.origin = shape.getCoordOrigin();
            group.size = shape.getCoordSize();
            container.children.add(group);
        }
        ShapeRecord sp = new ShapeRecord();
        sp.shapeId = shape.getShapeId();
        int shapeType = shape.getShapeType();
        // Type -1 writes instance 0, types -2 and 201 both write 75, and any other type is written
        // as is; applyRecords maps group and OLE flags back to -1 and -2.
        if (shapeType != -2) {
            if (shapeType == -1) {
                sp.header.instance = 0;
            } else if (shapeType != 201) {
                sp.header.instance = shape.getShapeType();
            } else {
                sp.header.instance = 75;
            }
        } else {
            sp.header.instance = 75;
        }
        boolean isGroup = shape.isGroup();
        // Flag bits: 1 for a group, 1024 at level 0, 2 at level 2, 256 unless wrap type is 3, 16
        // for an OLE object that is not linked, 2048 for a non-group, and 0x200 always set.
        sp.flags = core.Helpers.setFlag(sp.flags, 1, isGroup);
        sp.flags = core.Helpers.setFlag(sp.flags, 1024, level == 0);
        sp.flags = core.Helpers.setFlag(sp.flags, 2, level == 2);
        sp.flags = core.Helpers.setFlag(sp.flags, 256, shape.getWrapType() != 3);
        sp.flags = core.Helpers.setFlag(sp.flags, 16, shape.isOleObject() && !shape.isLinked());
        sp.flags = core.Helpers.setFlag(sp.flags, 2048, !shape.isGroup()) | 0x200;
        // Flip 1 sets bit 64, flip 2 sets bit 128, flip 3 sets both and flip 0 clears both;
        // applyRecords decodes the same mapping, and any other value throws.
        switch (shape.getFlip()) {
            case 0:
                sp.flags = core.Helpers.setFlag(sp.flags, 64, false);
                sp.flags = core.Helpers.setFlag(sp.flags, 128, false);
                break;
            case 1:
                sp.flags = core.Helpers.setFlag(sp.flags, 64, true);
                sp.flags = core.Helpers.setFlag(sp.flags, 128, false);
                break;
            case 2:
                sp.flags = core.Helpers.setFlag(sp.flags, 64, false);
                sp.flags = core.Helpers.setFlag(sp.flags, 128, true);
                break;
            case 3:
                sp.flags = core.Helpers.setFlag(sp.flags, 64, true);
                sp.flags = core.Helpers.setFlag(sp.flags, 128, true);
                break;
            default:
                throw new IllegalStateException("Unknown flip type.");
        }
        container.children.add(sp);
        OptionsRecord options = new OptionsRecord(false);
        OptionsRecord tertiaryOptions = new OptionsRecord(true);
        ((OptionsWriter) second).write(shape, options.properties, tertiaryOptions.properties, (0x400 & sp.flags) != 0);
        if (options.properties.entries.count > 0) {
            container.children.add(options);
        }
        if (tertiaryOptions.properties.entries.count > 0) {
            container.children.add(tertiaryOptions);
        }
        // Level 3 gets a single ClientRecord(2) holding Integer.MIN_VALUE and none of the records
        // below.
        if (level == 3) {
            ClientRecord client = new ClientRecord(2);
            client.value = Integer.MIN_VALUE;
            container.children.add(client);
        } else {
            int flags = sp.flags;
            // Level 0 shapes have 0x400 set and get no anchor. Level 2 children get a
            // ChildAnchorRecord with their bounds truncated to int. Other levels get an empty
            // ClientRecord(2).
            if ((flags & 0x400) == 0) {
                if ((flags & 2) != 0) {
                    ChildAnchorRecord anchor = new ChildAnchorRecord();
                    ShapeBounds bounds = ShapeBounds.of(shape);
                    anchor.left = (int) bounds.left;
                    anchor.top = (int) bounds.top;
                    anchor.right = (int) bounds.right;
                    anchor.bottom = (int) bounds.bottom;
                    container.children.add(anchor);
                } else {
                    container.children.add(new ClientRecord(2));
                }
            }
            ClientRecord client = new ClientRecord(1);
            client.value = 1;
            container.children.add(client);
            // Property 128 must be present as an Integer; only a non-zero value adds the extra
            // ClientRecord(0).
            if (((Integer) shape.getProperty(128)).intValue() != 0) {
                ClientRecord extra = new ClientRecord(0);
                extra.value = (Integer) shape.getProperty(128);
                container.children.add(extra);
            }
        }
        AnchorLink link = (AnchorLink) shape.properties.get(4156);
        if (link != null) {
            EscherContainer drawingGroup = (DrawingGroupContainer) ((drawing.DrawingContext) first).drawingGroup;
            int shapeId = shape.getShapeId();
            // The index is one more than the drawing group's child count taken before the record
            // is added, so the first link in an empty group gets 1.
            int index = drawingGroup.getChildCount() + 1;
            LinkRecord record = new LinkRecord();
            record.index = index;
            record.shapeId = shapeId;
            record.x1 = link.x1;
            record.y1 = link.y1;
            record.x2 = link.x2;
            record.y2 = link.y2;
            drawingGroup.children.add(record);
        }
        return container;
    }

    /**
     * Record type 61443 is read as a group: its first child must be the group's own
     * ShapeContainer, and every later child is read recursively as a nested shape. Type 61444
     * gives a simple picture shape. Any other type throws. This mirrors the layout that
     * buildRecord writes.
     */
    public Shape readShape(EscherRecord record) throws EOFException {
        switch (record.header.recordType) {
            case 61443:
                {
                    EscherContainer group = (GroupContainer) record;
                    GroupShape groupShape = new GroupShape((Document) ((drawing.DrawingContext) first).document, (byte) 1);
                    RecordList children = group.children;
                    applyRecords((ShapeContainer) children.get(0), groupShape);
                    for (int i = 1; i < group.getChildCount(); i++) {
                        groupShape.appendChild(readShape(children.get(i)));
                    }
                    return groupShape;
                }
            case 61444:
                return readSimpleShape((ShapeContainer) record);
            default:
                throw new IllegalStateException("Unknown escher record type in a group container.");
        }
    }

    /**
     * Writes a group as a GroupContainer whose first child is the group's own record at the given
     * level, followed by each child shape built recursively at level 2 in sibling order. A
     * non-group shape becomes a bare ShapeContainer.
     */
    public EscherContainer buildRecord(Shape shape, int level) {
        if (shape.isGroup()) {
            GroupShape groupShape = (GroupShape) shape;
            EscherContainer container = new GroupContainer();
            container.children.add(createShapeRecord(groupShape, level));
            for (ChainNode child = groupShape.firstChild; child != null; child = child.nextSibling) {
                container.children.add(buildRecord((Shape) child, 2));
            }
            return container;
        }
        return createShapeRecord(shape, level);
    }

    /**
     * After the records are applied, property 4124 must hold an Integer, otherwise unboxing
     * throws. It is matched against the shapeId of LinkRecords in the drawing group; the first
     * match supplies the coordinates stored back as an AnchorLink in property 4156, which reverses
     * what createShapeRecord writes.
     */
    public PictureShape readSimpleShape(ShapeContainer container) throws EOFException {
        drawing.DrawingContext ctx = (drawing.DrawingContext) first;
        Document doc = (Document) ctx.document;
        PictureShape shape = new PictureShape(doc, (byte) 1);
        applyRecords(container, shape);
        int shapeId = (Integer) shape.properties.get(4124);
        EscherContainer drawingGroup = (DrawingGroupContainer) ctx.drawingGroup;
        if (drawingGroup != null) {
            AnchorLink link = null;
            for (int i = 0; i < drawingGroup.getChildCount(); i++) {
                EscherRecord child = drawingGroup.children.get(i);
                if (child instanceof LinkRecord) {
                    LinkRecord record = (LinkRecord) child;
                    if (record.shapeId == shapeId) {
                        link = new AnchorLink();
                        link.x1 = record.x1;
                        link.y1 = record.y1;
                        link.x2 = record.x2;
                        link.y2 = record.y2;
                        break;
                    }
                }
            }
            if (link != null) {
                shape.properties.set(4156, link);
            }
        }
        return shape;
    }

    /**
     * Processes the container's records in order and skips null entries. The anchor record (61455)
     * is only remembered, the last one wins, and it is applied after the loop, so shape type and
     * options are already set when bounds are applied. Types 61451 and 61730 both go to the
     * options reader together with the container's ShapeRecord. Records of any other type not
     * handled here are ignored.
     */
    public void applyRecords(ShapeContainer container, Shape shape) throws EOFException {
        ChildAnchorRecord anchor = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            EscherRecord record = container.children.get(i);
            if (record != null) {
                int recordType = record.header.recordType;
                if (recordType != 61455) {
                    if (recordType != 61730) {
                        switch (recordType) {
                            case 61449:
                                {
                                    GroupRecord group = (GroupRecord) record;
                                    // The origin is packed into one long: the low 32 bits are X
                                    // and the high 32 bits are Y, so (5L << 32) | 3 gives X 3 and
                                    // Y 5.
                                    long origin = group.origin;
                                    shape.setCoordOriginX((int) origin);
                                    shape.setCoordOriginY((int) (origin >> 32));
                                    shape.setCoordSize(group.size);
                                    continue;
                                }
                            case 61450:
                                {
                                    ShapeRecord sp = (ShapeRecord) record;
                                    shape.setShapeId(sp.shapeId);
                                    int flags = sp.flags;
                                    // The group flag is checked before the OLE flag, so a record
                                    // with both bits set is read as a group.
                                    if ((flags & 1) != 0) {
                                        shape.setShapeType(-1);
                                    } else if ((flags & 0x10) != 0) {
                                        shape.setShapeType(-2);
                                    } else {
                                        shape.setShapeType(sp.header.instance);
                                    }
                                    int flipFlags = sp.flags;
                                    int flip = (flipFlags & 0x40) != 0 && (flipFlags & 0x80) != 0 ? 3
                                            : (flipFlags & 0x40) != 0 ? 1 : (flipFlags & 0x80) != 0 ? 2 : 0;
                                    shape.getFormat().setFlip(flip);
                                    continue;
                                }
                            case 61451:
                                break;
                            default:
                                continue;
                        }
                    }
                    OptionsRecord options = (OptionsRecord) record;
                    ShapeRecord shapeRecord = (ShapeRecord) container.findRecord(ShapeRecord.class);
                    ((OptionsReader) third).read(options.properties, shape, shapeRecord);
                } else {
                    anchor = (ChildAnchorRecord) record;
                }
            }
        }
        if (anchor != null) {
            ShapeBounds.apply(shape, anchor.left, anchor.top, anchor.right, anchor.bottom);
        }
    }

    // ---------- Outline / graphics state ----------

    public core.OutlineItem createOutlineItem(core.OutlineNode node, boolean isRoot) {
        core.Destination destination = (core.Destination) node.destination;
        boolean open = node.open;
        RenderContext ctx = (RenderContext) first;
        core.OutlineItem item = new core.OutlineItem(ctx);
        item.destination = destination;
        item.open = open;
        item.isRoot = isRoot;
        ArrayList children = node.children;
        int size = children.size();
        int i = 0;
        while (i < size) {
            Object o = children.get(i);
            i++;
            core.OutlineItem child = createOutlineItem((core.OutlineNode) o, false);
            if (item.firstChild == null) {
                item.firstChild = child;
            } else {
                core.OutlineItem last = item.lastChild;
                last.next = child;
                child.previous = last;
            }
            item.lastChild = child;
            child.parent = item;
        }
        return item;
    }

    /**
     * Builds the PDF outline objects of entry and its children, numbered in the document held in
     * first.
     */
    public pdf.OutlineItem buildTreeNode(pdf.CodeBlockFormat entry, boolean isRoot) {
        pdf.OutlineItem item = new pdf.OutlineItem((PdfDocument) first, entry, isRoot);
        for (pdf.CodeBlockFormat childEntry : entry.items) {
            pdf.OutlineItem child = buildTreeNode(childEntry, false);
            child.parent = item;
            if (item.first == null) {
                item.first = child;
            } else {
                item.last.next = child;
                child.previous = item.last;
            }
            item.last = child;
            // count sums one plus each child's count, so it totals all descendants: a root with
            // two children, one of which has three children, gets 1 + 3 + 1 + 0 = 5.
            item.count += 1 + child.count;
        }
        return item;
    }

    /**
     * Saves the base and local matrices, then folds the local matrix and the new matrix into a
     * fresh copy of the current matrix, so matrix objects held by earlier entries are not changed.
     * The local matrix then resets to identity. The cached value is recomputed only when matrix is
     * not the identity. The clip in effect is saved with its region, intersected into combined and
     * then cleared. The pushed entry has kind 1, which restoreState uses when rebuilding.
     */
    public void pushState(int id, core.Matrix matrix) {
        core.TransformState transforms = (core.TransformState) second;
        core.MatrixPair saved = new core.MatrixPair(transforms.baseMatrix, transforms.localMatrix);
        (transforms.currentMatrix = transforms.currentMatrix.copy()).multiply(transforms.localMatrix);
        transforms.currentMatrix.multiply(matrix);
        transforms.localMatrix = new core.Matrix();
        if (!matrix.isIdentity()) {
            transforms.cached = null;
            transforms.update();
        }
        core.ClipState clips = (core.ClipState) first;
        core.Clip clip = clips.clip;
        core.ClipRegion region = (core.ClipRegion) clips.region;
        core.StateBox savedClip = new core.StateBox(17, clip, region);
        clips.combined = clips.combined.intersect(clip);
        clips.clip = core.Clips.NONE;
        core.StateEntry entry = new core.StateEntry(id, 1, saved, savedClip);
        ((core.ObjectStack) third).push(entry);
    }

    /**
     * Finds the last entry with this id and kind that the stack iterator yields, and pops
     * everything down to and including it; when none matches, nothing changes. The current matrix
     * is rebuilt as the product of the saved local matrices of the remaining kind-1 entries, and
     * combined is rebuilt as the intersection of their saved clips, starting from NONE. Base,
     * local, clip and region come back from the popped entry.
     */
    public void restoreState(int id, int kind) {
        core.ObjectStack stack = (core.ObjectStack) third;
        Iterator iterator = stack.iterator();
        core.StateEntry match = null;
        while (true) {
            core.StackIterator it = (core.StackIterator) iterator;
            if (!it.hasNext()) {
                break;
            }
            core.StateEntry entry = (core.StateEntry) it.next();
            if (entry.id == id && entry.kind == kind) {
                match = entry;
            }
        }
        core.StateEntry popped = null;
        if (match != null) {
            while (stack.size() > 0) {
                core.StateEntry top = (core.StateEntry) stack.pop();
                if (top == match) {
                    popped = top;
                    break;
                }
            }
        }
        if (popped == null) {
            return;
        }
        core.Matrix matrix = new core.Matrix();
        Iterator matrixIterator = stack.iterator();
        while (true) {
            core.StackIterator it = (core.StackIterator) matrixIterator;
            if (!it.hasNext()) {
                break;
            }
            core.StateEntry entry = (core.StateEntry) it.next();
            if (entry.kind == 1) {
                matrix.multiply(entry.matrices.second);
            }
        }
        core.TransformState transforms = (core.TransformState) second;
        core.MatrixPair saved = popped.matrices;
        transforms.baseMatrix = saved.first;
        transforms.localMatrix = saved.second;
        transforms.currentMatrix = matrix;
        transforms.cached = null;
        transforms.update();
        core.Clip combined = core.Clips.NONE;
        Iterator clipIterator = stack.iterator();
        while (true) {
            core.StackIterator it = (core.StackIterator) clipIterator;
            if (!it.hasNext()) {
                break;
            }
            core.StateEntry entry = (core.StateEntry) it.next();
            if (entry.kind == 1) {
                combined = combined.intersect((core.Clip) entry.clip.current);
            }
        }
        core.ClipState clips = (core.ClipState) first;
        core.StateBox savedClip = popped.clip;
        clips.clip = (core.Clip) savedClip.current;
        clips.combined = combined;
        clips.region = (core.ClipRegion) savedClip.stack;
        clips.update();
    }

    // ---------- PDF brushes and images ----------

    public void setBrush(core.Brush brush, boolean stroke, pdf.Bounds bounds, pdf.Bounds pathBounds) {
        if (brush.type != 0) {
            page.PageState pageState = (page.PageState) third;
            core.PageResources resources = (core.PageResources) ((core.PdfWriter) ((RenderContext) pageState.context).writer).resources;
            core.KeyedCollection patterns = (core.KeyedList) resources.patterns;
            ArrayList list = patterns.getValues();
            int size = list.size();
            int i = 0;
            int type;
            core.PatternResource pattern;
            // reuse a registered pattern for an equal brush, else create one
            do {
                type = brush.type;
                if (i >= size) {
                    if (!bounds.isEmpty()) {
                        // The name is built from the count of registered patterns plus one, so
                        // each new pattern gets a different number in the document.
                        String name = core.PageResources.makeName(patterns.count + 1, "/P");
                        RenderContext resourceContext = (RenderContext) resources.context;
                        // Hatch brushes become an 8 by 8 tiling cell into which the rendered hatch
                        // image is drawn scaled by 8.
                        if (type == 1) {
                            core.HatchBrush hatch = (core.HatchBrush) brush;
                            core.TilingPattern tiling = new core.TilingPattern(resourceContext, name);
                            core.Matrix matrix = core.PatternResource.createMatrix(null, resourceContext);
                            long tileSize = core.Sizes.pack(8, 8);
                            core.PatternCanvas canvas = new core.PatternCanvas(resourceContext, matrix, tileSize);
                            tiling.canvas = canvas;
                            canvas.painter.drawImage(core.HatchRenderer.render(hatch),
                                    new core.Matrix(8.0F, 0.0F, 0.0F, 8.0F, 0.0F, 0.0F), null, canvas.transform);
                            pattern = tiling;
                        } else {
                            core.TextureCache textures = (core.TextureCache) resources.textures;
                            if (type == 2) {
                                core.TextureBrush texture = textures.intern((core.TextureBrush) brush);
                                pattern = new core.TilingPattern(resourceContext, name, texture, bounds);
                            } else if (type == 3) {
                                pdf.LinearGradientBrush gradient = (pdf.LinearGradientBrush) brush;
                                core.ShadingPattern shadingPattern = new core.ShadingPattern(resourceContext, name);
                                shadingPattern.brush = gradient;
                                core.ColorFunction colorFunction = core.ColorFunction.create(gradient, new int[]{1, 2, 3});
                                core.FormObject function = new core.FormObject(resourceContext, colorFunction);
                                long start = core.GradientUtil.getDomain(gradient)[0];
                                long end = core.GradientUtil.getDomain(gradient)[1];
                                core.ColorSpace rgb = core.ColorSpace.RGB;
                                core.Matrix matrix = core.PatternResource.createMatrix(gradient, resourceContext);
                                shadingPattern.shading = new core.Shading(resourceContext, function, start, end, rgb, matrix);
                                pdf.GradientStop[] stops = gradient.stops;
                                // A mask is needed when any stop, or when there are no stops then
                                // the start or end colour, has alpha other than 255.
                                boolean translucent = false;
                                if (stops != null) {
                                    for (int s = 0; s < stops.length; s++) {
                                        if (stops[s].color.getAlpha() != 255) {
                                            translucent = true;
                                            break;
                                        }
                                    }
                                } else {
                                    translucent = !(gradient.startColor.getAlpha() == 255 && gradient.endColor.getAlpha() == 255);
                                }
                                core.FormObject softMask;
                                if (translucent) {
                                    // The soft mask is a form that fills bounds with a grayscale
                                    // shading built from the gradient's alpha channel only.
                                    core.ColorFunction alphaFunction = core.ColorFunction.create(gradient, new int[]{0});
                                    core.FormObject alphaSource = new core.FormObject(resourceContext, alphaFunction);
                                    long alphaStart = core.GradientUtil.getDomain(gradient)[0];
                                    long alphaEnd = core.GradientUtil.getDomain(gradient)[1];
                                    core.ColorSpace gray = core.ColorSpace.GRAY;
                                    core.Matrix transform = gradient.getTransform();
                                    core.Shading alphaShading = new core.Shading(resourceContext, alphaSource, alphaStart, alphaEnd, gray, transform);
                                    softMask = new core.FormObject(resourceContext);
                                    softMask.shading = alphaShading;
                                    softMask.bounds = bounds;
                                    pdf.ByteSink content = new pdf.ByteSink(0);
                                    softMask.content = content;
                                    core.ContentWriter writer = new core.ContentWriter(content, 0);
                                    writer.writeFormat("/Pattern cs {0} scn", "/P1");
                                    writer.writeNumber(((pdf.Bounds) softMask.bounds).x);
                                    writer.write(" ");
                                    writer.writeNumber(((pdf.Bounds) softMask.bounds).y);
                                    writer.write(" ");
                                    writer.writeNumber(((pdf.Bounds) softMask.bounds).width);
                                    writer.write(" ");
                                    writer.writeNumber(((pdf.Bounds) softMask.bounds).height);
                                    writer.write(" ");
                                    writer.write("re f*");
                                } else {
                                    softMask = null;
                                }
                                shadingPattern.softMask = softMask;
                                pattern = shadingPattern;
                            } else if (type == 4) {
                                core.TextureBrush texture = textures.intern(
                                        core.BrushConverter.toTexture((core.PathGradientBrush) brush, pathBounds));
                                pattern = new core.TilingPattern(resourceContext, name, texture, bounds);
                            } else {
                                pattern = null;
                            }
                        }
                    } else {
                        pattern = null;
                    }
                    if (pattern != null) {
                        patterns.put(pattern.name, pattern);
                    }
                    break;
                }
                Object o = list.get(i);
                i++;
                pattern = (core.PatternResource) o;
            } while (!pattern.matches(brush));
            if (pattern != null) {
                ((core.KeyedList) pageState.patterns).put(pattern.name, pattern);
            }
            RenderContext ctx = (RenderContext) first;
            if (pattern != null) {
                core.StateBox graphics = (core.StateBox) ctx.graphics;
                core.ContentStream stream = (core.ContentStream) second;
                core.GraphicsState state = (core.GraphicsState) graphics.current;
                // Any existing fill or stroke alpha below 1, or soft mask, is first reset to fully
                // opaque in both the state and the stream before the pattern is selected.
                if (state.fillAlpha < 1.0F || state.strokeAlpha < 1.0F || state.softMask != null) {
                    graphics.applyAlpha(1.0F, 1.0F, stream, pageState);
                }
                core.GraphicsState current = (core.GraphicsState) graphics.current;
                core.ColorSpace space = stroke ? current.strokeSpace : current.fillSpace;
                core.ColorSpace patternSpace = core.ColorSpace.PATTERN;
                // The colour space operator is written only when the space changes, so repeated
                // pattern fills do not repeat CS or cs.
                if (space != patternSpace) {
                    if (stroke) {
                        current.strokeSpace = patternSpace;
                    } else {
                        current.fillSpace = patternSpace;
                    }
                    stream.emitPair("{0} {1}", "/Pattern", stroke ? "CS" : "cs");
                }
                String operator = stroke ? "SCN" : "scn";
                stream.emitPair("{0} {1}", pattern.name, operator);
                if (pattern.getSoftMask() != null) {
                    core.StateBox maskGraphics = (core.StateBox) ctx.graphics;
                    core.FormObject mask = pattern.getSoftMask();
                    core.PageResources maskResources = (core.PageResources) ((core.PdfWriter) ((RenderContext) pageState.context).writer).resources;
                    ArrayList gStates = (ArrayList) maskResources.extGStates;
                    // Each soft mask gets its own ExtGState, named from the number already
                    // registered plus one; it is added to both document and page resources, and
                    // the graphics state records the mask with alpha 1.
                    String gsName = core.PageResources.makeName(gStates.size() + 1, "/GS");
                    RenderContext resourceContext = (RenderContext) maskResources.context;
                    core.ExtGState gs = new core.ExtGState(resourceContext, gsName);
                    gs.softMask = mask;
                    core.Appender.addItem(gStates, gs);
                    ((core.KeyedList) pageState.extGStates).put(gsName, gs);
                    stream.emit("{0} gs", gs.name);
                    core.GraphicsState updated = (core.GraphicsState) maskGraphics.current;
                    updated.softMask = gs.softMask;
                    updated.fillAlpha = 1.0F;
                    updated.strokeAlpha = 1.0F;
                }
                return;
            }
            // The fallback is core.Color.DEFAULT, or for a path gradient its first stop colour
            // when it has stops.
            core.Color fallback = core.Color.DEFAULT;
            if (type == 4) {
                pdf.GradientStop[] stops = ((core.PathGradientBrush) brush).stops;
                if (stops != null && stops.length > 0) {
                    fallback = stops[0].color;
                }
            }
            if (fallback == null) {
                throw new NullPointerException("value");
            }
            ctx.warn("Can't use specified brush. Using solid brush instead.");
            RenderContext solidContext = (RenderContext) first;
            Objects.requireNonNull(((core.RenderOptions) solidContext.options).colorMode);
            ((core.StateBox) solidContext.graphics).setColor(fallback, stroke, (core.ContentStream) second, (page.PageState) third);
            return;
        }
        core.Color color = ((core.SolidBrush) brush).color;
        RenderContext ctx = (RenderContext) first;
        Objects.requireNonNull(((core.RenderOptions) ctx.options).colorMode);
        ((core.StateBox) ctx.graphics).setColor(color, stroke, (core.ContentStream) second, (page.PageState) third);
    }

    /**
     * Brackets the image in q and Q while pushing and popping a copy of the in-memory graphics
     * state, so the stream and the state stack stay in step. An image already cached for the same
     * data and info is reused under its existing name; otherwise a new XObject named from the
     * xObjects count plus one is created, cached and registered. The placement matrix, combined
     * with transform, is appended to the image stream's matrices.
     */
    public void drawImage(byte[] imageData, core.Matrix transform, core.ImageInfo info, core.Matrix placement) {
        core.Matrix matrix = placement.copy();
        matrix.concat(0, transform);
        RenderContext ctx = (RenderContext) first;
        core.StateBox graphics = (core.StateBox) ctx.graphics;
        core.ContentStream stream = (core.ContentStream) second;
        core.ContentWriter writer = stream.writer;
        writer.write("q");
        writer.write(" ");
        core.GraphicsState saved = ((core.GraphicsState) graphics.current).copy();
        ((core.ObjectStack) graphics.stack).push(saved);
        ((core.StateBox) ctx.graphics).applyTransform(transform, stream);
        core.StateBox alphaGraphics = (core.StateBox) ctx.graphics;
        page.PageState pageState = (page.PageState) third;
        core.GraphicsState state = (core.GraphicsState) alphaGraphics.current;
        if (state.fillAlpha < 1.0F || state.strokeAlpha < 1.0F || state.softMask != null) {
            alphaGraphics.applyAlpha(1.0F, 1.0F, stream, pageState);
        }
        core.PageResources resources = (core.PageResources) ((core.PdfWriter) ((RenderContext) pageState.context).writer).resources;
        core.StateBox imageCache = (core.StateBox) resources.imageCache;
        core.ImageXObject image = (core.ImageXObject) imageCache.findImage(imageData, info);
        if (image == null) {
            core.KeyedCollection xObjects = (core.KeyedList) resources.xObjects;
            String name = core.PageResources.makeName(xObjects.count + 1, "/X");
            RenderContext resourceContext = (RenderContext) resources.context;
            image = new core.ImageXObject(resourceContext);
            image.stream = core.ImageStream.create(resourceContext, imageData, info);
            image.name = name;
            imageCache.cacheImage(imageData, info, image);
            xObjects.put(name, image);
        }
        core.KeyedCollection pageXObjects = (core.KeyedList) pageState.xObjects;
        String name = image.name;
        pageXObjects.put(name, image);
        core.Appender.addItem(image.stream.matrices, matrix);
        stream.emit("{0} Do", name);
        core.StateBox restoreGraphics = (core.StateBox) ctx.graphics;
        stream.writer.writeLine("Q");
        restoreGraphics.current = (core.GraphicsState) ((core.ObjectStack) restoreGraphics.stack).pop();
    }

    /**
     * Wraps item with the matrix in third and builds a region using the settings in second. Style
     * kind 0 passes 1 to the builder, kind 1 passes 0, and any other kind sends null to the sink.
     * With no values the region is empty, one value uses buildSingle, and more use buildMultiple.
     */
    @Override
    public void handle(core.PathItem item) {
        core.TransformedItem transformed = new core.TransformedItem(item, (core.Matrix) third);
        core.ItemStyle style = item.style;
        int kind = style.kind;
        core.RenderSettings settings = (core.RenderSettings) second;
        core.Region region;
        RegionBuilderBase builder;
        if (kind != 0) {
            if (kind != 1) {
                region = null;
                ((core.RegionSink) first).accept(region);
                return;
            }
            builder = new core.RegionBuilder(transformed, style, settings, 0);
        } else {
            builder = new core.RegionBuilder(transformed, style, settings, 1);
        }
        float[] values = ((core.TransformedItem) builder.item).source.values;
        region = values.length == 0 ? new core.Region() : values.length == 1 ? builder.buildSingle() : builder.buildMultiple();
        ((core.RegionSink) first).accept(region);
    }

    // ---------- Crypto helpers ----------

    public Cipher createContentCipher()
            throws cmsalg.CmsException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException {

        x509.AlgorithmSpec spec = (x509.AlgorithmSpec) first;
        asn1.AlgorithmId algId = spec.algorithm;

        cms.CipherFactory cf = (cms.CipherFactory) third;
        Cipher cipher = cf.create(algId);

        asn1.AlgorithmParams params = spec.parameters;
        asn1.AlgorithmId id = spec.algorithm;
        String algOid = id.id;

        Key key = (Key) second;
        if (params == null || (params instanceof asn1.NullParams)) {
            if (algOid.equals(cmsalg.EncryptionOids.DES_EDE3_CBC.id)
                    || algOid.equals(cmsalg.CmsOids.RC2_CBC)
                    || algOid.equals("1.3.6.1.4.1.188.7.1.1.2")
                    || algOid.equals("1.2.840.113533.7.66.10")) {
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(new byte[8]));
            } else {
                cipher.init(Cipher.DECRYPT_MODE, key);
            }
        } else {
            try {
                String mappedName = (String) cms.CipherFactory.NAMES.get(id);
                jca.JcaHelper helper = cf.helper;
                AlgorithmParameters ap;
                lookup: {
                    if (mappedName != null) {
                        try {
                            ap = helper.createAlgorithmParameters(mappedName);
                            break lookup;
                        } catch (NoSuchAlgorithmException e) {
                            // fall back to the OID itself
                        }
                    }
                    ap = helper.createAlgorithmParameters(id.id);
                }
                HashSet knownAlgorithms = cms.CipherTables.ALGORITHMS;

                try {
                    // An IOException while decoding the parameters is rethrown as a CmsException
                    // with the cause kept.
                    jca.ParamsUtil.load(ap, params);
                } catch (IOException e) {
                    throw new cmsalg.CmsException("error encoding algorithm parameters.", e);
                }

                cipher.init(Cipher.DECRYPT_MODE, key, ap);
            } catch (NoSuchAlgorithmException e) {
                if (algOid.equals(cmsalg.EncryptionOids.DES_EDE3_CBC.id)
                        || algOid.equals(cmsalg.CmsOids.RC2_CBC)
                        || algOid.equals("1.3.6.1.4.1.188.7.1.1.2")
                        || algOid.equals(cmsalg.CmsOids.AES128_CBC)
                        || algOid.equals(cmsalg.CmsOids.AES192_CBC)
                        || algOid.equals(cmsalg.CmsOids.AES256_CBC)) {
                    cipher.init(Cipher.DECRYPT_MODE, key,
                            new IvParameterSpec(asn1.OctetData.from(params).getBytes()));
                } else {
                    throw e;
                }
            }
        }
        return cipher;
    }

    /**
     * Builds a JCA signature name from the digest and encryption name maps in the VerifierWrapper
     * in third, falling back to raw OID strings. If the maps give SHA256 and RSA, the name is
     * SHA256withRSA. The normalised name must be a known signature type, otherwise
     * IllegalArgumentException. The Signature is initialised for verification with the public key
     * of the certificate in first; setup errors become SignatureSetupException.
     */
    public signing.VerifierWrapper createVerifier(x509.AlgorithmSpec digestSpec, x509.AlgorithmSpec pkSpec)
            throws sigalg.SignatureSetupException {

        signing.VerifierWrapper mgr = (signing.VerifierWrapper) third;

        asn1.AlgorithmId pkId = digestSpec.algorithm;
        HashMap pkMap = (HashMap) mgr.digestNames;
        String pkName = (String) pkMap.get(pkId);
        if (pkName == null) {
            pkName = pkId.id;
        }

        HashMap martMap = (HashMap) mgr.encryptionNames;
        asn1.AlgorithmId martId = digestSpec.algorithm;

        String sigName;
        String rawMart = martId.id;
        // When the first lookup found a mapped name, it becomes the prefix; when it only yielded
        // the OID, the prefix is looked up again from pkSpec's algorithm.
        if (!pkName.equals(pkId.id)) {
            StringBuilder sb = strings.Builders.start(pkName, "with");
            String martName = (String) martMap.get(martId);
            sb.append(martName != null ? martName : rawMart);
            sigName = sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            asn1.AlgorithmId digestId = pkSpec.algorithm;
            String pkOwerName = (String) pkMap.get(digestId);
            if (pkOwerName == null) {
                pkOwerName = digestId.id;
            }
            sb.append(pkOwerName).append("with");

            String martName = (String) martMap.get(martId);
            if (martName == null) {
                martName = martId.id;
            }
            sb.append(martName);
            sigName = sb.toString();
        }

        String canonical = naming.Names.normalize(sigName);
        asn1.AlgorithmId sigAlgId = (asn1.AlgorithmId) sigalg.SignatureTypes.BY_NAME.get(canonical);
        if (sigAlgId == null) {
            throw new IllegalArgumentException("Unknown signature type requested: " + canonical);
        }

        x509.AlgorithmSpec sigSpec;
        // Signature types in NO_PARAMS get no parameters; others take preset parameters for the
        // name, or NULL parameters when none are listed.
        if (sigalg.SignatureTypes.NO_PARAMS.contains(sigAlgId)) {
            sigSpec = new x509.AlgorithmSpec(sigAlgId);
        } else {
            HashMap paramsMap = sigalg.SignatureTypes.PARAMS;
            if (paramsMap.containsKey(canonical)) {
                sigSpec = new x509.AlgorithmSpec(
                        sigAlgId, (asn1.AlgorithmParams) paramsMap.get(canonical));
            } else {
                sigSpec = new x509.AlgorithmSpec(sigAlgId, asn1.NullParams.INSTANCE);
            }
        }

        // Only the algorithm of sigSpec carries over; the parameters passed to the Signature come
        // from digestSpec.
        x509.AlgorithmSpec fullSig = new x509.AlgorithmSpec(sigSpec.algorithm, digestSpec.parameters);

        verify.CertHolder pair = (verify.CertHolder) first;
        X509Certificate cert = (X509Certificate) pair.certificate;
        verify.SignatureFactory sf = (verify.SignatureFactory) pair.factory;

        Signature s1;
        try {
            s1 = sf.helper.createSignature(fullSig);
            s1.initVerify(cert.getPublicKey());
        } catch (GeneralSecurityException e) {
            throw new sigalg.SignatureSetupException("exception on setup: " + e, e);
        }

        // When the factory also supplies a raw signature, both are verified together through a
        // DualSignature; otherwise only s1 is wrapped.
        Signature s2 = verify.SignatureFactory.createRawSignature(sf, fullSig, cert.getPublicKey());
        if (s2 != null) {
            return new verify.DualSignature(s1, s2);
        }
        return new signing.VerifierWrapper(s1);
    }

    // ---------- Simple convenience helpers ----------

    public String getQualifiedName(String prefix, String localName) {
        // the last pair and its joined form are cached
        if (core.Helpers.equal(localName, (String) second) && core.Helpers.equal(prefix, (String) first)) {
            // Both parts must match the cached ones; otherwise the new pair is stored and joined,
            // for example prefix "w" and local name "t" give "w:t" with a capacity of 3.
            return (String) third;
        }
        second = localName;
        first = prefix;
        int capacity = prefix.length() + 1;
        int total = localName.length() + capacity;
        String name = new StringBuilder(total).append(prefix).append(':').append(localName).toString();
        third = name;
        return name;
    }

    /**
     * Sets the same fieldType on the start, end and separator, if any, which keeps them valid for
     * the fieldType checks made by linkModelChain.
     */
    public void setGeneration(int generation) {
        ((StartNode) first).fieldType = generation;
        ((EndNode) third).fieldType = generation;
        DocNode middle = (MiddleNode) second;
        if (middle != null) {
            middle.fieldType = generation;
        }
    }

    public String getTextRepresentation() {
        WrapOptions options = new WrapOptions();
        StartNode start = (StartNode) first;
        // Formatted output is used when the owner document reports compatibility or when the field
        // type is 88.
        options.formatted = start.getOwnerDocument().isCompatible() || ((StartNode) first).fieldType == 88;
        options.hidden = false;
        StartNode root = (StartNode) first;
        // Text runs from the start up to the separator when there is one, otherwise up to the end.
        DocNode end = getActiveContext();
        TextRange range = new TextRange(root, false, end, false, null);
        return TextWriter.write(range, options);
    }

    /**
     * When the start and the separator or end share a parent, concatenates the text of runs at
     * nesting depth 0 between them. Nested fields of nestable types are skipped by depth counting,
     * and hidden runs are skipped unless the start itself is hidden. For example, run "1", a
     * nested field containing "x", then run "2" give "12". Otherwise the full text representation
     * is used. The text is converted with FieldTypes.toNumber.
     */
    public int getTextContent() {
        String text;
        StartNode start = (StartNode) first;
        if (start.getParentNode() == getActiveContext().getParentNode()) {
            boolean includeHidden = start.isHidden();
            StringBuilder builder = new StringBuilder();
            ChainNode node = start.nextSibling;
            DocNode end = getActiveContext();
            int depth = 0;
            for (; node != null && node != end; node = node.nextSibling) {
                int type = node.getNodeType();
                boolean stop = false;
                if (type == 21) {
                    if (depth == 0 && (includeHidden || !((Run) node).isHidden())) {
                        core.Appender.appendText(builder, node.getNodeText());
                    }
                } else if (type == 22) {
                    if (FieldTypes.isNestable(((StartNode) node).fieldType)) {
                        depth++;
                    } else if (((StartNode) first).fieldType != 67 && depth == 0) {
                        stop = true;
                    }
                } else if (type == 24 && FieldTypes.isNestable(((EndNode) node).fieldType)) {
                    depth--;
                }
                if (stop) {
                    break;
                }
            }
            text = builder.toString();
        } else {
            text = getTextRepresentation();
        }
        return FieldTypes.toNumber(text);
    }

    /**
     * Records the data sink's position as the item's start offset before writing, so writeIndex
     * can later emit one offset per item.
     */
    public void writeBytes(byte[] data) {
        ((core.IndexState) second).offsets.add((int) ((pdf.ByteSink) first).position());
        ((pdf.ByteSink) first).write(data, 0, data.length);
    }

    /**
     * Writes every recorded offset to the index sink in third, byte-swapped. In short format each
     * offset is halved into 16 bits, so offset 200 is stored as 100. Each call writes the whole
     * list again.
     */
    public void writeIndex() {
        pdf.ByteSink sink = (pdf.ByteSink) third;
        core.DataWriter writer = new core.DataWriter(sink, 0);
        int i = 0;
        while (true) {
            core.IndexState state = (core.IndexState) second;
            pdf.IntList offsets = state.offsets;
            if (i >= offsets.size) {
                return;
            }
            if (state.shortFormat) {
                writer.writeShort(core.Helpers.swapShort((short) (offsets.get(i) / 2)));
            } else {
                writer.writeInt(core.Helpers.swapInt(offsets.get(i)));
            }
            i++;
        }
    }

    /**
     * The separator when present, otherwise the end, is where the field's result text stops.
     */
    public DocNode getActiveContext() {
        MiddleNode middle = (MiddleNode) second;
        return middle != null ? middle : (EndNode) third;
    }

    // ---------- Video callbacks ----------

    @Override
    public void onFailure() {
        ((editing.EditTask) third).handler.post(new editing.ResultRunnable(this, 1));
    }

    /**
     * Values below 0 or above 1 are dropped; NaN fails both comparisons and is posted as 0. Others
     * become a truncated percentage, for example 0.456 gives 45.
     */
    @Override
    public void onProgress(float progress) {
        if (!(progress < 0.0F) && !(progress > 1.0F)) {
            ((editing.EditTask) third).handler.post(new tasks.ProgressRunnable((int) (progress * 100.0F), 8, this));
        }
    }

    @Override
    public void onSuccess() {
        ((editing.EditTask) third).handler.post(new editing.ResultRunnable(this, 0));
    }

    /**
     * Clears frames from a previous run, opens the path in second and samples frameCount frames
     * evenly over the duration. Each frame is cropped to a centred square, scaled to the view's
     * frame size and added with its slot rect, and the view is invalidated after each frame so it
     * fills in progressively. The retriever is released in finally with errors ignored. onNext("")
     * is emitted once only after the loop completes, so an exception skips it.
     */
    @Override
    public void subscribe(ObservableEmitter observableEmitter) {
        thumbs.ThumbTask task = (thumbs.ThumbTask) first;
        ArrayList frames = task.frames;
        if (frames != null && frames.size() > 0) {
            task.frames.clear();
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
        String path = (String) second;
        boolean isUri;
        if (!TextUtils.isEmpty(path)) {
            Object[] logArgs = new Object[1];
            Uri uri = Uri.parse(path);
            logArgs[0] = "\u5f53\u524d\u7684\u6587\u4ef6getScheme\uff1a" + uri.getScheme();
            com.blankj.utilcode.util.LogUtils.getConfig().isLogSwitch();
            com.blankj.utilcode.util.LogUtils.log(3, "", logArgs);
            // Paths whose scheme starts with content or file are opened through the view's context
            // as a Uri; anything else, including an empty path, goes to setDataSource as a plain
            // path.
            isUri = uri.getScheme() != null
                    && (uri.getScheme().startsWith("content") || uri.getScheme().startsWith("file"));
        } else {
            isUri = false;
        }
        thumbs.ThumbnailView view = (thumbs.ThumbnailView) third;
        if (isUri) {
            retriever.setDataSource(view.context, Uri.parse(path));
        } else {
            retriever.setDataSource(path);
        }
        int visibleLength = (int) (task.durationMs / task.windowMs * view.viewWidth);
        String message = strings.Builders.withNumber(visibleLength, "\u663e\u793a\u7684\u957f\u5ea6\uff1a",
                "\u6bcf\u4e00\u5e27\u7684\u5bbd\u5ea6\uff1a").append(view.frameSize).toString();
        String tag = view.tag;
        Log.d(tag, message);
        // For a visible length of 1000 and frames 60 wide, ceil gives 17 frames; a duration of
        // 17000 ms then gives a 1000 ms interval.
        int frameCount = (int) Math.ceil((double) visibleLength / view.frameSize);
        long interval = task.durationMs / frameCount;
        Log.d(tag,
                "\u9700\u8981\u83b7\u53d6\u7684\u5e27\u56fe\u7247\u7684\u957f\u5ea6\u4e3a\uff1a" + frameCount
                + "\u95f4\u9694\u591a\u5c11\u6beb\u79d2\u53d6\u4e00\u5e27\uff1a" + interval);
        for (int index = 0; index < frameCount && !view.stopped; index++) {
            // Times are in microseconds and clamped to the end time; option 2 is
            // MediaMetadataRetriever.OPTION_CLOSEST_SYNC.
            long timeUs = index * interval * 1000L;
            long endUs = task.endMs * 1000L;
            if (timeUs > endUs) {
                timeUs = endUs;
            }
            Bitmap frameAtTime = retriever.getFrameAtTime(timeUs, 2);
            if (frameAtTime != null) {
                Bitmap bitmap = frameAtTime.copy(Bitmap.Config.RGB_565, true);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap cropped;
                // A 720 by 1280 frame is cut from y = 280 to a 720 square; wider frames are cut
                // horizontally the same way.
                if (height >= width) {
                    cropped = Bitmap.createBitmap(bitmap, 0, (height - width) / 2, width, width, null, false);
                } else {
                    cropped = Bitmap.createBitmap(bitmap, (width - height) / 2, 0, height, height, null, false);
                }
                frameAtTime.recycle();
                int scaledSize = view.frameSize;
                Bitmap scaled = Bitmap.createScaledBitmap(cropped, scaledSize, scaledSize, true);
                Log.d(tag,
                        strings.Builders.withNumber(index, "\u5f53\u524d\u7b2c", "\u5e27\u56fe\u7247\u5bbd\u9ad8\uff1a")
                        .append(scaled.getWidth()).append("------").append(scaled.getHeight())
                        .append("\u53d6\u5e27\u65f6\u95f4\u70b9\uff1a\uff1a").append(timeUs).toString());
                Rect rect = new Rect();
                int frameSize = view.frameSize;
                // Frames sit side by side: frame index i covers x from i * frameSize to (i + 1) *
                // frameSize at the view's frame height.
                int left = rect.left = index * frameSize;
                rect.top = 0;
                rect.bottom = view.frameHeight;
                rect.right = left + frameSize;
                thumbs.Frame frame = new thumbs.Frame();
                frame.rect = rect;
                frame.bitmap = scaled;
                task.frames.add(frame);
                view.postInvalidate();
                // Intermediate bitmaps are recycled; only the scaled bitmap stays alive in the
                // frame list.
                bitmap.recycle();
                cropped.recycle();
            }
        }
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        observableEmitter.onNext("");
    }

    // ---------- Constructors ----------

    public MultiTypeHolder(Object third, Object first, Serializable second, int mode) {
        this.mode = mode;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Mode 10 prepares writeBytes and writeIndex: an IndexState in second, the index sink in third
     * and the data sink in first, on which a StreamWriter is constructed. Mode 14 gives
     * getCachedList an empty source list. Any other mode puts Bounds.EMPTY in second.
     */
    public MultiTypeHolder(int mode) {

        this.mode = mode;
        switch (mode) {
            case 10:
                this.second = new core.IndexState();
                this.third = new pdf.ByteSink(0);
                this.first = new pdf.ByteSink(0);
                new core.StreamWriter((pdf.ByteSink) this.first);
                return;
            case 14:
                this.first = new ArrayList();
                return;
            default:
                this.second = pdf.Bounds.EMPTY;
                return;
        }
    }

    /**
     * Wraps the source for isValidSfnt, seekTable and readTableBytes; the header and directory
     * slots stay empty until isValidSfnt runs.
     */
    public MultiTypeHolder(core.InputSource source) {
        this.mode = 3;
        this.first = new core.FontReader(source);
    }

    /**
     * Keeps an unmodifiable copy of entries and interleaves their start and end times in second in
     * entry order, with a sorted copy in third. Cues [0, 500) and [200, 800) give second [0, 500,
     * 200, 800] and third [0, 200, 500, 800].
     */
    public MultiTypeHolder(ArrayList entries) {

        this.mode = 26;
        this.first = Collections.unmodifiableList(new ArrayList(entries));
        this.second = new long[entries.size() * 2];
        for (int i = 0; i < entries.size(); i++) {
            cuedata.CueEntry cueEntry = (cuedata.CueEntry) entries.get(i);
            ((long[]) this.second)[i * 2] = cueEntry.startTime;
            ((long[]) this.second)[(i * 2) + 1] = cueEntry.endTime;
        }
        this.third = Arrays.copyOf((long[]) this.second, ((long[]) this.second).length);
        Arrays.sort((long[]) this.third);
    }

    /**
     * The options writer and reader share the drawing context held in first, which
     * createShapeRecord and readShape read it through.
     */
    public MultiTypeHolder(drawing.DrawingContext context) {
        this.mode = 1;
        this.first = context;
        OptionsWriter writer = new OptionsWriter();
        writer.context = context;
        this.second = writer;
        OptionsReader reader = new OptionsReader(6);
        reader.context = context;
        this.third = reader;
    }

    /**
     * Lines in the queue are returned by hasNext before any are read from the reader.
     */
    public MultiTypeHolder(ArrayDeque arrayDeque, BufferedReader bufferedReader) {

        this.mode = 23;
        this.second = arrayDeque;
        this.first = bufferedReader;
    }

    /**
     * The separator may be null; first and third must be set before the merge, release and text
     * methods are used.
     */
    public MultiTypeHolder(StartNode startNode, MiddleNode middleNode, EndNode endNode) {
        this.mode = 0;
        this.first = startNode;
        this.second = middleNode;
        this.third = endNode;
    }

    /**
     * Slots for setBrush and drawImage: the render context in first, the content stream in second
     * and the page state in third.
     */
    public MultiTypeHolder(RenderContext context, page.PageState pageState, core.ContentStream stream) {
        this.mode = 7;
        this.first = context;
        this.third = pageState;
        this.second = stream;
    }

    /**
     * The same reader goes in first and second, so next and getPITarget advance and read the
     * stream the other accessors query.
     */
    public MultiTypeHolder(core.XmlStreamReader reader, core.ElementFilter filter) {
        this.mode = 18;
        this.mode = 18;
        this.first = reader;
        this.second = reader;
        this.third = filter;
    }
}
