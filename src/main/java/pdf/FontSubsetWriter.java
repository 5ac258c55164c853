/*
 * Writes a font face's data to a stream or sink in one of two ways, chosen by the variant code.
 * Variant 0 builds a subset from the inherited glyph list: it writes glyf and loca for those
 * glyphs and copies metrics and the fpgm, prep and cvt tables into a DictionaryBuilder. Any other
 * variant is the compact form. It either runs FontSubsetter over the face's named tables or uses
 * the original source bytes, chosen by the face's subsetNeeded flag. The source streams opened
 * here are closed in finally blocks, and buildDictionary copies every table of an sfnt stream
 * under its own tag.
 */
package pdf;

import app.render.MultiTypeHolder;
import app.render.SfntHeader;

import java.util.NoSuchElementException;

public final class FontSubsetWriter extends Glyph {
   public final int variant;

   public FontSubsetWriter(int var1, FontFace var2) {
      super(var2);
      this.variant = var1;
   }

   /**
    * Both branches throw, so simple subsets are never written by this class whatever the variant.
    */
   public final void writeSimple(IByteSource var1) {
      switch(this.variant) {
      case 0:
         throw new UnsupportedOperationException("True Type simple subset is not supported in PostScript use True Type Compact subset instead.");
      default:
         throw new UnsupportedOperationException("True Type simple subset is not supported in PostScript use True Type Compact subset instead.");
      }
   }

   /**
    * Variant 0 builds the dictionary with a second argument of 1, while writeToStream passes 0.
    */
   public final void writeFull(ByteSink var1) {
      FontFace var2;
      switch(this.variant) {
      case 0:
         DictionaryBuilder var3 = new DictionaryBuilder((byte)0, 1);
         this.writeSubsetFont(var1, var3);
         break;
      default:
         var2 = this.face;
         if (var2.subsetNeeded) {
            // The subset is first written to an in-memory sink, because buildDictionary must read
            // it back as a complete sfnt stream.
            ByteSink var5 = new ByteSink(0);

            try {
               FontSubsetter var4 = new FontSubsetter();
               var4.writeNamedTables(var2, var5);
               // Rewinds the sink so that buildDictionary reads the subset from its first byte
               // instead of from the end of what was written.
               var5.seek(0L);
               buildDictionary(var5, var1);
            } finally {
               var5.close();
            }
         } else {
            IByteSource var7 = var2.source.open();

            try {
               buildDictionary(var7, var1);
            } finally {
               var7.close();
            }
         }
      }

   }

   /**
    * Reports true for every variant except 0, which is the one that writes glyph subsets through
    * writeSubsetFont.
    */
   public final boolean isCompact() {
      switch(this.variant) {
      case 0:
         return false;
      default:
         return true;
      }
   }

   public final int mapGlyph(int var1) {
      switch(this.variant) {
      case 0:
         return var1;
      default:
         return var1;
      }
   }

   /**
    * Each variant returns a new empty map with initial value 0, so callers never share the table.
    */
   public final IntKeyHashMap createTable(ExportOptions var1) {
      switch(this.variant) {
      case 0:
         return new IntKeyHashMap(0);
      default:
         return new IntKeyHashMap(0);
      }
   }

   /**
    * Unlike writeFull, this path writes the tables themselves and not a dictionary built from
    * them.
    */
   public final void writeToStream(IByteSource var1) {
      FontFace var2;
      switch(this.variant) {
      case 0:
         DictionaryBuilder var3 = new DictionaryBuilder((byte)0, 0);
         this.writeSubsetFont(var1, var3);
         break;
      default:
         var2 = this.face;
         if (var2.subsetNeeded) {
            FontSubsetter var5 = new FontSubsetter();
            // The destination must actually be a ByteStream here, or this cast throws
            // ClassCastException.
            var5.writeNamedTables(var2, (ByteStream) var1);
         } else {
            IByteSource var4 = var2.source.open();

            try {
               Strings.copyStream(var4, var1);
            } finally {
               var4.close();
            }
         }
      }

   }

   /**
    * The null checks run after the glyph ranges are collected but before the font source is
    * opened, so a null face or destination leaves nothing open to close.
    */
   public void writeSubsetFont(IByteSource var1, TableWriter var2) {
      ImageList var3 = new ImageList();

      // Each glyph id becomes a one-element range, for example glyph 7 becomes range 7 to 7, so
      // only the listed glyphs go into the subset.
      for(int var4 = 0; var4 < this.glyphs.count; ++var4) {
         int var6 = this.glyphs.getAt(var4);
         var3.addRange(var6, var6);
      }

      FontSubsetter var7 = new FontSubsetter();
      FontFace var8 = this.face;
      if (var8 == null) {
         throw new NullPointerException("font");
      } else if (var1 == null) {
         throw new NullPointerException("dstStream");
      } else {
         IByteSource var9 = var8.source.open();

         try {
            var7.reader = new MultiTypeHolder(var9);
            var7.selectFont(var8.baseName);
            // The glyph count given to the builder is taken from the header's tableCount field of
            // the parsed font.
            int var10 = ((SfntHeader)var7.reader.second).tableCount;
            var2.setGlyphCount(var10);
            var7.writeGlyfLoca(var3, var2);
            var7.copyMetricsTables(var2, false);
            var7.copyTable(var2, "fpgm");
            var7.copyTable(var2, "prep");
            // The tag "cvt " keeps its trailing space because sfnt table tags are always four
            // characters long.
            var7.copyTable(var2, "cvt ");
            var2.writeTo(var1);
         } finally {
            // The face's source is closed even when parsing or copying fails partway.
            var9.close();
         }
      }
   }

   /**
    * Checks the sfnt structure, then puts each table's raw bytes into a DictionaryBuilder under
    * its tag string. The header's tableCount becomes the glyph count, and the result is written to
    * the sink.
    */
   public static void buildDictionary(IByteSource var0, ByteSink var1) {
      MultiTypeHolder var2 = new MultiTypeHolder(var0);
      var2.checkSfntValid();
      SfntHeader var3 = (SfntHeader)var2.second;
      int var4 = var3.tableCount;
      DictionaryBuilder var5 = new DictionaryBuilder((byte)0, 1);
      var5.glyphCount = var4;
      IndexedMap var6 = (MapImpl)var2.third;
      int var7 = -1;

      // Walks the table map by index, from 0 up to size minus 1, taking each key and value at that
      // position.
      while(var7 + 1 < var6.size) {
         ++var7;
         if (var7 >= var6.size) {
            throw new NoSuchElementException("Iteration has no more elements.");
         }

         Object var11 = var6.keyAt(var7);
         Object var12 = var6.valueAt(var7);
         MapEntry var8 = new MapEntry();
         var8.key = var11;
         var8.value = var12;
         String var9 = (String)var8.getKey();
         // The key must be a String tag, because it is used both as the dictionary name and to
         // read that table's bytes.
         var5.put(var9, var2.readTableBytes(var9));
      }

      var5.writeTo(var1);
   }
}
