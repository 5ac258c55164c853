/*
 * Holds one data source record's options as public fields. set copies all four fields from another
 * instance.
 */
package app.render;

/**
 * The options of one record of a mail merge data source (\mmodsorecipdata): the record's index,
 * whether it is included, its hash mode and its data.
 */
public final class MergeOptions {
    public int recordIndex;
    public boolean enabled;
    public int mode;
    public byte[] charset;

    /**
     * Takes the values of other.
     */
    public final void set(MergeOptions other) {
        this.recordIndex = other.recordIndex;
        this.enabled = other.enabled;
        this.mode = other.mode;
        // The byte array is shared, not copied, so a change to its contents shows in both objects.
        this.charset = other.charset;
    }
}
