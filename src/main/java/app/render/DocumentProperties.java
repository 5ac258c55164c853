/*
 * Keeps a document's named properties in a LinkedHashMap. get creates a missing entry, so every
 * setter succeeds and adds its entry on first use. getTitle reads the map directly, so looking at
 * the title never adds an entry.
 */
package app.render;

import java.util.LinkedHashMap;

/**
 * The named properties of a document, such as "Title" or "Pages", in the order first used.
 */
public final class DocumentProperties {
    public final LinkedHashMap<String, DocumentProperty> entries = new LinkedHashMap<>();

    /**
     * The property with that name, added empty if the document has none yet.
     */
    public final DocumentProperty get(String name) {
        // computeIfAbsent calls DocumentProperty's constructor with the name, so the new entry's
        // name matches its key; calling get only to read still adds an empty entry.
        return this.entries.computeIfAbsent(name, DocumentProperty::new);
    }

    /**
     * Total editing time in minutes.
     */
    public final void setEditTime(int minutes) {
        get("TotalEditingTime").setInt(minutes);
    }

    public final void setTitle(String title) {
        get("Title").setString(title);
    }

    public final void setSubject(String subject) {
        get("Subject").setString(subject);
    }

    public final void setAuthor(String author) {
        get("Author").setString(author);
    }

    public final void setKeywords(String keywords) {
        get("Keywords").setString(keywords);
    }

    /**
     * Null when no title is set.
     */
    public final String getTitle() {
        // entries.get is used instead of get, so asking for a missing title does not add one.
        DocumentProperty title = this.entries.get("Title");
        // Example: a Title whose value is the Integer 5 gives "5"; an entry with a null value
        // gives null.
        return title == null || title.value == null ? null : title.value.toString();
    }
}
