/*
 * Filled by read from the parser's current element. Each call overwrites type, id, name, author
 * and both columns. The date is replaced only when createdate is present, so otherwise the date
 * from an earlier read stays.
 */
package app.render;

import pdf.DateFactory;

/**
 * The attributes of a Word 2003 XML annotation element (aml:annotation): its type (such as
 * "Word.Bookmark.Start"), id, name, author, date and, for bookmarks in tables, the column range.
 */
public final class AnnotationInfo {
    public final ParserState parser;
    public String type;
    public String id;
    public String name;
    public String author;
    public DateFactory date = DateFactory.FALLBACK;
    public int firstColumn = -1;
    public int lastColumn = -1;

    public AnnotationInfo(ParserState parser) {
        this.parser = parser;
    }

    /**
     * Reads the attributes of the current element; false when it has no type.
     */
    public final boolean read() {
        this.type = this.parser.getAttribute("type", null);
        this.id = this.parser.getAttribute("id", null);
        this.name = this.parser.getAttribute("name", null);
        this.author = this.parser.getAttribute("author", null);
        String created = this.parser.getAttribute("createdate", null);
        if (created != null) {
            this.date = parseDate(created);
        }
        // trim allows spaces around the number. An absent attribute gives -1, and text that is not
        // a number makes parseInt throw NumberFormatException.
        this.firstColumn = Integer.parseInt(this.parser.getAttribute("colFirst", "-1").trim());
        this.lastColumn = Integer.parseInt(this.parser.getAttribute("colLast", "-1").trim());
        return this.type != null;
    }

    /**
     * A date written as "2006-05-01T09:30:00Z"; the fallback date when it cannot be read.
     */
    public static DateFactory parseDate(String text) {
        try {
            // The trailing Z is dropped because LocalDateTime.parse accepts no zone.
            // "2006-05-01T09:30:00Z" gives 2006, 5, 1, 9, 30, 0, and text without seconds such as
            // "2006-05-01T09:30" gives second 0. read only passes text it has checked is not null.
            java.time.LocalDateTime time = java.time.LocalDateTime.parse(text.endsWith("Z") ? text.substring(0, text.length() - 1) : text);
            return new DateFactory(time.getYear(), time.getMonthValue(), time.getDayOfMonth(), time.getHour(), time.getMinute(), time.getSecond(), 2);
        } catch (java.time.DateTimeException e) {
            return DateFactory.FALLBACK;
        }
    }
}
