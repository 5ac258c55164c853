package pdf;

import java.util.ArrayList;

/**
 * Extension data of a model element, such as vendor options, in order.
 */
public final class ExtensionList extends ArrayList<Object> {
    public ExtensionList(int capacity) {
        super(capacity);
    }
}
