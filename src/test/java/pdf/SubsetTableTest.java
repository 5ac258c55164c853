/*
 * Checks that expandSubrs adds the glyphs an accented glyph is built from: glyph 1's charstring
 * names two string ids, the charset maps glyphs 2 and 3 to those ids, so asking for glyph 1 alone
 * must yield glyphs 1, 2 and 3 in that order.
 */
package pdf;

import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SubsetTableTest {
    @Test
    public void expandsAccentedGlyphToItsBaseAndAccent() {
        // Glyph 1 is "0 0 65 194 endchar": A (string id 34) with acute (string id 125).
        List<Object> charStrings = new ArrayList<>(Arrays.asList(new byte[] {14}, new byte[] {(byte) 139, (byte) 139, (byte) 204, (byte) 247, 86, 14},
                new byte[] {14}, new byte[] {14}));
        DictBuilder top = new DictBuilder();
        top.put(1206, 2);
        ElementCache charset = new ElementCache(false);
        NumberTable ids = new NumberTable(0, 0);
        ids.add(0, 0);
        ids.add(1, 300);
        ids.add(2, 34);
        ids.add(3, 125);
        charset.values = ids;
        SubsetTable table = new SubsetTable(null, null, top, new IndexBlock(charStrings), null, null, charset);
        NumberTable glyphs = new NumberTable(0, 0);
        glyphs.add(1, 1);

        NumberTable expanded = table.expandSubrs(glyphs);

        // The key array is cut to count entries before comparing, as the array itself may be
        // longer than the entries it holds.
        assertArrayEquals(new int[] {1, 2, 3}, Arrays.copyOf(expanded.keys, expanded.count));
    }
}
