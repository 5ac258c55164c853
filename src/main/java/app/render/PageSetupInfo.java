/*
 * Holds a section's page numbering and margin settings, and answers which number, header offset
 * and margin apply to a given side of a page. The constructor reads numbers from section
 * properties by fixed ids, and takes the multiple-page mode from document settings. The margin and
 * gutter fields are filled separately. multiplePages takes values 0 to 4, and every method that
 * switches on it throws IllegalStateException for any other value.
 */
package app.render;

public final class PageSetupInfo {
   public int startNumber;
   public int startNumberAlt;
   public int widthLeft;
   public int widthRight;
   public int headerOffset;
   public int multiplePages;
   public int pageSide;
   public boolean bookFold;
   public boolean isFirstSide;
   public boolean facingPages;
   public boolean differentFirst;
   // Page margins and the gutter, for placing columns (GridLayout.buildSpanInfo).
   public int leftMargin;
   public int rightMargin;
   public int headerDistance;
   public int footerDistance;
   public int gutter;
   public int pagesPerSheet;
   public boolean gutterAtTop;
   public int styleId;
   public boolean sameStyleAsFirst;
   public boolean singleSided;
   public boolean reversed;

   /**
    * Only modes 2 to 4 can report a single page, and then only for pageSide 1; modes 0 and 1
    * always give false.
    */
   public final boolean isSinglePage() {
      switch(this.multiplePages) {
      case 0:
      case 1:
         return false;
      case 2:
      case 3:
      case 4:
         return this.pageSide == 1;
      default:
         throw new IllegalStateException("Unexpected multiple page setup value.");
      }
   }

   /**
    * Returns headerOffset when side is the one this setup picks, else 0. Modes 2 to 4 with
    * pageSide 1 pick side 1 for even pages and side 3 for odd ones. With another pageSide, mode 4
    * flips even first. Side 1 is then picked on an inner page, and otherwise side 0 for even or
    * side 2 for odd, except that an inner page at position 1 takes only side 1. Modes 0 and 1 flip
    * facing on a non-first side, then pick side 1 or 3 when facing, and side 0 or 2 otherwise.
    */
   public final int getStartFor(int side, int position, boolean even) {
      int currentSide = this.pageSide;
      boolean facing = this.facingPages;
      boolean firstSide = this.isFirstSide;
      int multiple = this.multiplePages;
      boolean matches = true;
      if (multiple != 0 && multiple != 1) {
         if (multiple != 2 && multiple != 3 && multiple != 4) {
            throw new IllegalStateException("Unexpected multiple page setup value.");
         }

         if (currentSide == 1) {
            if (side != (even ? 1 : 3)) {
               matches = false;
            }
         } else {
            if (multiple == 4) {
               even = !even;
            }

            int expected = even ? 0 : 2;
            boolean inner = multiple == 2 ? firstSide && facing : !firstSide;
            if ((!inner || side != 1) && (inner && position == 1 || side != expected)) {
               matches = false;
            }
         }
      } else {
         if (!firstSide) {
            facing = !facing;
         }

         if (facing) {
            boolean odd = firstSide || currentSide == 2;
            if (side != (odd ? 1 : 3)) {
               matches = false;
            }
         } else {
            // Example on the first side with mode 0, no facing pages, no book fold and
            // differentFirst false: alternate is true, so only side 0 gets the offset. Setting
            // differentFirst moves it to side 2.
            boolean bookLayout = this.bookFold || multiple == 1;
            boolean alternate = even || !bookLayout;
            if (this.differentFirst) {
               alternate = !alternate;
            }

            if (side != (alternate ? 0 : 2)) {
               matches = false;
            }
         }
      }

      return matches ? this.headerOffset : 0;
   }

