/*
 * Holds found matches in one list reachable under two names, and get reads them back by position.
 */
package pdf;

import java.util.ArrayList;

/**
 * The successive matches of a regular expression in a text; items is the same list as matches.
 */
public final class MatchList {
    public final ArrayList<RegexMatch> matches = new ArrayList<>();
    /**
     * The same object as matches, not a copy, so adding to either shows in both.
     */
    public final ArrayList<RegexMatch> items = this.matches;

    public final Match get(int index) {
        return this.matches.get(index);
    }
}
