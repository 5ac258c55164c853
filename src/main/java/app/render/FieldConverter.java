/*
 * Turns field elements from an XML import into field nodes inside a paragraph. addFieldParts
 * builds every field as five consecutive children: a start marker, a run with the instruction, a
 * separator, a run with the result text and an end marker. It then skips the reader past the
 * element. The convert methods read attributes by looking their names up in FIELD_ATTRIBUTES,
 * report unsupported ones through the context, and build the instruction string before handing off
 * to addFieldParts. Each appended node gets the style id as attribute 50 and goes through
 * Revisions.applyLastChange.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.Strings;
import pdf.XmlNode;

public abstract class FieldConverter {

  /**
   * Only a FieldStart takes the locked flag; separators and ends ignore it.
   */
  public static void appendFieldPart(ImportContext ctx, Paragraph para, TextStyle style, FieldChar part, boolean flag) {
    if (part instanceof FieldStart) {
      part.locked = flag;
    }
    char[] chars = ImportContext.SEPARATORS;
    if (style != null) {
      ((AttributeStore) part.getAttributes().store).set(50, style.id);
    }
    para.appendChild(part);
    Revisions.applyLastChange(ctx, part);
  }

  public static void addField(ImportContext ctx, Paragraph para, int fieldType, String instruction, Position pos, TextStyle style) {
    Xml.Reader cursor = ctx.reader;
    // The reader's current node supplies the result text, so the caller must leave the cursor on
    // the field element.
    addFieldParts(ctx, para, fieldType, instruction, ((XmlNode) cursor.current).getText(), pos, style, false);
  }

  public static void addTextField(CompositeNode parent, TextStyle style, Position pos, ImportContext ctx, String content) {
    // When content has no text, no run is added, so a field with an empty result has its separator
    // followed directly by its end.
    if (!Strings.hasText(content)) return;

    RunNode field = new RunNode(ctx.document, content, pos);
    if (style != null) {
      ((AttributeStore) field.getAttributes().store).set(50, style.id);
    }
    parent.appendChild(field);
    Revisions.applyLastChange(ctx, field);
  }

  public static void addFieldParts(ImportContext ctx, Paragraph para, int fieldType, String instruction, String format, Position pos, TextStyle style, boolean flag) {
    // Without an explicit position, the paragraph's run format is used for all five parts.
    if (pos == null) pos = para.runFormat;
    DocumentSource doc = ctx.document;
    appendFieldPart(ctx, para, style, new FieldStart(doc, pos, fieldType), flag);
    addTextField(para, style, pos, ctx, instruction);
    appendFieldPart(ctx, para, style, new FieldSeparator(doc, pos, fieldType), flag);
    addTextField(para, style, pos, ctx, format);
    FieldChar endField = new FieldEnd(doc, pos, fieldType, true);
    appendFieldPart(ctx, para, style, endField, flag);
    // Called only after all parts are added, moving the reader past the field element.
    ctx.reader.skip();
  }

  public static void convertFixed(ImportContext ctx, String instruction) {
    // Only the presence of the attribute matters; its value is never read.
    if (ctx.reader.getAttribute("fixed", null) == null) return;
    ctx.reportAttributeLoss(1, instruction, "text:fixed", false);
  }

  public static String collectText(ImportContext ctx, String targetName) {
    String result = "";
    Xml.Reader cursor = ctx.reader;
    // Text accumulates across the matching nodes. Index 49 appends the node's value in order,
    // index 50 (connection-resource) is reported as a loss, and every other node is skipped.
    while (cursor.readNext(7, targetName)) {
      XmlNode instruction = (XmlNode) cursor.current;
      String key = instruction.getName();
      switch (FIELD_ATTRIBUTES.indexOf(key)) {
        case 49:
          result = Strings.format("{0}{1}", result, instruction.getValue());
          break;
        case 50:
          ctx.reportLoss(1, Strings.format("text:{0}", targetName), true);
          break;
        default:
          cursor.skip();
      }
    }
    return result;
  }

  public static void convertDateField(Paragraph para, TextStyle style, Position pos, ImportContext ctx, String instruction) {
    Object[] args = new Object[1];
    Xml.Reader cursor = ctx.reader;
    XmlNode first = (XmlNode) cursor.current;
    args[0] = first.getName();
    String targetName = Strings.format("text:{0}", args);

    boolean flag = false;
    String styleName = null;

    XmlNode format;
    // Steps through the element's attributes. When next returns false, format is left on the node
    // where the cursor stopped, and that node's text becomes the field result below.
    while (true) {
      boolean moved = cursor.next(true);
      format = (XmlNode) cursor.current;
      if (!moved) break;

      String key = format.getName();
      int index = FIELD_ATTRIBUTES.indexOf(key);

      // Index 39 is data-style-name. Indices 52 (date-value) and 54 (time-value) are reported as
      // losses, 55 (fixed) sets the lock flag, and 83 (time-adjust) and 84 (date-adjust) are
      // reported with code 256.
      if (index != 39) {
        if (index == 52 || index == 54) {
          ctx.reportLoss(1, targetName, false);
        } else if (index == 55) {
          flag = "true".equals(format.getValue());
        } else if (index == 83 || index == 84) {
          ctx.reportLoss(256, targetName, false);
        } else {
          ctx.reportUnknown("*-date or *-time", format.getName());
        }
      } else {
        styleName = format.getValue();
      }
    }

    DateStyle dateInfo = (DateStyle) ctx.styles.find(styleName, null, ctx.scope, true);
    String dateStyle = "";
    if (dateInfo != null) {
      CharFormat info = dateInfo.format;
      if (info != null) {
        info.copyTo(pos, null);
      }
      // For example, instruction "DATE" with format code "dd.MM.yyyy" gives DATE \@ "dd.MM.yyyy".
      // The style's character format is copied into pos first, so every part of the field uses it.
      dateStyle = Strings.format(" \\@ \"{0}\"", dateInfo.formatCode);
    }

    Object[] args2 = new Object[2];
    args2[0] = instruction;
    args2[1] = dateStyle;
    addFieldParts(ctx, para, FieldCodes.typeOf(instruction), Strings.format("{0}{1}", args2), format.getText(), pos, style, flag);
  }

  public static void convertNumberField(ImportContext ctx, Paragraph para, Position pos, TextStyle style, String targetName, int fieldType, String prefix) {
    Xml.Reader cursor = ctx.reader;
    String instruction = prefix;

    while (cursor.next(true)) {
      XmlNode current = (XmlNode) cursor.current;
      String key = current.getName();
      int index = FIELD_ATTRIBUTES.indexOf(key);

      // Index 41 is num-format and 42 is num-letter-sync; any other attribute is reported as
      // unknown.
      if (index != 41) {
        if (index == 42) {
          ctx.reportLoss(1, targetName, false);
          continue;
        }
        ctx.reportUnknown(targetName, current.getName());
        continue;
      }

      // Only field types 26 and 27 take a number-format switch; for other types the num-format is
      // reported as a loss.
      if (fieldType == 26 || fieldType == 27) {
        String format = current.getValue();
        String switchParam;
        switch (ListFormats.FORMAT_NAMES.indexOf(format)) {
          case 7:  switchParam = " \\* ROMAN";        break;
          case 8:  switchParam = " \\* roman";        break;
          case 9:  switchParam = " \\* ALPHABETIC";   break;
          case 10: switchParam = " \\* alphabetic";   break;
          default: switchParam = null;
        }
        // Switches accumulate, so each num-format attribute appends another one. With a format at
        // ListFormats index 7, prefix "PAGE" becomes "PAGE \* ROMAN".
        instruction = Strings.format("{0}{1}", instruction, switchParam);
      } else {
        ctx.reportLoss(256, targetName, false);
      }
    }

    addField(ctx, para, fieldType, instruction, pos, style);
  }

  /**
   * Positions are significant: the convert methods switch on index numbers such as 39, 41, 55 and
   * 83, so inserting or reordering entries changes their behavior.
   */
  public static final ControlWordTable FIELD_ATTRIBUTES = new ControlWordTable(new String[] {
    "bookmark-ref",
    "editing-cycles",
    "editing-duration",
    "keywords",
    "subject",
    "description",
    "a",
    "database-display",
    "database-next",
    "database-row-number",
    "sequence",
    "file-name",
    "template-name",
    "variable-set",
    "variable-get",
    "page-number",
    "author-name",
    "author-initials",
    "initial-creator",
    "date",
    "time",
    "print-date",
    "print-time",
    "creation-date",
    "creation-time",
    "title",
    "modification-time",
    "modification-date",
    "creator",
    "paragraph-count",
    "character-count",
    "page-count",
    "word-count",
    "text-input",
    "drop-down",
    "user-defined",
    "alphabetical-index-mark",
    "user-field-get",
    "name",
    "data-style-name",
    "display",
    "num-format",
    "num-letter-sync",
    "database-name",
    "table-name",
    "table-type",
    "value",
    "condition",
    "column-name",
    "",
    "connection-resource",
    "boolean-value",
    "date-value",
    "string-value",
    "time-value",
    "fixed",
    "ref-name",
    "formula",
    "key1",
    "key2",
    "key1-phonetic",
    "key2-phonetic",
    "main-entry",
    "string-value-phonetic",
    "page",
    "number",
    "direction",
    "text",
    "chapter",
    "number-no-superior",
    "number-all-superior",
    "target-frame-name",
    "href",
    "style-name",
    "visited-style-name",
    "actuate",
    "show",
    "type",
    "currency",
    "value-type",
    "label",
    "page-adjust",
    "select-page",
    "time-adjust",
    "date-adjust"
  });
}
