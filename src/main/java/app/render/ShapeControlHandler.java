/*
 * Applies RTF shape control words to a Shape section and completes the shape for destinations 89,
 * 90 and 104. onGroupStart keeps frame bounds from \shpleft, \shpright, \shptop and \shpbottom in
 * fields and writes the other keywords straight to the section. reset turns those bounds and the
 * lazily created PendingShape into frame bounds, flip mode, anchored position, location and name,
 * then may flush the renderer. Destination 99 is bracketed by onLookahead, which sets inShape, and
 * reset, which clears it; while it is set, keywords for a non-top-level section go to the base
 * handler instead.
 */
package app.render;

import pdf.ArrayUtil;
import pdf.ControlWordTable;
import pdf.ListUtil;
import pdf.StringHashMap;
import pdf.Strings;

public final class ShapeControlHandler extends RtfControlReader {
   public static final ControlWordTable KEYWORDS;
   /**
    * Only an owning handler flushes the renderer in reset.
    */
   public final boolean ownsShape;
   /**
    * Created on the first destination 92 and reused afterwards, so its values accumulate across
    * such groups; while null, reset skips everything except the frame bounds and the flush.
    */
   public PendingShape pendingShape;
   /**
    * True between onLookahead and reset for destination 99; while true, onGroupStart handles
    * keywords itself only for a top-level section.
    */
   public boolean inShape;
   public final Shape section;
   /**
    * Raw edges from the four position keywords, kept until reset applies them to a framed section.
    */
   public int left;
   public int right;
   public int bottom;
   public int top;

   @Override
   public final void onGroupStart(RtfToken token) {
      // Keywords are handled here unless inShape is set for a non-top-level section; handled
      // keywords never reach the base handler, and unknown ones matching no position table are
      // dropped.
      if (!this.inShape || this.section.isTopLevel()) {
         String keyword = token.getString();
         switch(KEYWORDS.indexOf(keyword)) {
         case 0:
            // Top-level sections keep their id.
            if (!this.section.isTopLevel()) this.section.setId(token.getInt());
            break;
         case 1:
            this.left = token.getInt();
            break;
         case 2:
            this.right = token.getInt();
            break;
         case 3:
            this.top = token.getInt();
            break;
         case 4:
            this.bottom = token.getInt();
            break;
         // \shpbxcolumn, \shpbxmargin and \shpbxpage give property 912 the values 2, 0 and 1;
         // \shpbxignore removes it.
         case 5:
            this.section.properties.setProperty(912, 2);
            break;
         case 6:
            this.section.properties.setProperty(912, 0);
            break;
         case 7:
            this.section.properties.setProperty(912, 1);
            break;
         case 8:
            this.section.properties.removeProperty(912);
            break;
         // Vertical counterpart on property 914: margin 0, paragraph 2, page 1, and \shpbyignore
         // removes it.
         case 9:
            this.section.properties.setProperty(914, 0);
            break;
         case 10:
            this.section.properties.setProperty(914, 2);
            break;
         case 11:
            this.section.properties.setProperty(914, 1);
            break;
         case 12:
            this.section.properties.removeProperty(914);
            break;
         case 13:
            this.section.setZ(token.getInt());
            break;
         // \shpfblwtxt and \defshp are accepted and ignored.
         case 14:
         case 18:
            break;
         case 15:
            // A wrap of 0 is kept; \shpwr replaces only a nonzero wrap.
            if (this.section.getWrap() == 0) break;

            this.section.setWrap(token.getInt());
            break;
         case 16:
            this.section.setProperty(4098, token.getInt());
            break;
         case 17:
            this.section.setProperty(4099, true);
            break;
         default:
            // Other keywords are tried as horizontal positions, shape table first and frame table
            // when absent there, then the same way as vertical ones; a horizontal match returns
            // before any vertical lookup.
            keyword = token.getString();
            int horizontal = RtfPositionKeywords.shapeHorizontalPositions.lookup(keyword);
            if (StringHashMap.isAbsent(horizontal)) horizontal = RtfPositionKeywords.frameHorizontalPositions.lookup(keyword);

            if (horizontal != Integer.MIN_VALUE) {
               this.section.setHorizontalPosition(horizontal);
               return;
            }

            keyword = token.getString();
            int vertical = RtfPositionKeywords.shapeVerticalPositions.lookup(keyword);
            if (StringHashMap.isAbsent(vertical)) vertical = RtfPositionKeywords.frameVerticalPositions.lookup(keyword);

            if (vertical == Integer.MIN_VALUE) return;

            this.section.setVerticalPosition(vertical);
         }
      } else super.onGroupStart(token);

   }

