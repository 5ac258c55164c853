/*
 * Date formatter that only adds an ordinal suffix. It appends "er" after a one-letter d element
 * when the locale passes the primary-language check with code 12, date field 3 equals 1, and the
 * pattern from the current index starts with "d MMMM". Its element and pattern hooks throw, and
 * acceptsChar refuses every letter.
 */
package app.render;

import pdf.DateFactory;
import pdf.DateFormatInfo;
import pdf.PatternLetters;
import pdf.StreamFilter;
import pdf.Strings;

public final class OrdinalDayFormat extends DateFieldFormatter {
  public OrdinalDayFormat() {
    super(new PatternLetters(1));
  }

  @Override
  public final String getElement(DateFactory date, char letter, int count) {
    throw new IllegalStateException();
  }

  @Override
  public final boolean acceptsChar(char letter, int count) {
    return false;
  }

  @Override
  public final void appendOrdinal(DateFactory date, StringBuilder out, char letter,
      int count, DateFormatInfo pattern, String ordinal, int index) {
    if (!StreamFilter.hasPrimaryLanguage(pattern.getLocaleId(), 12))
      return;
    if (letter != 'd' || count != 1 || date.get(3) != 1)
      return;
    String remainder = ordinal.substring(index);
    if (!Strings.hasPrefix(remainder, "d MMMM", true))
      return;
    out.append("er");
  }

  @Override
  public final DateFormatInfo getPattern() {
    throw new IllegalStateException();
  }
}
