/*
 * Maps a property type code to its RTF text. Codes 0 to 3 have their own values, and every other
 * code, negative ones included, gives "30".
 */
package bq;

/**
 * RTF \proptype values of the custom document property types (0 boolean, 1 date, 2 real,
 * 3 integer, others text).
 */
public final class b {
    public static String n(int type) {
        switch (type) {
            case 0:
                return "11";
            case 1:
                return "64";
            case 2:
                return "5";
            case 3:
                return "3";
            default:
                return "30";
        }
    }
}
