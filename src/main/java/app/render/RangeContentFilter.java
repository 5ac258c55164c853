/*
 * A drawing filter that accepts only text runs whose character format lacks some property held by
 * the range.
 */
package app.render;

public final class RangeContentFilter extends Drawing {
    public Position range;

    @Override
    public final boolean matchesAll() {
        return false;
    }

    // True when the range holds a property, other than 30 and 40, that the run's format lacks.
    @Override
    public final boolean matches(ContentNode content) {
        int control;
        boolean result;
        if (content instanceof TextRun) {
            CharFormat modifier = ((TextRun) content).getFormat();
            // Scans the range's keys in order and stops at the first key, other than 30 and 40,
            // that the run's format does not contain; an empty range never matches.
            int i = 0;
            while (true) {
                // A Position is assigned to a CharFormat variable, so Position must be a
                // CharFormat subtype.
                CharFormat basicProps = this.range;
                if (i >= basicProps.getCount()) {
                    result = false;
                    break;
                }
                control = basicProps.keyAt(i);
                if (control != 30 && control != 40 && !modifier.containsKey(control)) {
                    result = true;
                    break;
                }
                i++;
            }
        } else {
            // Content that is not a TextRun never matches.
            return false;
        }
        return result;
    }
}
