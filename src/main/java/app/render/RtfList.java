/*
 * A ListLevel that also carries a revision type, fixed at construction.
 */
package app.render;

/**
 * The tracked change a run is read in, \revised (type 0) or \deleted (type 1), with its author
 * and date.
 */
public final class RtfList extends ListLevel {
    public final int type;

    public RtfList(int type) {
        this.type = type;
    }
}
