/*
 * Inserts the content of a stored range at the editor's selection end, and does nothing when the
 * range is null, disposed or empty. It picks walker options from the editor mode, may split the
 * selection-end paragraph first, and then copies the content. If a split happened, the original
 * paragraph then takes the properties, style and list format of the paragraph now holding the
 * selection end, and that paragraph is removed.
 */
package app.render;

import pdf.NodeFilter;

public final class SectionBreakAction extends EditAction {
   public DocumentRange range;

   public SectionBreakAction(Object target, boolean flag) {
      super(target, flag);
   }

   @Override
   public final void execute() {
      DocumentRange range = this.range;
      if (range != null && !range.isDisposed()) {
         if (!range.isEmpty()) {
            Editor editor = (Editor)this.target;
            int mode = editor.getMode();
            NodeFilter filter = WalkerDefaults.FILTER;
            boolean plainMode = mode == 7;
            int currentMode = editor.getMode();
            // Mode 7 and modes 35 or 95 set the two walker flags; mode 35, for example, builds
            // ElementWalker(range, false, true).
            boolean keepMode = currentMode == 35 || currentMode == 95;
            ElementWalker walker = new ElementWalker(range, !keepMode, !plainMode);
            Paragraph paragraph;
            // A split happens only when the selection spans two parents and the end's parent has
            // node type 8, the type cast to Paragraph here.
            if (((PositionBase)editor.selection.start).getParent() == ((Position)editor.selection.end).getParent()
                  || ((Position)editor.selection.end).getParent().getNodeType() != 8) {
               paragraph = null;
            } else {
               // split off an empty copy of the paragraph at the selection end before inserting
               paragraph = (Paragraph)((Position)editor.selection.end).getParent();
               BlockNode copy = (Paragraph)paragraph.cloneNode(false);
               copy.applyProperties(paragraph.properties, null, null);
               paragraph.getParent().insertNode(copy, paragraph, false);
            }

            Position end = (Position)editor.selection.end;
            DocumentRange source = this.range;
            int[] types = ContentCopier.TYPES;
            ContentCopier.copy(source, end, walker, null, InsertOptions.DEFAULT, 23);
            if (paragraph != null) {
               Paragraph inserted = (Paragraph)((Position)editor.selection.end).getParent();
               paragraph.applyProperties(inserted.properties, null, null);
               paragraph.style = inserted.style;
               paragraph.listFormat = inserted.listFormat;
               inserted.remove();
            }

         }
      }
   }
}
