/*
 * Comparator over string keys; the low bit of mode decides case sensitivity.
 */
package app.render;

import java.util.Comparator;
import pdf.Strings;

/**
 * Orders string keys in a comparison mode of Strings.matches: even modes ignore case.
 */
public final class KeyComparer implements Comparator<Object> {
    public final int mode;

    public KeyComparer(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        // A clear low bit means case is ignored, so modes 0 and 2 ignore case while 1 and 3
        // respect it. A key that is not a String fails the cast.
        return Strings.compare((String) a, (String) b, (this.mode & 1) == 0);
    }
}
