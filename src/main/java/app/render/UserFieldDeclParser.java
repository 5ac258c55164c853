/*
 * Reads user field declarations from an XML cursor and registers each named one with the reader's
 * field table. It walks the child elements of the element the cursor starts on, and elements not
 * named user-field-decl are skipped. For each declaration it walks the attributes, keeping name
 * and string-value and passing each typed value attribute to reader.ignoreElement. Unknown
 * attributes are reported through reportUnknown.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.Strings;
import pdf.XmlToken;
import xml.XmlCursor;

public abstract class UserFieldDeclParser {
   public static void parseUserFieldDecls(DeclReader reader) {
      XmlCursor cursor = reader.cursor;
      String name = ((XmlToken)cursor.token).name();

      // The loop ends when the cursor leaves the element whose name was captured on entry.
      while (cursor.atElement(0, name)) {
         if (!"user-field-decl".equals(((XmlToken)reader.cursor.token).name())) {
            reader.cursor.skipElement();
            continue;
         }

         XmlCursor cr = reader.cursor;
         String declName = "";
         String rawValue = "";

         while (cr.nextAttribute(true)) {
            XmlToken ctoken = (XmlToken)cr.token;
            String key = ctoken.name();
            switch (UserFieldDeclParser.userFieldAttributes.indexOf(key)) {
               case 0:
                  declName = ctoken.text();
                  break;
               case 1:
                  rawValue = ctoken.text();
                  break;
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
                  reader.ignoreElement(1, "text:user-field-decl", false);
                  break;
               default:
                  // Attributes not found in the table are reported, and parsing goes on.
                  reader.reportUnknown("user-field-decl", ctoken.name());
            }
         }

         // A declaration with no name is dropped. A missing string-value is declared as "".
         if (!Strings.isEmpty(declName)) {
            reader.context.fields.declare(declName, rawValue);
         }
      }
   }

   public static final ControlWordTable userFieldAttributes = new ControlWordTable(new String[]{"name", "string-value", "value-type", "boolean-value", "currency", "date-value", "time-value", "value", "formula"});
}
