/*
 * A checked parse failure carrying whether the content is malformed and which kind of data was
 * being read, alongside the usual message and cause.
 */
package M;

import java.io.IOException;

/**
 * Media data could not be parsed: a tells whether the content is malformed (rather than of an
 * unsupported kind), b the kind of data being read.
 */
public final class d extends IOException {
    public final boolean a;
    public final int b;

    public d(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.a = contentIsMalformed;
        this.b = dataType;
    }
}
