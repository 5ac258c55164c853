/*
 * Holds one static check of field type codes.
 */
package app.render;

/**
 * Field type checks.
 */
public final class HH {
    /** True for the form field types: 70 text, 71 check box, 83 drop-down. */
    public static boolean d(int fieldType) {
        return fieldType == 70 || fieldType == 71 || fieldType == 83;
    }
}
