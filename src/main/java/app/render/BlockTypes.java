/*
 * A stateless static lookup from a field type number to one of three classes.
 */
package app.render;

/**
 * How fields of each type close their code, by Word field type number.
 */
public final class BlockTypes {
    private BlockTypes() {
    }

    /**
     * 0 when the code runs to the field's end mark, as for fields that show no result (XE 4,
     * TC 9, RD 11, PRIVATE 77); 1 when it does only for a field that has code text, as for the
     * include fields (INCLUDEPICTURE 67, INCLUDETEXT 68); 2 when a separator closed it.
     */
    public static int classify(int fieldType) {
        switch (fieldType) {
            case 4:
            case 9:
            case 11:
            case 77:
                return 0;
            case 67:
            case 68:
                return 1;
            // Every type not listed lands here, so an unknown field type is treated as closed by a
            // separator (2).
            default:
                return 2;
        }
    }
}
