package pdf;

import java.util.LinkedHashSet;

/**
 * A set of names in the order they were added.
 */
public final class Names extends LinkedHashSet<String> {
}
