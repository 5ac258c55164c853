/*
 * Collects the set of glyphs a font subset needs. addGlyph reads each glyph through a GlyphLoader
 * over the loca and glyf tables and follows composite glyphs to their components, recording every
 * glyph in a map. invert flips such a map, and getComponentDataSize tells how many component bytes
 * to skip.
 */
package subset;

import app.render.MultiTypeHolder;
import pdf.FontDataReader;
import pdf.ImageList;
import pdf.TableRecord;
import truetype.GlyphLoader;

/**
 * Picks the glyphs of a TrueType font that a subset needs and holds what it writes: output is
 * the holder (mode 10) that gathers glyph data and locations, glyfData and locaData the finished
 * tables.
 */
public final class GlyphTrimmer {
    public final Object loader;
    public final Object output = new MultiTypeHolder(10);
    public Object glyfData;
    public Object locaData;

    public GlyphTrimmer(FontDataReader reader, TableRecord loca, TableRecord glyf, boolean shortOffsets) {
        this.loader = new GlyphLoader(reader, loca, glyf, shortOffsets);
    }

    /**
     * Puts the glyph into used, with the glyphs a composite glyph is built from.
     */
    public void addGlyph(int glyph, ImageList used) {
        if (used.containsKey(glyph)) {
            return;
        }
        // Marking the glyph before reading it means a glyph reached again, even through its own
        // components, returns at once.
        used.put(glyph, glyph);
        GlyphLoader glyphs = (GlyphLoader) this.loader;
        // A glyph with no data has no outline and no components.
        if (glyphs.getGlyphLength(glyph) <= 0) {
            return;
        }
        glyphs.seekGlyph(glyph);
        FontDataReader data = (FontDataReader) glyphs.reader;
        // The first field of a glyph is its contour count; zero or more means a simple glyph with
        // nothing to follow.
        if (data.readInt16() >= 0) {
            return;
        }
        // a composite glyph: its bounding box, then the components
        data.stream.readBytes(8);
        pdf.IntList components = pdf.IntList.create();
        int flags;
        do {
            flags = data.readUInt16() & 0xFFFF;
            components.add(data.readUInt16() & 0xFFFF);
            data.stream.readBytes(getComponentDataSize(flags));
        } while ((flags & 0x20) != 0);
        // Recursion waits until all components are read, since visiting one moves the shared
        // reader.
        for (int i = 0; i < components.size; i++) {
            addGlyph(components.get(i), used);
        }
    }

    /**
     * The map read the other way: from each value to its key.
     */
    public static ImageList invert(ImageList map) {
        ImageList inverted = new ImageList();
        for (int i = 0; i < map.size; i++) {
            inverted.put((Integer) map.valueAt(i), map.keyAt(i));
        }
        return inverted;
    }

    /**
     * The bytes of a composite glyph component after its flags and glyph index: the two
     * arguments (words with flag 1, else bytes), then a scale (flag 8), x and y scales (0x40) or a
     * 2 by 2 matrix (0x80).
     */
    public static int getComponentDataSize(int flags) {
        // Only one scale form counts, flag 8 first: flags 0x21 give 4, 0x08 give 4 and 0x81 give
        // 12.
        int size = (flags & 1) != 0 ? 4 : 2;
        if ((flags & 8) != 0) {
            size += 2;
        } else if ((flags & 0x40) != 0) {
            size += 4;
        } else if ((flags & 0x80) != 0) {
            size += 8;
        }
        return size;
    }
}
