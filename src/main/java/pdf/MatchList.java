package pdf;

import java.util.ArrayList;

/**
 * The successive matches of a regular expression in a text.
 */
public final class MatchList {
    public final ArrayList<RegexMatch> matches = new ArrayList<>();
}