   @Override
   public final void onGroupEnd(RtfToken token) {
      // Group ends of destination 99 stop here only when the section has a parent; all others go
      // to the base handler.
      if (this.getDocState().destination.offset != 99 || this.section.getParent() == null) super.onGroupEnd(token);

   }

   @Override
   public final void reset() {
      int code = this.getDocState().destination.offset;
      int flipMode = 0;
      switch(code) {
      case 89:
      case 90:
         // Bounds are converted to double and applied only to a framed section; an unframed one
         // takes its location from the pending shape below.
         if (this.section.hasFrame()) {
            double frameLeft = (double)this.left;
            double frameRight = (double)this.right;
            double frameTop = (double)this.top;
            double frameBottom = (double)this.bottom;
            ShapeGeometry.setBounds(this.section, frameLeft, frameRight, frameTop, frameBottom);
         }

         if (this.pendingShape != null) {
            // Both flips give 3, horizontal only 1, vertical only 2 and neither 0.
            if (this.pendingShape.flipH && this.pendingShape.flipV) {
               flipMode = 3;
            } else if (this.pendingShape.flipH) {
               flipMode = 1;
            } else if (this.pendingShape.flipV) {
               flipMode = 2;
            }

            // This writes to the pending shape's section, which createChild set to this section
            // when it made the pending shape.
            this.pendingShape.section.properties.setProperty(4096, flipMode);
            if (this.section.isAnchored()) {
               // The low half holds the left coordinate, the high half the top one.
               long packed = ListUtil.packCoords(this.pendingShape.left, this.pendingShape.top);
               this.section.setLeft((int)packed);
               this.section.setTop((int)(packed >> 32));
               PendingShape shape = this.pendingShape;
               // Size spans the pending shape's edges, e.g. left 100, right 400, top 50 and bottom
               // 250 give 300 by 200.
               this.section.setSize(ArrayUtil.toSize(shape.right - shape.left, shape.bottom - shape.top));
            }

            if (!this.section.hasFrame()) {
               int x = this.pendingShape.x;
               int y = this.pendingShape.y;
               // Width and height are end minus start, e.g. x 20 and xEnd 120 give a width of 100.
               double width = (double)(this.pendingShape.xEnd - x);
               double height = (double)(this.pendingShape.yEnd - y);
               ShapeGeometry.setLocation(this.section, x, y, width, height);
            }

            if (Strings.hasContent(this.pendingShape.name)) {
               // A nonzero mode stores the name as 4104 and mode 0 as 4103; names without content
               // are not stored.
               if (this.pendingShape.mode != 0) {
                  this.section.properties.setProperty(4104, this.pendingShape.name);
               } else {
                  this.section.properties.setProperty(4103, this.pendingShape.name);
               }
            }

            XpsStep.apply(this.section.properties);
            // Property 1980 is set only when flag 1983 is true and 1980 is absent, so an existing
            // value is kept.
            if ((Boolean)this.section.getFlagValue(1983) && !this.section.properties.hasProperty(1980)) {
               this.section.setProperty(1980, true);
            }
         }

         // While the destination is 89 or 90 the test against 104 passes, so the flush depends on
         // ownership, the section not being the document root and not being in a field.
         if ((!this.section.isTopLevel() || this.getDocState().destination.offset != 104) && this.ownsShape && this.section != this.parser.document.root && !this.section.isInField()) {
            Renderer renderer = this.parser.renderer;
            renderer.begin();
            renderer.flush();
            renderer.end();
         }
         break;
      // Same steps as for 89 and 90; under 104 the flush also needs a section that is not
      // top-level.
      case 104:
         if (this.section.hasFrame()) {
            double frameLeft = (double)this.left;
            double frameRight = (double)this.right;
            double frameTop = (double)this.top;
            double frameBottom = (double)this.bottom;
            ShapeGeometry.setBounds(this.section, frameLeft, frameRight, frameTop, frameBottom);
         }

         if (this.pendingShape != null) {
            if (this.pendingShape.flipH && this.pendingShape.flipV) {
               flipMode = 3;
            } else if (this.pendingShape.flipH) {
               flipMode = 1;
            } else if (this.pendingShape.flipV) {
               flipMode = 2;
            }

            this.pendingShape.section.properties.setProperty(4096, flipMode);
            if (this.section.isAnchored()) {
               long packed = ListUtil.packCoords(this.pendingShape.left, this.pendingShape.top);
               this.section.setLeft((int)packed);
               this.section.setTop((int)(packed >> 32));
               PendingShape shape = this.pendingShape;
               this.section.setSize(ArrayUtil.toSize(shape.right - shape.left, shape.bottom - shape.top));
            }

            if (!this.section.hasFrame()) {
               int x = this.pendingShape.x;
               int y = this.pendingShape.y;
               double width = (double)(this.pendingShape.xEnd - x);
               double height = (double)(this.pendingShape.yEnd - y);
               ShapeGeometry.setLocation(this.section, x, y, width, height);
            }

            if (Strings.hasContent(this.pendingShape.name)) {
               if (this.pendingShape.mode != 0) {
                  this.section.properties.setProperty(4104, this.pendingShape.name);
               } else {
                  this.section.properties.setProperty(4103, this.pendingShape.name);
               }
            }

            XpsStep.apply(this.section.properties);
            if ((Boolean)this.section.getFlagValue(1983) && !this.section.properties.hasProperty(1980)) {
               this.section.setProperty(1980, true);
            }
         }

         if ((!this.section.isTopLevel() || this.getDocState().destination.offset != 104) && this.ownsShape && this.section != this.parser.document.root && !this.section.isInField()) {
            Renderer renderer = this.parser.renderer;
            renderer.begin();
            renderer.flush();
            renderer.end();
         }
         break;
      case 99:
         // Leaving the shape instance clears the renderer and lets onGroupStart handle keywords
         // again.
         this.parser.renderer.clear();
         this.inShape = false;
         break;
      default:
         super.reset();
      }

   }

