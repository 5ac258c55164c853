/*
 * Typed view over a DocumentProperties collection. Each getter looks up its fixed name through get
 * and converts the stored value: text getters use toString, date getters accept only a value that
 * is already a DateFactory, and counts go through the property's toInt. Nothing is cached, so
 * every call reads the current value.
 */
package app.render;

import pdf.DateFactory;

/**
 * The built-in properties of a document (title, author, counts, dates, ...), read from its named
 * properties.
 */
public final class BuiltInProperties {
    private final DocumentProperties properties;

    public BuiltInProperties(DocumentProperties properties) {
        this.properties = properties;
    }

    /**
     * The property with that name, added empty if there is none yet.
     */
    public DocumentProperty get(String name) {
        return this.properties.get(name);
    }

    private String text(String name) {
        // A missing value gives null rather than text, so callers must check for it.
        Object value = get(name).value;
        return value == null ? null : value.toString();
    }

    private DateFactory date(String name) {
        Object value = get(name).value;
        // Any other type, including text that holds a date, gives null.
        return value instanceof DateFactory ? (DateFactory) value : null;
    }

    public String getTitle() {
        return text("Title");
    }

    public String getSubject() {
        return text("Subject");
    }

    public String getAuthor() {
        return text("Author");
    }

    public String getKeywords() {
        return text("Keywords");
    }

    public String getComments() {
        return text("Comments");
    }

    public String getLastSavedBy() {
        return text("LastSavedBy");
    }

    public int getRevisionNumber() {
        // toInt decides how a missing or non-number value converts; this getter checks nothing.
        return get("RevisionNumber").toInt();
    }

    /**
     * Total editing time in minutes.
     */
    public int getTotalEditingTime() {
        return get("TotalEditingTime").toInt();
    }

    public DateFactory getLastPrinted() {
        return date("LastPrinted");
    }

    public DateFactory getCreatedTime() {
        // Reads the property stored under CreateTime, not CreatedTime.
        return date("CreateTime");
    }

    public DateFactory getLastSavedTime() {
        return date("LastSavedTime");
    }

    public int getWords() {
        return get("Words").toInt();
    }

    public int getCharacters() {
        return get("Characters").toInt();
    }

    /**
     * The version of the application that saved the document: major number in the high word,
     * build in the low word.
     */
    public int getVersion() {
        // Split the result with version >>> 16 and version & 0xFFFF; for example, 0x00050003 gives
        // major 5 and build 3.
        return get("Version").toInt();
    }
}
