/*
 * Render node for one character of a source, whose text starts empty and is filled in by
 * updateCheckbox. When the source yields 'G' the run shows an empty ballot box, takes its width
 * from the context's glyph metrics and gets a child box placed at a later node or half the spacing
 * in; 'S' clears the text. Flags, special flags and character class derive from whether the text
 * has content and from its first character.
 */
package app.render;

import pdf.GlyphMetrics;
import pdf.RectUtil;
import pdf.Strings;

public final class TextRun extends RenderNode {
   public String text = "";

   public final SourceCursor source;
   public int charClass;

   @Override
   public final String getText() {
      return text;
   }

   @Override
   public final int getWidth() {
      // Only 'G' uses glyph metrics; the width is computed once and cached, with -1 meaning not
      // yet computed.
      var code = source.readChar();
      if (code == 'G') {
         GlyphMetrics metrics = context.getGlyphMetrics();
         if (metrics.cachedWidth == -1) metrics.cachedWidth = RectUtil.round(metrics.computeWidth());
         return metrics.cachedWidth;
      }
      else return super.getWidth();
   }

   @Override
   public final void updateCheckbox() {
      int code = this.source.readChar();
      switch(code) {
      case 71:
         this.text = "☐";
         this.source.readChar();
         BoxBuilder box = BoxBuilder.of(this.context);
         // When property 21040 is set the box goes to the context coordinates of a later node,
         // otherwise to half of property 21030 on both axes.
         if ((Boolean)this.source.properties.get(21040)) {
            Container container = this.getDocument().getContainer();
            WriteContext cursor = container.open();
            cursor.seek(this);
            Node node = (Node)cursor.next();

            // Walk forward to the checkbox form field or the current run.
            while(cursor.hasNext()) {
               node = (Node)cursor.next();
               boolean isCheckboxField = node instanceof FormFieldNode && Strings.matches(6, node.getText(), "FORMCHECKBOX");
               boolean isCurrentRun = node instanceof ControlNode && node == this.getCurrentRun();
               if (isCheckboxField || isCurrentRun) {
                  break;
               }
            }

            // If the walk finds no match, the last node visited supplies the coordinates.
            int x = node.context.x;
            box.reset();
            box.x = x;
            int y = node.context.y;
            box.reset();
            box.y = y;
         } else {
            // E.g. 21030 of 15 gives 7.5 before rounding.
            int halfSpacing = RectUtil.round((Integer)this.source.properties.get(21030) / 2.0D);
            box.reset();
            box.x = halfSpacing;
            halfSpacing = RectUtil.round((Integer)this.source.properties.get(21030) / 2.0D);
            box.reset();
            box.y = halfSpacing;
         }

         this.setChild(BoxBuilder.build(box));
         break;
      case 83:
         if (Strings.hasContent(this.source.peekChar())) this.getParent().getClass();

         this.text = "";
      }

   }

   @Override
   public final boolean isSpecial() {
      SourceCursor source = this.source;
      return source.getKind() == 1 && source.isFlag();
   }

   @Override
   public final int getKind() {
      return 1;
   }

   @Override
   public final int getFlags() {
      // 1024 for any non-empty text, 0 for empty text.
      return "".equals(this.text) ? 0 : 1024;
   }

   @Override
   public final int getCharClass() {
      // The class is worked out once from the first character, 2 for wide, 3 for a letter and 1
      // otherwise; 0 means not yet worked out, so a run without content returns 0 and retries on
      // each call.
      if (this.charClass == 0 && Strings.hasContent(this.text)) {
         var first = this.text.charAt(0);
         this.charClass = Strings.isWide(first) ? 2 : (Strings.isLetter(first) ? 3 : 1);
      }

      return this.charClass;
   }

   @Override
   public final boolean hasText() {
      return Strings.hasContent(this.text);
   }

   @Override
   public final int getLength() {
      return 1;
   }

   @Override
   public final Node copy() {
      // The copy shares this run's source; copyFieldsTo carries the rest of its state.
      TextRun copy = new TextRun(this.source);
      this.copyFieldsTo(copy);
      return copy;
   }

   @Override
   public final boolean isAtLineStart() {
      // Unless this context is ready, the answer comes from the next kind-2 control node after
      // this run whose target has the same field type as this run's source field.
      if (!this.context.isReady()) {
         FieldType fieldType = (FieldType)this.source.getField().info.type;
         var container = this.getDocument().getContainer();
         WriteContext cursor = container.open();
         cursor.seek(this);

         ControlNode match;
         while(true) {
            if (!cursor.hasNext()) {
               match = null;
               break;
            }

            Object next = cursor.next();
            match = ControlNode.class.isInstance(next) ? (ControlNode)next : null;
            if (match != null && match.getKind() == 2 && match.getTarget().fieldType == fieldType) {
               break;
            }
         }

         return match.context.isReady();
      }

      return true;
   }

   public TextRun(SourceCursor source) {
      super(0);
      this.source = source;
   }

   @Override
   public final int getSpecialFlags() {
      // 9217 for text with content, 0 otherwise.
      return Strings.hasContent(this.text) ? 9217 : 0;
   }
}
