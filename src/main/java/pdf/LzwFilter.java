/*
 * Describes a PDF /LZWDecode filter. It wraps a byte source in an LZW decoding stream and builds
 * the /DecodeParms dictionary text. The predictor value is recalculated from the colour count and
 * the Paeth flag whenever any has-flag is set. Both wrap and getDecodeParms recalculate it first,
 * so both see the same predictor. Only parameters whose has-flag is set are written out, while the
 * fields' defaults still apply when decoding.
 */
package pdf;

import androidx.constraintlayout.motion.utils.a_2;
import render.PredictorParams;

public final class LzwFilter extends StreamFilter {
   /**
    * 10 is the PDF predictor value for PNG prediction with the None filter. It stays in use only
    * while no has-flag is set.
    */
   public int predictor = 10;
   public boolean hasPredictor;
   public boolean usePaethPredictor;
   public int colors = 1;
   public boolean hasColors;
   public int columns = 1;
   public boolean hasColumns;
   public int bitsPerComponent = 8;
   public boolean hasBitsPerComponent;

   /**
    * Predictor 1 means no prediction, so the plain LZW stream is returned. Any other value gets
    * predictor parameters, after a check that colors is 1 to 4 and bits per component is 1, 2, 4
    * or 8.
    */
   public final IByteSource wrap(IByteSource var1) {
      this.updatePredictor();
      int var2 = this.predictor;
      if (var2 == 1) {
         return new LzwInputStream(var1);
      } else {
         int var3 = this.colors;
         int var4 = this.columns;
         int var5 = this.bitsPerComponent;
         LzwInputStream var6 = new LzwInputStream(var1);
         int var7 = this.predictor;
         if (var7 == 1) {
            var6.params = null;
            return var6;
         } else {
            PredictorParams var8 = new PredictorParams();
            // For example, colors 5 throws "Invalid color." and bitsPerComponent 16 throws
            // "Invalid bpp.", both before the stream is used.
            if (var3 <= 4 && var3 > 0) {
               if (var5 == 1 || var5 == 2 || var5 == 4 || var5 == 8) {
                  var8.colors = var3;
                  var8.columns = var4;
                  var8.bitsPerComponent = var5;
                  var8.predictor = var7;
                  var6.params = var8;
                  return var6;
               } else {
                  throw new IllegalArgumentException("Invalid bpp.");
               }
            } else {
               throw new IllegalArgumentException("Invalid color.");
            }
         }
      }
   }

   /**
    * Returns null when predictor is 1, so no /DecodeParms entry is needed. Otherwise /Predictor is
    * always written, and /Colors, /Columns and /BitsPerComponent are written only when their flags
    * are set.
    */
   public final String getDecodeParms() {
      this.updatePredictor();
      if (this.predictor != 1) {
         StringBuilder var1 = a_2.x("<<");
         ListUtil.appendFormatted(var1, "{0} {1}", "/Predictor", this.predictor);
         if (this.hasColors) {
            ListUtil.appendFormatted(var1, "{0} {1}", "/Colors", this.colors);
         }

         if (this.hasColumns) {
            ListUtil.appendFormatted(var1, "{0} {1}", "/Columns", this.columns);
         }

         if (this.hasBitsPerComponent) {
            ListUtil.appendFormatted(var1, "{0} {1}", "/BitsPerComponent", this.bitsPerComponent);
         }

         return var1.append(">>").toString();
      } else {
         return null;
      }
   }

   public final String getFilterName() {
      return "/LZWDecode";
   }

   /**
    * Once any has-flag is set, fewer than 3 colours always gives 1 (no prediction). Three or more
    * colours give 14 (PNG Paeth) when usePaethPredictor is set, or 15 (PNG Optimum) when it is
    * not. For example, hasColors with colors 3 and no Paeth flag gives 15.
    */
   public final void updatePredictor() {
      if (this.hasPredictor || this.hasColors || this.hasBitsPerComponent || this.hasColumns) {
         if (this.usePaethPredictor) {
            if (this.colors >= 3) {
               this.predictor = 14;
            } else {
               this.predictor = 1;
            }
         } else if (this.colors >= 3) {
            this.predictor = 15;
         } else {
            this.predictor = 1;
         }
      }

   }
}
