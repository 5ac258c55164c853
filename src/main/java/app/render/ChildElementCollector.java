/*
 * Gathers elements during a visit and hands them to a subclass later. visit checks the first
 * element's type against the ids given to the constructor and, on a match, collect stores the
 * second element in a list created on first use. forEachCollected then passes each stored element
 * to handleCollected in insertion order and calls onCollectionEnd.
 */
package app.render;

import java.util.ArrayList;
import pdf.ArrayUtil;
import pdf.ListUtil;

public abstract class ChildElementCollector implements ElementVisitor
{
    public ArrayList collected;
    public final int[] elementIds;

    public void collect(Element parent, Element child) {
        if (collected == null) {
            collected = new ArrayList<>();
        }
        ListUtil.add(collected, child);
    }

    @Override
    public final void forEachCollected(Context context1, Context context2) {
        // The size is read once, so elements collected while handling are not visited; when
        // nothing was ever collected, onCollectionEnd is not called at all.
        ArrayList collected = this.collected;
        if (collected != null) {
            int size = collected.size();
            int i = 0;
            while (i < size) {
                Object o = collected.get(i);
                i++;
                handleCollected((Element) o);
            }
            onCollectionEnd();
        }
    }

    public void onCollectionEnd() {
    }

    public abstract void handleCollected(Element element);

    public ChildElementCollector(int... elementIds) {
        super();
        this.elementIds = elementIds;
    }

    @Override
    public final void visit(Element element1, Element element2) {
        int type = element1.getType();
        int result = ArrayUtil.indexOf(type, elementIds.length, elementIds);
        if (result != -1) {
            collect(element1, element2);
        }
    }
}
