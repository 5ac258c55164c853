/*
 * A DefaultCharMapper that overrides map to turn typographic punctuation into ASCII; options go to
 * the base class unchanged.
 */
package pdf;

/**
 * For fonts made without the Windows punctuation: looks for typographic quotes, dashes and the
 * ellipsis at their plain ASCII forms.
 */
public final class CustomFontMapper extends DefaultCharMapper {
    public CustomFontMapper(int options) {
        super(options);
    }

    @Override
    public int map(int codePoint) {
        // Single quotes become an apostrophe, double quotes a plain quote, en and em dashes a
        // hyphen, and the no-break space a space; every other code point passes through unchanged.
        switch (codePoint) {
            case 0x2018:
            case 0x2019:
                return '\'';
            case 0x201C:
            case 0x201D:
                return '"';
            case 0x2013:
            case 0x2014:
                return '-';
            case 0x00A0:
                return ' ';
            default:
                return codePoint;
        }
    }
}
