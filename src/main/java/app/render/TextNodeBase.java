/*
 * Base for nodes parsed from one line of text. A line splits into leading blanks, an indent run,
 * content, a trailing run after a closing mark, and trailing blanks. Subclasses choose which
 * characters count as indent through isWhitespaceChar, which matches none by default, and cap the
 * indent through getMaxIndent. Nodes form a forward chain through next, which the find methods
 * scan for type 17 markers or other types. indexInParent locates a node among its parent's
 * children.
 */
package app.render;

import pdf.Strings;

public abstract class TextNodeBase {
   public ElementGroup next;
   public ParentNode parent;
   public int depth;
   /**
    * The flag the marker searches compare against state, and the one enableMarkers sets.
    */
   public boolean visible = true;
   public String leadingWhitespace = "";
   public String whitespace = "";
   public String content = "";
   public String trailingComment = "";
   public String trailingWhitespace = "";

   public String getText() {
      return this.content;
   }

   public int getLeadingWidth() {
      return CharUtil.displayWidth(this.leadingWhitespace);
   }

   public int getMaxIndent() {
      return Integer.MAX_VALUE;
   }

   /**
    * Returns false only for a null line. Under the default rules, "  abc  " parsed from 0 gives
    * leading "  ", no indent and no trailing part, so the trailing blanks are cleared and content
    * becomes "abc  ", running to the line end.
    */
   public final boolean parse(int start, String line) {
      if (line == null) {
         return false;
      }

      int afterLeading = (this.leadingWhitespace = this.extractLeading(line, start)).length() + start;
      int contentStart = (this.whitespace = this.extractWhitespace(line, afterLeading)).length() + afterLeading;
      this.trailingWhitespace = this.extractTrailingWhitespace(line, contentStart);
      int contentEnd = line.length() - 1 - this.trailingWhitespace.length();
      String trailing;
      // The trailing part is looked for only after an indent run or in TextContent nodes.
      if (!Strings.hasContent(this.whitespace) && !(this instanceof TextContent)) {
         trailing = "";
      } else {
         trailing = this.extractTrailing(line, contentStart, contentEnd);
      }

      this.trailingComment = trailing;
      int end = contentEnd - trailing.length();
      // Without a trailing part the trailing blanks stay inside content, because end moves to the
      // last character of the line.
      if (!Strings.hasContent(this.trailingComment)) {
         this.trailingWhitespace = "";
         end = line.length() - 1;
      }

      this.content = this.substringRange(contentStart, end, line);
      return true;
   }

   /**
    * end is inclusive: (2, 4, "abcdef") gives "cde", and an end below start gives "".
    */
   public String substringRange(int start, int end, String text) {
      int length = end - start + 1;
      return length > 0 ? text.substring(start, length + start) : "";
   }

   // tabs count as four columns; stops once the maximum indent is reached
   public String extractWhitespace(String line, int start) {
      int width = 0;
      int index = start;
      while(index < line.length() && this.isWhitespaceChar(line.charAt(index))) {
         width += line.charAt(index) == '\t' ? 4 : 1;
         ++index;
         // The loop stops when width equals getMaxIndent exactly; the default Integer.MAX_VALUE
         // never stops it.
         if (width == this.getMaxIndent()) {
            break;
         }
      }

      return width > 0 ? com.bytedance.msdk.adapter.baidu.a_2.i(index, start, start, start, line) : "";
   }

   public boolean isWhitespaceChar(char c) {
      return false;
   }

   public boolean isBlank(char c) {
      return c == ' ' || c == '\t';
   }

   public String extractTrailingWhitespace(String line, int start) {
      if (start < line.length()) {
         int index;
         // Scans back from the line end over spaces and tabs, never past start; a start at or
         // beyond the line length gives "".
         for(index = line.length() - 1; index >= start && this.isBlank(line.charAt(index)); --index) {
         }

         int length = line.length() - 1 - index;
         if (length > 0) {
            return line.substring(index + 1, length + (index + 1));
         }
      }

      return "";
   }

   public String extractLeading(String line, int start) {
      int index;
      for(index = start; index < line.length() && this.isBlank(line.charAt(index)); ++index) {
      }

      int length = index - start;
      return length > 0 ? line.substring(start, length + start) : "";
   }

   public String extractTrailing(String line, int start, int end) {
      int index;
      // Walks back from end over indent characters. Only if a closing mark sits before them is the
      // run after that mark returned; a mark followed by two indent characters yields those two.
      for(index = end; index >= start && this.isWhitespaceChar(line.charAt(index)); --index) {
      }

      if (index >= 0 && Strings.isClosingMark(line.charAt(index))) {
         int length = end - index;
         if (length > 0) {
            ++index;
            return line.substring(index, length + index);
         }
      }

      return "";
   }

   public abstract boolean canContain(TextNodeBase other);

   public abstract boolean parseInto(int start, String line);

   public abstract byte getType();

   public abstract int getKind();

   /**
    * Counts characters rather than display width, unlike getLeadingWidth.
    */
   public int getLength() {
      return this.leadingWhitespace.length() + this.whitespace.length() + this.content.length() + this.trailingComment.length() + this.trailingWhitespace.length();
   }

   /**
    * Makes every following type 17 node visible, and leaves this node itself unchanged.
    */
   public final void enableMarkers() {
      for(TextNodeBase node = this.next; node != null; node = node.next) {
         if (node.getType() == 17) {
            node.visible = true;
         }
      }

   }

   public final ElementGroup findLastMarker(boolean state) {
      // Scans the whole chain and keeps the last match, while findFirstMarker stops at the first;
      // both give null when nothing matches.
      ElementGroup found = null;

      for(ElementGroup group = this.next; group != null; group = group.next) {
         if (group.getType() == 17 && group.visible == state) {
            found = group;
         }
      }

      return found;
   }

   public final ElementGroup findFirstMarker(boolean state) {
      for(ElementGroup group = this.next; group != null; group = group.next) {
         if (group.getType() == 17 && group.visible == state) {
            return group;
         }
      }

      return null;
   }

   public final ElementGroup findFirstOfTypes(byte... types) {
      ElementGroup group = this.next;

      while(true) {
         if (group != null) {
            if (group.isOfType(types)) {
               break;
            }

            group = group.next;
            continue;
         }

         group = null;
         break;
      }

      return group;
   }

   public final ElementGroup findFirstOfType(byte type) {
      for(ElementGroup group = this.next; group != null; group = group.next) {
         if (group.getType() == type) {
            return group;
         }
      }

      return null;
   }

   public final boolean isOfType(byte... types) {
      for(byte type : types) {
         if (this.getType() == type) {
            return true;
         }
      }

      return false;
   }

   /**
    * Compares by identity, so a distinct node is not found even if equal. Gives -1 without a
    * parent or when the node is absent.
    */
   public final int indexInParent() {
      if (this.parent != null) {
         for(int index = 0; index < this.parent.children.size(); ++index) {
            if (this.parent.childAt(index) == this) {
               return index;
            }
         }
      }

      return -1;
   }

   public void emit(MarkdownConverter converter) {
      converter.writer.append(this.getText(), false);
   }

   /**
    * Gives the display width of the text before the first space, or the plain character count of
    * content when it has no space.
    */
   public final int measureFirstWord() {
      int spaceIndex = Strings.indexOfSpace(this.content);
      return spaceIndex == -1 ? this.content.length() : CharUtil.displayWidth(this.content.substring(0, spaceIndex));
   }
}
