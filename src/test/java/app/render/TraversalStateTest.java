/*
 * Checks what TraversalState.start returns for a chain whose story already holds a change set,
 * with the pass not recording: true while the document tracks revisions, false once tracking is
 * switched off.
 */
package app.render;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TraversalStateTest {
    @Test
    public void passWhileNotRecordingDropsTheEarlierPassChangeSet() {
        ScopeNode node = new ScopeNode();
        node.document = new LayoutDocument();
        node.source = new Comment(null);
        ChainWidget chain = new ChainWidget();
        chain.owner = node;
        chain.widget = chain.tail = new Measure(0, 0);
        // Opens a change set on the chain's story and records a range marker at offset 0 in it,
        // before the pass starts.
        chain.getStory().openChangeSet(true).record(new RangeMarker(0, chain, null), false);
        TraversalState pass = new TraversalState();
        pass.enabled = false;

        node.document.settings.trackRevisions = true;
        assertTrue(pass.start(chain, 0, false, true));
        node.document.settings.trackRevisions = false;
        assertFalse(pass.start(chain, 0, false, true));
    }
}
