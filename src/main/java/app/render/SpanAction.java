/*
 * State machine fed one TreeNode at a time that keeps a list token's entries in step with a
 * running count and pads recorded nodes with type-8 child tokens up to that count. Phase 2 counts
 * pending type-8 tokens down to zero. Phase 1 waits for a type-20 token and records it in cursor
 * with the target value. Phase 0 acts on type-19 list tokens and stays in phase 0.
 */
package app.render;

import collections.ObjectIntMap;
import java.util.ArrayList;
import pdf.MapEnumerator;

public final class SpanAction {
    public int count;
    public ObjectIntMap cursor;
    public NodeOwner parent;
    public int pending;
    public int phase;
    public int target;

    public final void advance(TreeNode task) {
        int phase = this.phase;
        ObjectIntMap cursor = this.cursor;
        if (phase != 0) {
            if (phase != 1) {
                if (phase != 2) {
                    // Any phase outside 0 to 2 is rejected.
                    throw new IllegalStateException("Please report exception");
                }
                if (task.token.getTokenType() == 8) {
                    // Phase 1 starts only when pending reaches zero; tokens of other types are
                    // ignored in this phase.
                    int remaining = this.pending - 1;
                    this.pending = remaining;
                    if (remaining == 0) {
                        this.phase = 1;
                        return;
                    }
                    return;
                }
                return;
            }
            if (task.token.getTokenType() == 20) {
                this.phase = 0;
                int current = this.count;
                int wanted = this.target;
                // count only grows: it becomes target when smaller, and the node is always
                // recorded with target, not with count.
                if (current < wanted) {
                    this.count = wanted;
                }
                cursor.put(true, task, wanted);
                return;
            }
            return;
        }
        if (task.token.getTokenType() == 19) {
            ItemList list = ((ListToken) task.token).list;
            int current = this.count;
            ArrayList entries = list.items;
            // size is the surplus of entries over count: with count 3, five entries lose the last
            // two and one entry gains two new ones.
            int size = entries.size() - current;
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    entries.remove(entries.size() - 1);
                }
            } else {
                while (size < 0) {
                    list.add(new ListEntry(), 1);
                    size++;
                }
            }
            MapEnumerator enumerator = cursor.enumerator();
            while (enumerator.moveNext()) {
                TreeNode item = (TreeNode) enumerator.currentKey();
                int total = this.count;
                int index = enumerator.index;
                if (index == -1) {
                    throw new IllegalStateException("An enumeration should be started before accessing current key or value.");
                }
                // Each recorded node gets count minus its stored value new type-8 children, so a
                // stored 1 with count 3 adds two and a stored value at or above count adds none.
                int missing = total - ((int[]) ((ObjectIntMap) enumerator.map).values)[index];
                for (int i = 0; i < missing; i++) {
                    item.token.getClass();
                    SimpleToken token = new SimpleToken(8);
                    NodeOwner owner = this.parent;
                    item.appendChild(new TreeNode(owner, token));
                }
            }
        }
    }
}
