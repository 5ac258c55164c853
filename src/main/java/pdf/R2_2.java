package pdf;

import java.util.LinkedHashMap;

/**
 * An Open Packaging package: parts with their content types and package relationships.
 */
public final class R2_2 extends Q2_2 {
    /** Part name to content type. */
    public final LinkedHashMap<String, String> contentTypes = new LinkedHashMap<>();
    /** Part name to relationship type, for the package relationships. */
    public final LinkedHashMap<String, String> relationships = new LinkedHashMap<>();
}
