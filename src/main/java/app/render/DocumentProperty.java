/*
 * Holds a named document property whose value is whatever the last setter stored. getType, toInt
 * and toString read that value by its runtime class. An unset (null) value counts as type 4, the
 * number 0 and the text "".
 */
package app.render;

import pdf.DateFactory;

/**
 * One named property of a document; its value is an Integer, a String or a DateFactory.
 */
public final class DocumentProperty {
    public final String name;
    /**
     * setInt autoboxes to Integer, so values from setInt report type 3.
     */
    public Object value;
    /**
     * The value of the bookmark the property is linked to, or null when it is not linked.
     */
    public Object linkedValue;
    /**
     * The name of the bookmark the property is linked to, or null.
     */
    public String linkSource;

    public DocumentProperty(String name) {
        this.name = name;
    }

    public final void setInt(int value) {
        this.value = value;
    }

    public final void setString(String value) {
        this.value = value;
    }

    public final void setDate(DateFactory value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    /**
     * 0 boolean, 1 date, 2 double, 3 number, 4 string.
     */
    public final int getType() {
        // Double and Float are tested before Number because they are Numbers too. Example: a Float
        // gives 2 and an Integer gives 3. A String or null matches nothing above and gives 4.
        if (this.value instanceof Boolean) {
            return 0;
        } else if (this.value instanceof DateFactory) {
            return 1;
        } else if (this.value instanceof Double || this.value instanceof Float) {
            return 2;
        } else if (this.value instanceof Number) {
            return 3;
        }
        return 4;
    }

    /**
     * The value as a number; 0 when it is not one.
     */
    public final int toInt() {
        // intValue truncates: a Double of 3.9 gives 3.
        return this.value instanceof Number ? ((Number) this.value).intValue() : 0;
    }

    /**
     * The value as text; "" when there is none.
     */
    @Override
    public final String toString() {
        return this.value == null ? "" : this.value.toString();
    }
}