   @Override
   public final RtfHandler createChild(TypedOffset destination) {
      switch(destination.offset) {
      // 91 and 99 stay with this handler, so their keywords share its fields and inShape.
      case 91:
      case 99:
         return this;
      case 92:
         if (this.pendingShape == null) {
            PendingShape shape = new PendingShape(this.parser, 0);
            shape.section = this.section;
            this.pendingShape = shape;
         }

         return this.pendingShape;
      case 106:
         // Sections other than type 202 are cast to TextSection and get a text destination bound
         // to them with its own control word handler; type 202 gets a plain one.
         if (this.section.getType() != 202) {
            Object defaultValue = ShapeTextDestination.DEFAULT_VALUE;
            TextSection textSection = (TextSection)this.section;
            ShapeTextDestination textDestination = new ShapeTextDestination(this.parser, 0);
            textDestination.section = textSection;
            textDestination.detached = false;
            textDestination.controlHandler = new RtfControlWordHandler(this.parser, textDestination);
            return textDestination;
         }

         return new ShapeTextDestination(this.parser);
      default:
         return super.createChild(destination);
      }
   }

   @Override
   public final void onLookahead(RtfToken token) {
      // The parser's shape flag marks property 945 on every lookahead, whatever the destination.
      if (this.parser.shapeFlag) this.section.setProperty(945, true);

      if (this.getDocState().destination.offset != 99) {
         super.onLookahead(token);
      } else {
         // Entering destination 99 closes the open paragraph and resets the paragraph properties
         // before the shape's content is read.
         this.parser.renderer.layout.paragraph.close();
         ParagraphPropertiesDestination paragraphDestination = (ParagraphPropertiesDestination)this.handlers.paragraphHandler;
         paragraphDestination.resetParagraph();
         this.inShape = true;
         // Mode 1 is set only when property 4155 is absent.
         if (!this.section.properties.hasProperty(4155)) {
            this.section.setMode(1);
         }
      }

   }

   static {
      String[] keywords = new String[]{"\\shplid", "\\shpleft", "\\shpright", "\\shptop", "\\shpbottom", "\\shpbxcolumn", "\\shpbxmargin", "\\shpbxpage", "\\shpbxignore", "\\shpbymargin", "\\shpbypara", "\\shpbypage", "\\shpbyignore", "\\shpz", "\\shpfblwtxt", "\\shpwr", "\\shpwrk", "\\shplockanchor", "\\defshp"};
      KEYWORDS = new ControlWordTable(keywords);
   }

   public ShapeControlHandler(ParseState state, Shape section, boolean ownsShape) {
      super((ParserContext) state);
      this.section = section;
      this.ownsShape = ownsShape;
      // Edges start at zero, so any edge not given by a keyword is applied as 0 in reset.
      this.left = 0;
      this.right = 0;
      this.top = 0;
      this.bottom = 0;
   }
}
