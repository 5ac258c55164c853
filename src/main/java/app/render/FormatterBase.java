/*
 * A data style that holds a value and a pattern and is formatted through a host.
 */
package app.render;

import core.Host;

/**
 * Formats a value with a pattern.
 */
public abstract class FormatterBase extends FormatStyle {
    public Object value;
    public String pattern;

    public abstract String format(Host host);
}
