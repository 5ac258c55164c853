/*
 * Formats the stored value with the stored pattern through CharUtil, passing the host along.
 */
package app.render;

import core.Host;

public final class TitleFormatter extends FormatterBase {
    @Override
    public final String format(Host fileFormatInfo) {
        return CharUtil.format(this.value, this.pattern, fileFormatInfo);
    }
}
