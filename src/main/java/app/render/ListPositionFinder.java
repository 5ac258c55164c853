/*
 * For each element whose name appears in names, counts the paragraphs from the element's enclosing
 * paragraph up to endMarker and appends that count to values.
 */
package app.render;

import java.util.ArrayList;
import pdf.ListUtil;

public final class ListPositionFinder extends RangeElementFilter {
   public ArrayList names;
   public Paragraph endMarker;
   public ArrayList values;

   public ListPositionFinder(DocumentRange range, int[] types) {
      super(range, types);
   }

   @Override
   public final boolean handleElement() {
      Named element = (Named)this.getContext();
      String name = element.getName();
      int position;
      // Names not in the list give false and leave values unchanged.
      if (this.names.indexOf(name) == -1) {
         return false;
      } else {
         Paragraph current = (Paragraph)this.getContext().findAncestor(8);
         Paragraph end = this.endMarker;
         end.getParent();
         current.getParent();
         position = 0;

         // count the paragraphs between the element's paragraph and the end marker
         for(; current != end; ++position) {
            // endMarker must be reachable by following next siblings from the element's paragraph.
            // A paragraph two siblings before the marker gives 2, and the marker's own paragraph
            // gives 0.
            current = (Paragraph)current.getNextSibling();
         }

         ListUtil.add(this.values, position);
         return true;
      }
   }
}
