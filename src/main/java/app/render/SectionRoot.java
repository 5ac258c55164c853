/*
 * Keeps two area stores, one for boxes at the start of columns and one for those at the end. The
 * getters return these same final instances every time.
 */
package app.render;

/**
 * The area boxes of a laid-out document: those at the start and those at the end of columns.
 */
public final class SectionRoot {
    public final AreaStore startStore = new AreaStore();
    public final AreaStore endStore = new AreaStore();

    public final AreaStore getStartStore() {
        return this.startStore;
    }

    public final AreaStore getEndStore() {
        return this.endStore;
    }
}
