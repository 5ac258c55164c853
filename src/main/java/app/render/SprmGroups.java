/*
 * Maps each table shading sprm to the block of cells it covers, with two sprm values per block.
 */
package app.render;

/**
 * Table shading sprms come in three, one for each block of 22 cells.
 */
public final class SprmGroups {
    private SprmGroups() {
    }

    /**
     * 0 for cells 0-21 (sprmTDefTableShd and its raw form), 1 for cells 22-43 (the 2nd forms), 2 for
     * cells 44-62 (the 3rd forms).
     */
    public static int groupIndex(int sprm) {
        // groupIndex(54806) returns 1; any value not listed throws IllegalArgumentException naming
        // it, so callers must pass only shading sprms.
        switch (sprm) {
            case 54802:
            case 54896:
                return 0;
            case 54806:
            case 54897:
                return 1;
            case 54796:
            case 54898:
                return 2;
            default:
                throw new IllegalArgumentException("Not a table shading sprm: " + sprm);
        }
    }
}
