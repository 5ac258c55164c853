/*
 * Shared charset constants from StandardCharsets: UTF-8 for stored strings, and US-ASCII.
 */
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The text encoding of stored strings.
 */
public abstract class Encodings {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final Charset ASCII = StandardCharsets.US_ASCII;
}
