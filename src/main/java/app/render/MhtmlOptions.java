/*
 * Holds MHTML save options on top of SaveOptionsBase. It reports save format 51 and returns the
 * format field inherited from the base class.
 */
package app.render;

import pdf.Charsets;

/**
 * Options of an MHTML save: the HTML encoding (UTF-8 by default), whether to leave out the
 * From, Subject and Date headers, and the split mode (0, as MHTML is one file).
 */
public final class MhtmlOptions extends SaveOptionsBase implements Cloneable {
    /**
     * Code page 65001 is UTF-8, and each instance starts with its own encoding object.
     */
    public HtmlEncoding encoding = new HtmlEncoding(Charsets.forCodePage(65001));
    public boolean omitHeaders;
    public int splitMode;

    /**
     * The MHTML save format.
     */
    @Override
    public final int getSaveFormat() {
        return 51;
    }

    @Override
    public final Angle getFormat() {
        return this.format;
    }

    /**
     * A shallow copy.
     */
    public final MhtmlOptions copy() {
        // The class implements Cloneable, so clone does not throw here; the catch only satisfies
        // the checked exception. The copy shares encoding and every other object field.
        try {
            return (MhtmlOptions) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
