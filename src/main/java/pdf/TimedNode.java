/*
 * Entry holding a timestamp, count and label, dispatched to visitors through accept.
 */
package pdf;

public final class TimedNode extends EntryBase {

    public long timestamp;
    
    public int count;
    
    public String label;

    @Override
    public final void accept(Visitor p) {

        p.visit(this);
    }
}
