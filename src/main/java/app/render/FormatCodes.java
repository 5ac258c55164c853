/*
 * Maps language tags to language ids, built from a flat list of tag and id pairs; DEFAULT covers
 * fifteen common languages.
 */
package app.render;

import java.util.HashMap;

/**
 * Windows language ids by language tag, such as 1033 for "en-US".
 */
public final class FormatCodes {
    public static final FormatCodes DEFAULT = new FormatCodes(
            "en-US", 1033, "en-GB", 2057, "de-DE", 1031, "fr-FR", 1036, "es-ES", 3082, "it-IT", 1040,
            "nl-NL", 1043, "pt-BR", 1046, "pt-PT", 2070, "ru-RU", 1049, "pl-PL", 1045, "ja-JP", 1041,
            "zh-CN", 2052, "zh-TW", 1028, "ko-KR", 1042);

    private final HashMap<String, Integer> ids = new HashMap<>();

    /**
     * Pairs of a tag and its id.
     */
    public FormatCodes(Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            // Even positions must be String tags and odd positions Integer ids; an odd count
            // throws ArrayIndexOutOfBoundsException, and a repeated tag keeps its last id.
            this.ids.put((String) pairs[i], (Integer) pairs[i + 1]);
        }
    }

    /**
     * The id of the tag, or fallback.
     */
    public final int indexOf(int fallback, String tag) {
        // Matching is exact, so "en-us" gives the fallback rather than 1033.
        return this.ids.getOrDefault(tag, fallback);
    }
}
