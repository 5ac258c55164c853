/*
 * Stores a rectangle as a packed origin and a packed extent. read takes four ints, keeps the first
 * pair as the origin and the second pair minus the first as the extent. write adds them back
 * together, so it emits the same four-int layout.
 */
package app.render;

import pdf.ArrayUtil;
import pdf.DataInput;
import pdf.ListUtil;

public final class RectRecord extends RecordBase
{
    public long origin;
    public long extent;
    
    public RectRecord() {
        super(61449, 1);
        this.origin = 0L;
        this.extent = 0L;
    }

    @Override
    public final void read(final DataInput dataInput) {
        final int int1 = dataInput.readInt();
        final int int2 = dataInput.readInt();
        final int int3 = dataInput.readInt();
        final int int4 = dataInput.readInt();
        this.origin = ListUtil.pack(int1, int2);
        this.extent = ArrayUtil.pack(int3 - int1, int4 - int2);
    }

    @Override
    public final void write(final RecordWriter recordWriter) {
        recordWriter.writeInt((int)this.origin);
        recordWriter.writeInt((int)(this.origin >> 32));
        // Example: origin words 10 and 20 with extent words 5 and 7 are written as 10, 20, 15, 27.
        recordWriter.writeInt((int)this.origin + (int)this.extent);
        recordWriter.writeInt((int)(this.origin >> 32) + (int)(this.extent >>> 32));
    }
}
