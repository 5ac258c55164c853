package app.render;

/**
 * One token of an RTF stream: a control word with its optional numeric parameter, such as
 * "\red255", or text, gathered in text (buffer is the same builder). A control word without a
 * parameter reads as 1, so toggles like "\b" are on.
 */
public final class RtfToken {
    public final String word;
    public final boolean hasValue;
    public final int value;
    public final StringBuilder text = new StringBuilder();
    public final StringBuilder buffer = this.text;
    public boolean consumed;

    /**
     * word is null for a text token.
     */
    public RtfToken(String word, boolean hasValue, int value) {
        this.word = word;
        this.hasValue = hasValue;
        this.value = value;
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

    public final boolean getBooleanValue() {
        return getIntValue() != 0;
    }
}
