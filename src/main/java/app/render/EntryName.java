package app.render;

/**
 * Names of the storages and streams that compound files of Office documents hold, by number.
 */
public final class EntryName {
    private static final String[] NAMES = { "ObjectPool", "WordDocument", "0Table", "1Table", "Data",
            "\u0001CompObj", "\u0001Ole", "\u0003ObjInfo", "\u0005SummaryInformation",
            "\u0005DocumentSummaryInformation", "Contents", "Package", "CONTENTS" };

    private EntryName() {
    }

    /**
     * The name numbered id; in upper case when upperCase is set.
     */
    public static String of(int id, boolean upperCase) {
        return upperCase ? NAMES[id].toUpperCase() : NAMES[id];
    }
}
