/*
 * A lexed RTF token: a control word with its optional parameter, or text gathered into a builder,
 * plus any \bin bytes. Many accessor names are aliases, and they all resolve to the word, the
 * integer value (1 when there is no parameter) or a boolean of it.
 */
package app.render;

/**
 * One token of an RTF stream: a control word with its optional numeric parameter, such as
 * "\red255", or text, gathered in text (buffer is the same builder). A control word without a
 * parameter reads as 1, so toggles like "\b" are on.
 */
public final class RtfToken {
    /**
     * Null marks a text token.
     */
    public final String word;
    public final boolean hasValue;
    public final int value;
    public final StringBuilder text = new StringBuilder();
    /**
     * The same builder as text, so appending through either field shows up in both.
     */
    public final StringBuilder buffer = this.text;
    public boolean consumed;
    /**
     * The bytes that followed a \\bin word; empty for any other token.
     */
    public byte[] binaryData = new byte[0];
    /**
     * The number of characters of the parameter as written, such as 3 for "\fs-24"; 0 without
     * one. paramCount is the same.
     */
    public final int paramLength;
    public final int paramCount;

    /**
     * word is null for a text token.
     */
    public RtfToken(String word, boolean hasValue, int value) {
        this.word = word;
        this.hasValue = hasValue;
        this.value = value;
        // Counted from the value's decimal form, so -24 gives 3 and 100 gives 3.
        this.paramLength = hasValue ? String.valueOf(value).length() : 0;
        this.paramCount = this.paramLength;
    }

    /**
     * Returns the control word, not the gathered text; getText returns the text.
     */
    public final String text() {
        return this.word;
    }

    public final String getText() {
        return this.text.toString();
    }

    /**
     * The text without white space at either end and without the ';' that ends a table entry.
     */
    public final String getTextValue() {
        // Trims the text, removes one trailing ';' and trims again, so "  Arial ; " becomes
        // "Arial"; from "a;;" only one ';' goes, leaving "a;".
        String value = this.text.toString().trim();
        return value.endsWith(";") ? value.substring(0, value.length() - 1).trim() : value;
    }

    /**
     * The text read as hex digits, white space left out.
     */
    public final byte[] getHexBytes() {
        // Only white space is removed; unlike getData, this does not check that the rest is hex.
        return pdf.Strings.hexToBytes(this.text.toString().replaceAll("\\s", ""));
    }

    public final int getValue() {
        return getIntValue();
    }

    public final boolean getBoolValue() {
        return getBooleanValue();
    }

    public final boolean boolValue() {
        return getBooleanValue();
    }

    public final String getName() {
        return this.word;
    }

    public final String getKeyword() {
        return this.word;
    }

    public final String keyword() {
        return this.word;
    }

    public final String controlWord() {
        return this.word;
    }

    /**
     * Every integer alias comes through here; without a parameter the value is 1, so "\b" reads as
     * on.
     */
    public final int getIntValue() {
        return this.hasValue ? this.value : 1;
    }

    public final int getNumber() {
        return getIntValue();
    }

    public final int getParameter() {
        return getIntValue();
    }

    public final int parameter() {
        return getIntValue();
    }

    public final int intValue() {
        return getIntValue();
    }

    /**
     * Any nonzero value is on: \b0 is off, while \b and \b2 are on.
     */
    public final boolean getBooleanValue() {
        return getIntValue() != 0;
    }

    public final String getWord() {
        return this.word;
    }

    public final String name() {
        return this.word;
    }

    public final String getString() {
        return this.word;
    }

    public final int getParam() {
        return getIntValue();
    }

    public final int getInt() {
        return getIntValue();
    }

    public final boolean getFlag() {
        return getBooleanValue();
    }

    public final boolean flag() {
        return getBooleanValue();
    }

    public final boolean isOn() {
        return getBooleanValue();
    }

    /**
     * The token's data: the \\bin bytes when there are any, else the text read as hex digits
     * when it is nothing but hex digits and white space, else none.
     */
    public final byte[] getData() {
        // \bin bytes take precedence over any text.
        if (this.binaryData.length > 0) {
            return this.binaryData;
        }
        String hex = this.text.toString().replaceAll("\\s", "");
        // Requires a whole number of hex pairs: "0a 1F" gives two bytes, while "abc" or empty text
        // gives an empty array.
        return hex.matches("([0-9A-Fa-f]{2})+") ? pdf.Strings.hexToBytes(hex) : new byte[0];
    }

    public final byte[] rawBytes() {
        return getData();
    }
}
