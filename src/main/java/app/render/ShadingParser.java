/*
 * Maps RTF shading percentages to pattern indexes by finding the nearest entry in the PERCENTS
 * table.
 */
package app.render;

/**
 * Reads RTF shading percentages (\chshdng, \shading) into shading patterns.
 */
public abstract class ShadingParser {
    private static final int[] PERCENTS = {0, 10000, 500, 1000, 2000, 2500, 3000, 4000, 5000, 6000, 7000, 7500, 8000, 9000};

    /**
     * Sets the pattern nearest the shading in hundredths of a percent: 0 clear, 10000 solid, 2500
     * the 25 percent pattern.
     */
    public static void applyShading(CodeBlockFormat shading, RtfToken token) {
        // The token value is clamped to 0..10000 first, so out-of-range values map to clear or
        // solid.
        int percent = Math.max(0, Math.min(10000, token.getIntValue()));
        int pattern = 0;
        for (int i = 1; i < PERCENTS.length; i++) {
            // The strict less-than keeps the earlier index on a tie. For example, 750 is 250 away
            // from both 500 (index 2) and 1000 (index 3), so index 2 wins; 1250 is nearest 1000
            // and gives index 3.
            if (Math.abs(PERCENTS[i] - percent) < Math.abs(PERCENTS[pattern] - percent)) {
                pattern = i;
            }
        }
        shading.setPattern(pattern);
    }
}
