/*
 * Keeps child records in a list; findRecord scans them in order and returns the first of a given
 * class.
 */
package app.render;

/**
 * A drawing record that holds other records.
 */
public abstract class EscherContainer extends EscherRecord {
    public final RecordList children = new RecordList();

    public EscherContainer(int recordType) {
        super(recordType);
    }

    public final int getChildCount() {
        return this.children.size();
    }

    /**
     * The first child of the given class, or null.
     */
    public final EscherRecord findRecord(Class type) {
        for (EscherRecord child : this.children) {
            // isInstance also matches subclasses, so passing a base class finds the first child of
            // any of its subtypes.
            if (type.isInstance(child)) {
                return child;
            }
        }
        return null;
    }
}
