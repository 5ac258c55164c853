/*
 * Holds a layout's major, revision and minor values with the count of layouts they cover. The
 * count-only constructor leaves all three values at 0, and only major and revision have setters.
 */
package app.render;

/**
 * Three measures of a layout, kept as a major, a revision and a minor value, with a count of how
 * many layouts they cover.
 */
public final class Version2 {
    public int major;
    public int revision;
    public int minor;
    public int count;

    public Version2(int count) {
        this.count = count;
    }

    public Version2(int major, int revision, int minor, int count) {
        this.major = major;
        this.revision = revision;
        this.minor = minor;
        this.count = count;
    }

    public final void setMajor(int major) {
        this.major = major;
    }

    public final void setRevision(int revision) {
        this.revision = revision;
    }
}
