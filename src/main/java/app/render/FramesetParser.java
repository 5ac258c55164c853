/*
 * Reads the children of a frameset element from an XML cursor into a FrameSpec. Each child's name
 * is looked up in frameAttributeNames, and its position in that table picks the branch: split-bar
 * settings, orientation, size, title, a frame, or a nested frameset, which is parsed by calling
 * parseFrameset again with the same doc and acceptNames. Each branch reads the value it needs, and
 * unknown elements go to skipElement. parseFrameSize serves both frameset and frame sizes, storing
 * a unit code and an integer.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.ListUtil;
import pdf.NumberParser;
import pdf.Strings;
import pdf.XmlToken;
import xml.XmlCursor;

public abstract class FramesetParser {
   /**
    * The loop runs while the cursor is still inside the frameset element at depth 0. In each
    * branch the element is either read for its value or passed to skipElement.
    */
   public static void parseFrameset(AttributeCursorDoc doc, FrameSpec spec, boolean acceptNames) {
      XmlCursor cursor = doc.cursor();

      while (cursor.atElement(0, "frameset")) {
         String name = ((XmlToken)cursor.token).name();
         switch (frameAttributeNames.indexOf(name)) {
            case 0:
               // The split-bar branch opens a second cursor from doc and walks the
               // framesetSplitbar children with it.
               AttributeCursor scanElement = doc.cursor();

               while (scanElement.atElement(0, "framesetSplitbar")) {
                  XmlToken ctoken = (XmlToken)scanElement.token;
                  String name_2 = ctoken.name();
                  switch (frameAttributeNames.indexOf(name_2)) {
                     case 6:
                     case 7:
                        // Positions 6 and 7 (flatBorders, noBorder) share this branch, and only a
                        // true value changes borderStyle. The element's own name is looked up in
                        // UnitConverter.layouts: position 0 gives style 1, position 1 gives 0, and
                        // any other result keeps the default 2.
                        boolean bval_2 = scanElement.readBool();
                        if (bval_2) {
                           String name_3 = ctoken.name();
                           int style = 2;
                           switch (UnitConverter.layouts.indexOf(name_3)) {
                              case 0:
                                 style = 1;
                                 break;
                              case 1:
                                 style = 0;
                           }

                           spec.borderStyle = style;
                        }
                        break;
                     case 8:
                        spec.splitbarColor = ColorParser.parse(scanElement.attr("val", (String)null));
                        break;
                     case 9:
                        // The width is read through doc.unitTable, not parsed as a plain number.
                        spec.splitbarWidth = scanElement.readMapped(doc.unitTable);
                        break;
                     default:
                        scanElement.skipElement();
                  }
               }
               break;
            case 1:
               String orientation = cursor.attr("val", (String)null);
               // Orientation stays -1 unless val is at position 2 of UnitConverter.layouts, which
               // gives 1, or at position 3, which gives 0.
               int orient = -1;
               switch (UnitConverter.layouts.indexOf(orientation)) {
                  case 2:
                     orient = 1;
                     break;
                  case 3:
                     orient = 0;
               }

               spec.orientation = orient;
               break;
            case 2:
               String value = cursor.attr("val", (String)null);
               parseFrameSize(spec, value);
               break;
            case 3:
               String string = cursor.attr("val", (String)null);
               spec.title = string;
               break;
            case 4:
               // Each frame gets a fresh FrameSpec seeded from spec.parent.attributes, and its
               // child elements are read with a cursor of its own.
               FrameSpec frame = new FrameSpec();
               // The frame is added to the frameset's children before its own children are read.
               ListUtil.copy(spec.parent.attributes, frame);
               AttributeCursor context_1 = doc.cursor();

               while (context_1.atElement(0, "frame")) {
                  String name_1 = ((XmlToken)context_1.token).name();
                  switch (frameAttributeNames.indexOf(name_1)) {
                     case 2:
                        String val_1 = context_1.attr("val", (String)null);
                        parseFrameSize(frame, val_1);
                        break;
                     case 3:
                        String string_1 = context_1.attr("val", (String)null);
                        frame.title = string_1;
                        break;
                     case 10:
                        String name_4 = context_1.attr("val", (String)null);
                        frame.setName(name_4);
                        break;
                     case 11:
                        // With acceptNames set, the source comes from passing the id attribute to
                        // doc.resolveId. Otherwise the val attribute is stored as it is.
                        String val = acceptNames ? doc.resolveId(context_1.attr("id", (String)null)) : context_1.attr("val", (String)null);
                        frame.sourceFile = val;
                        break;
                     case 12:
                        String name_2 = context_1.attr("val", (String)null);
                        // The scroll value is looked up in the same name table. "on" (18) gives 1,
                        // "off" (19) gives 2 and "auto" (20) gives 0. Any other text keeps -1 and
                        // throws an IllegalStateException that names it.
                        byte flag = -1;
                        switch (frameAttributeNames.indexOf(name_2)) {
                           case 18:
                              flag = 1;
                              break;
                           case 19:
                              flag = 2;
                              break;
                           case 20:
                              flag = 0;
                        }

                        switch (flag) {
                           case 0:
                              frame.scrolling = 0;
                              // Here continue resumes the frame loop directly, which has the same
                              // effect as a break out of the switch.
                              continue;
                           case 1:
                              frame.scrolling = 1;
                              continue;
                           case 2:
                              frame.scrolling = 2;
                              continue;
                           default:
                              throw new IllegalStateException(Strings.format("Invalid scroll type value {0}.", name_2));
                        }
                     case 13:
                        boolean bval_1 = context_1.readBool();
                        frame.noResize = bval_1;
                        break;
                     case 14:
                        boolean bval = context_1.readBool();
                        frame.linked = bval;
                        break;
                     case 15:
                        frame.marginWidth = context_1.readInt();
                        break;
                     case 16:
                        frame.marginHeight = context_1.readInt();
                        break;
                     // longDesc is recognised, so it does not reach skipElement, and nothing is
                     // stored for it.
                     case 17:
                        break;
                     default:
                        context_1.skipElement();
                  }
               }
               break;
            case 5:
               // A nested frameset is seeded from spec.parent.attributes in the same way as a
               // frame.
               FrameSpec frame_1 = new FrameSpec();
               ListUtil.copy(spec.parent.attributes, frame_1);
               // A nested frameset is added to the frameset's children and parsed recursively into
               // it.
               parseFrameset(doc, frame_1, acceptNames);
               break;
            default:
               // Names that are missing from the table, or that sit at a position this switch does
               // not handle, are passed over whole.
               cursor.skipElement();
         }
      }

   }

   /**
    * A trailing "%" gives unit 2, a trailing "*" gives 3, and anything else gives 1. The unit
    * characters are then trimmed and the rest is parsed as an int. For example, "30%" gives unit 2
    * and value 30, and "2*" gives unit 3 and value 2.
    */
   public static void parseFrameSize(FrameSpec spec, String raw) {
      if (Strings.endsWith(5, raw, "%")) {
         spec.sizeUnit = 2;
      } else if (Strings.endsWith(5, raw, "*")) {
         spec.sizeUnit = 3;
      } else {
         spec.sizeUnit = 1;
      }

      String digits = Strings.trimChars(raw, lengthUnitChars);
      int intVal = NumberParser.parseInt(digits);
      spec.sizeValue = intVal;
   }

   /**
    * These are the suffix characters trimmed from a size before its number is parsed.
    */
   public static final char[] lengthUnitChars = "*%".toCharArray();
   /**
    * Lookups use positions in this table. Positions 0–5 are frameset children, 6–9 are split-bar
    * children, 2, 3 and 10–17 are frame children, and 18–20 are scroll values.
    */
   public static final ControlWordTable frameAttributeNames = new ControlWordTable(new String[]{"framesetSplitbar", "frameLayout", "sz", "title", "frame", "frameset", "flatBorders", "noBorder", "color", "w", "name", "sourceFileName", "scrollbar", "noResizeAllowed", "linkedToFile", "marW", "marH", "longDesc", "on", "off", "auto"});
}
