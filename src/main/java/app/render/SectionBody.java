package app.render;

import java.util.ArrayList;

/**
 * The content of a section, in order.
 */
public final class SectionBody {
    public final ArrayList<Object> items = new ArrayList<>();

    /**
     * A new body with the same items, each section among them copied in turn.
     */
    public final SectionBody deepCopy() {
        SectionBody copy = new SectionBody();
        for (Object item : this.items) {
            copy.items.add(item instanceof Section ? ((Section) item).deepCopy() : item);
        }
        return copy;
    }
}