   /**
    * Mode 0 never reports a right side, and mode 1 does for odd pages on the first side. Modes 2
    * and 3 do for even pages and mode 4 for odd pages, in both cases only when pageSide is 2.
    */
   public final boolean isRightSide(boolean even) {
      switch(this.multiplePages) {
      case 0:
         return false;
      case 1:
         return !this.isFirstSide ? false : !even;
      case 2:
      case 3:
         if (!even) {
            return false;
         } else {
            return this.pageSide == 2;
         }
      case 4:
         if (even) {
            return false;
         } else {
            return this.pageSide == 2;
         }
      default:
         throw new IllegalStateException("Unexpected multiple page setup value.");
      }
   }

   /**
    * Sides 0 and 2 choose between startNumber and startNumberAlt by isRightSide, in opposite ways.
    * Side 1 takes widthLeft and side 3 takes widthRight, and the two trade places on even single
    * pages. getStartFor at position 0 then adds headerOffset where it applies: side 1, odd,
    * widthLeft 50 and a matching offset of 10 give 60.
    */
   public final int getPageNumber(int side, boolean even) {
      int value;
      if (side != 0) {
         value = this.widthRight;
         int left = this.widthLeft;
         if (side != 1) {
            if (side == 2) {
               value = this.isRightSide(even) ? this.startNumber : this.startNumberAlt;
            } else {
               if (side != 3) {
                  throw new IllegalStateException("Unexpected page side value.");
               }

               if (this.isSinglePage() && even) {
                  value = left;
               }
            }
         } else if (!this.isSinglePage() || !even) {
            value = left;
         }
      } else {
         value = this.isRightSide(even) ? this.startNumberAlt : this.startNumber;
      }

      return this.getStartFor(side, 0, even) + value;
   }

   public PageSetupInfo(SectionProperties properties, DocumentSettings settings, int firstSide) {
      this.startNumber = (Integer)properties.getProperty(2280);
      this.startNumberAlt = (Integer)properties.getProperty(2290);
      // Widths are kept as absolute values, so a negative property value becomes positive.
      this.widthLeft = Math.abs((Integer)properties.getProperty(2300));
      this.widthRight = Math.abs((Integer)properties.getProperty(2310));
      this.headerOffset = (Integer)properties.getProperty(2312);
      this.multiplePages = settings.multiplePagesMode;
      this.bookFold = settings.bookFoldPrinting;
      this.pageSide = (Integer)properties.getProperty(2210);
      // The firstSide argument is compared with pageSide to set isFirstSide, which the side tests
      // above rely on.
      this.isFirstSide = this.pageSide == firstSide;
      this.facingPages = settings.facingPages;
      this.differentFirst = (Boolean)properties.getProperty(2410);
   }

   /**
    * Leaves every field at zero or false, so multiplePages is mode 0.
    */
   public PageSetupInfo() {
   }

   /**
    * Whether the left and right margins trade places on this side of the sheet.
    */
   public final boolean isSwapped(boolean otherSide) {
      // On a double-sided setup with reversed false, only otherSide true swaps the margins;
      // reversed true inverts that.
      return !this.singleSided && otherSide != this.reversed;
   }

   /**
    * The gutter at side 0 (left) or 2 (right): as width (part 1), or as the start offset it adds
    * (part 0, left only); 0 when the gutter is at the top or on the other side.
    */
   public final int marginFor(int side, int part, boolean otherSide) {
      // Example with gutter 20, not at the top, and no swap: side 0 gives 20 for both parts and
      // side 2 gives 0. When swapped, side 2 gives width 20 but part 0 there still gives 0.
      int gutterSide = this.isSwapped(otherSide) ? 2 : 0;
      if (this.gutterAtTop || side != gutterSide || part == 0 && side != 0) {
         return 0;
      }
      return this.gutter;
   }

   /**
    * The whole margin at side 0 (left) or 2 (right), gutter included.
    */
   public final int edgeFor(int side, boolean otherSide) {
      boolean swapped = this.isSwapped(otherSide);
      // Reads as (side == 0) == !swapped, so side 0 takes leftMargin unless swapped. With left
      // 100, right 80, gutter 20 and swapped, side 2 gives 120 and side 0 gives 80.
      int margin = side == 0 == !swapped ? this.leftMargin : this.rightMargin;
      return margin + this.marginFor(side, 1, otherSide);
   }
}
