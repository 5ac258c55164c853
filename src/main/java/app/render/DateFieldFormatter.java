/*
 * Base for formatters that turn a date-time field pattern into text one element at a time.
 * Subclasses supply the text of each element, the letters they accept, any ordinal suffixes and
 * the pattern itself. All of them share the letters given at construction.
 */
package app.render;

import pdf.DateFactory;
import pdf.DateFormatInfo;
import pdf.PatternLetters;

/**
 * Formats the elements of a date-time field pattern.
 */
public abstract class DateFieldFormatter {
    public final PatternLetters letters;

    public DateFieldFormatter(PatternLetters letters) {
        this.letters = letters;
    }

    /**
     * The text of count repeats of a pattern letter for date.
     */
    public abstract String getElement(DateFactory date, char letter, int count);

    /**
     * Whether the formatter handles count repeats of letter.
     */
    public abstract boolean acceptsChar(char letter, int count);

    /**
     * Appends to out any ordinal suffix that follows the element at index of the pattern.
     */
    public abstract void appendOrdinal(DateFactory date, StringBuilder out, char letter, int count,
            DateFormatInfo pattern, String ordinal, int index);

    public abstract DateFormatInfo getPattern();
}
