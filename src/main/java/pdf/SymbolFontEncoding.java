/*
 * Builds a shared code map with four fixed mappings, each added with the flag true, used to create
 * symbol font encodings.
 */
package pdf;

public final class SymbolFontEncoding extends FontEncoding {
   public static final CodeMap symbolMap;

   public SymbolFontEncoding(CodeMap var1) {
      super(var1);
   }

   static {
      (symbolMap = new CodeMap(0)).addMapping(61623, 8226, true);
      symbolMap.addMapping(0, 32, true);
      symbolMap.addMapping(8899, 8746, true);
      symbolMap.addMapping(8901, 8729, true);
   }
}
