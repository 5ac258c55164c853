/*
 * Models a record made of a 16-bit tag followed by a byte payload, read from and written to a
 * DataInput in one of two length encodings chosen by a boolean. With the flag set, the length is a
 * one-byte count of two-byte units, or a zero byte followed by a second count byte. Otherwise it
 * is a 16-bit byte count. Both forms count the two tag bytes along with the payload.
 */
package app.render;

import pdf.BitUtil;
import pdf.DataInput;

public final class PrefixedBytesRecord
                   extends BaseByteRecord
                   implements SizedRecord {
    public int tag;

    public PrefixedBytesRecord() {
    }

    public PrefixedBytesRecord(int tag, byte bytes[]) {
        super(bytes);
        this.tag = tag;
    }

    public static PrefixedBytesRecord read(DataInput src, boolean bit, int info1) {
        int byteCount = 0;
        int tagValue = 0;
        // In the flag form the count is in two-byte units, and the real length is recovered from
        // it here.
        if(bit) {
            int countBits = src.readByte() & 0xff;
            if(countBits == 0) {
                byteCount = src.readByte() & 0xff;
                byteCount *= 2;
            } else {
                // For example, a count of 5 gives 10 bytes, or 9 when info1 is not marked even
                // length; removing the 2 tag bytes leaves a payload of 8 or 7.
                byteCount = countBits * 2;
                if(!RecordFlags.isEvenLength(info1)) {
                    byteCount -= 1;
                }
            }
        } else {
            byteCount = src.readShort();
        }

        byte payload[] = BitUtil.emptyBytes;
        // The tag is read for any positive length. A zero length leaves tag 0 and the shared empty
        // payload.
        if(byteCount > 0) {
            int val = src.readShort() & 0xFFFFFFFF;
            tagValue = val;
            byteCount -= 2;
        }

        if(byteCount > 0) {
            payload = src.readBytes(byteCount);
        }
        return new PrefixedBytesRecord(tagValue, payload);
    }

    @Override
    public final int getSize() {
        // The size is payload plus two tag bytes plus one length byte, plus one more when
        // needsPadding says so. For example, a 4-byte payload gives 7, or 8 with padding.
        int recordLength = bytes.length + 2;
        recordLength++;
        if(BitUtil.needsPadding(recordLength)) {
            recordLength += 1;
        }
        return recordLength;
    }

    @Override
    public final void write(DataInput dst, boolean bit) {
        byte payload[] = bytes;
        if(bit) {
            if(BitUtil.needsPadding(payload.length)) {
                // Example: a 5-byte payload that needs padding writes count 4. The reader turns
                // that into 8, then 7 when info1 is not marked even, then 5 after removing the tag
                // bytes.
                dst.writeByte((byte)((payload.length + 3) / 2));
            } else {
                dst.writeByte((byte)0);
                // The zero byte selects the form where read takes its count from the next byte.
                // For example, a 6-byte payload writes 0 then 4, which reads back as 8 bytes minus
                // the 2-byte tag.
                dst.writeByte((byte)((payload.length + 2) / 2));
            }
        } else {
            // This length counts the two tag bytes as well as the payload.
            dst.writeShort((short)(payload.length + 2));
        }
        dst.writeShort((short)tag);
        dst.writeBytes(payload);
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == null) {
            return false;
        }
        if(this == obj) {
            return true;
        }
        if(obj.getClass() != PrefixedBytesRecord.class) {
            return false;
        }
        PrefixedBytesRecord other = (PrefixedBytesRecord)obj;
        // Payload contents and tag must both match, and the exact class check rejects other
        // BaseByteRecord types.
        return BitUtil.bytesEqual(this.bytes, other.bytes) && tag == other.tag;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() ^ tag;
    }
}
