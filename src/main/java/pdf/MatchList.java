package pdf;

import java.util.ArrayList;

/**
 * The matches of a regular expression in a text, in order.
 */
public final class MatchList {
    public final ArrayList<Match> items = new ArrayList<>();

    public final Match get(int index) {
        return this.items.get(index);
    }
}
