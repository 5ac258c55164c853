/*
 * Converts a text run into ODF text markup, turning tabs, vertical tabs and spaces into their own
 * elements and writing other characters as plain text. writeText optionally wraps the output in a
 * text:span opened by openSpan and closed by closeSpan, so the two calls must stay paired around
 * the content. All output goes through the XML writer held in settings. A static pattern splits
 * text into the three symbol sets or runs outside them, and isPlaceholderRun checks matches of
 * that pattern.
 */
package app.render;

import pdf.ElementCache;
import pdf.RegexMatch;
import pdf.StringConcat;
import pdf.Strings;
import support.IntRangeSearch;

/**
 * Writes text runs as ODF text elements.
 */
public final class TextRunWriter {
  /**
   * Matches each of the three symbol sets, or a run of characters from
   * none of them.
   */
  public static final ElementCache TEXT_PATTERN;

  /**
   * Supplies the suppression flag, the span flags, the XML writer and the current element that the
   * methods below read.
   */
  public WriterSettings settings;
  public StyleRegistry styles;
  public RenderContext context;
  public FormatHelper fieldHelper;
  public OutputSink writer;

  public static boolean isPlaceholderRun(RegexMatch run) {
    // True only when groups 1 to 3 are all null or empty, which happens when the match came from
    // the fourth alternative or matched nothing.
    return Strings.isNullOrEmpty((String) run.group(2).value) && Strings.isNullOrEmpty((String) run.group(1).value) && Strings.isNullOrEmpty((String) run.group(3).value);
  }

  public final void writeText(TextRun textRun) {
    if (!settings.suppressed) {
      RunFormatting formatting = textRun.getFormatting();
      // A span is opened when the run's formatting differs from no formatting, unless the span is
      // optional and the style is inherited.
      boolean shouldCreateSpan = !FormatHelper.sameFormatting(formatting, null) && (!settings.spanOptional || !settings.styleInherited);
      if (shouldCreateSpan) {
        openSpan();
      }
      TextXmlWriter textWriter = settings.xml;
      String text = textRun.getText();
      if (text != null) {
        // Treat these two characters as hyphens in text.
        final char RTF_INVISIBLE_HYPHEN = '\u001e';
        final char RTF_OPTIONAL_HYPHEN = '\u001f';
        text = text.replace(RTF_INVISIBLE_HYPHEN, '\u2011').replace(RTF_OPTIONAL_HYPHEN, '\u00ad');
      }
      int i = 0;
      while (i < text.length()) {
        char c = text.charAt(i);
        if (c == 9) {
          settings.xml.writeRaw("<text:tab/>", false);
        } else if (c == 11) {
          textWriter.writeRaw("<text:line-break/>", false);
        } else if (c == 32) {
          int spaceCount = 1;
          // Counts the whole space run in one pass; for example, three spaces at index 1 of "a
          // b" give spaceCount 3, write text:c="3" and leave i at 4, so the continue skips the i++
          // at the end.
          for (i++; i < text.length() && text.charAt(i) == ' '; i++) spaceCount++;
          if (spaceCount > 0) {
            String spaceRun = spaceCount == 1 ? "<text:s/>" : Strings.format("<text:s text:c=\"{0}\"/>", Integer.valueOf(spaceCount));
            settings.xml.writeRaw(spaceRun, false);
          }
          continue;
        } else {
          int j = i;
          for (; j < text.length(); j++) {
            c = text.charAt(j);
            // A plain segment ends at a tab, a vertical tab or a space, so those characters are
            // handled by the branches above.
            if (c == 9 || c == 11 || c == 32) {
              break;
            }
          }
          textWriter.writeText(com.bytedance.msdk.adapter.baidu.a_2.i(j, i, i, i, text));
          // Moves i to the separator that ended the segment, or to the end of the text.
          i = j;
          continue;
        }
        i++;
      }
      if (shouldCreateSpan) {
        closeSpan();
      }
    }
  }

  /**
   * Tells whether the given index is the last character of a run with no
   * following run, the first character of a run that starts its block, or
   * whether the current element or the following run is a block boundary.
   */
  public final boolean isSpaceBoundary(int index, TextRun textRun) {
    // An index counts as a boundary at the last character of a run with no next run, or at the
    // first character of a run that reports isFirst.
    if (index == textRun.getText().length() - 1 && textRun.next == null) {
      return true;
    }
    if (index == 0 && textRun.isFirst()) {
      return true;
    }
    return settings.currentElement instanceof ElementRef || textRun.next instanceof BlockBreak;
  }

  public final void openSpan() {
    settings.xml.startElement("text:span");
    settings.xml.writeAttribute("text:style-name", styles.getStyleName());
  }

  public final void closeSpan() {
    settings.xml.endElement("text:span");
  }

  static {
    // Builds the pattern from the three symbol set strings: one capturing group for each set, then
    // a negated class for characters outside all of them.
    StringBuilder picturePattern = new StringBuilder("(");
    String first = SymbolConst.FIRST_SET;
    picturePattern.append(first);
    picturePattern.append(")|(");
    String second = SymbolConst.SECOND_SET;
    picturePattern.append(second);
    picturePattern.append(")|(");
    String third = SymbolConst.THIRD_SET;
    StringConcat.appendAll(picturePattern, third, ")|([^", first, second);
    String pattern = IntRangeSearch.finish(picturePattern, third, "]*)");
    TEXT_PATTERN = new ElementCache(pattern, 0);
  }
}
