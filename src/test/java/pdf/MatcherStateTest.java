/*
 * Checks that after a failed find, a group read through MatcherState reports not matched with an
 * empty value.
 */
package pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.regex.Pattern;
import org.junit.Test;

public class MatcherStateTest {
    @Test
    public void groupsAfterAFailedFindAreEmpty() {
        MatcherState state = new MatcherState(Pattern.compile("charset=(\\w+)"));
        state.matcher.reset("no meta here");
        // found is set from find, which is false for this input because it has no "charset=".
        state.found = state.matcher.find();

        RegexGroup group = state.groups().group(1);

        assertFalse(group.matched);
        assertEquals("", group.value);
    }
}
