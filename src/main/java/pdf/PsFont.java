/*
 * Pairs a PostScript font program, written byte for byte by writeTo, with a CMap whose codes map
 * callers fill. The CMap is created with the font, starts empty and is written as a CIDInit CMap
 * resource.
 */
package pdf;

import java.util.Map;
import java.util.TreeMap;

/**
 * A font of a PostScript output: its font program and the CMap that maps the codes shown to the
 * glyphs of the program.
 */
public final class PsFont {
    public final Program font;
    public final CMap cmap = new CMap();

    public PsFont(Program font) {
        this.font = font;
    }

    /**
     * The number a font is known by in the output.
     */
    public static final class Descriptor {
        public final int id;

        public Descriptor(int id) {
            this.id = id;
        }
    }

    /**
     * A font program, written into the output as it is.
     */
    public static final class Program {
        public final Descriptor descriptor;
        public final byte[] data;

        public Program(Descriptor descriptor, byte[] data) {
            this.descriptor = descriptor;
            this.data = data;
        }

        public void writeTo(Stream stream) {
            stream.write(this.data, 0, this.data.length);
        }
    }

    /**
     * Two-byte codes to glyph ids, written as a CMap resource.
     */
    public static final class CMap {
        /**
         * A TreeMap, so write emits the codes in ascending order.
         */
        public final TreeMap<Integer, Integer> codes = new TreeMap<>();

        public void write(PsStream writer, String name) {
            writer.writeLine("/CIDInit /ProcSet findresource begin");
            writer.writeLine("12 dict begin");
            writer.writeLine("begincmap");
            writer.writeLine("/CIDSystemInfo << /Registry (Adobe) /Ordering (Identity) /Supplement 0 >> def");
            writer.writeFormattedLine("/CMapName /{0} def", name);
            writer.writeLine("/CMapType 1 def");
            writer.writeLine("1 begincodespacerange <0000> <FFFF> endcodespacerange");
            // count numbers the entries written, so count % 100 == 0 marks the start of each
            // block.
            int count = 0;
            for (Map.Entry<Integer, Integer> entry : this.codes.entrySet()) {
                // A cidchar block holds at most 100 entries.
                if (count % 100 == 0) {
                    if (count > 0) {
                        writer.writeLine("endcidchar");
                    }
                    // The block size is what remains, capped at 100: 250 codes give blocks of 100,
                    // 100 and 50.
                    writer.writeFormattedLine("{0} begincidchar", Math.min(100, this.codes.size() - count));
                }
                // Each code is written as at least four uppercase hex digits, then its glyph id in
                // decimal: 65 mapped to 3 gives <0041> 3.
                writer.writeLine(String.format("<%04X> %d", entry.getKey(), entry.getValue()));
                count++;
            }
            // With no codes no block was opened, so none is closed.
            if (count > 0) {
                writer.writeLine("endcidchar");
            }
            writer.writeLine("endcmap");
            writer.writeLine("CMapName currentdict /CMap defineresource pop");
            // The two end lines close the dictionary begun by 12 dict begin and the ProcSet begun
            // by findresource begin.
            writer.writeLine("end");
            writer.writeLine("end");
        }
    }
}
