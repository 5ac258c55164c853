package app.render;

import pdf.ControlWordTable;

/**
 * OpenDocument number formats (style:num-format): none, Arabic numbers with 0 to 5 leading zeros
 * (1 to 6), upper and lower Roman (7, 8), upper and lower letters (9, 10).
 */
public abstract class ListFormats {
    /**
     * Table positions are the format numbers: 0 is the empty name for none, 1 to 6 are the
     * zero-padded Arabic forms, then come I, i, A and a.
     */
    public static final ControlWordTable FORMAT_NAMES = new ControlWordTable(new String[] {"", "1", "01", "001", "0001", "00001", "000001", "I", "i", "A", "a"});
}
