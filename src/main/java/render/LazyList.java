/*
 * Keeps items empty until load is called, then fills them once from the supplier.
 */
package render;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * A list whose items are made when first asked for.
 */
public final class LazyList {
    public final ArrayList<Object> items = new ArrayList<>();
    private Supplier<? extends List<?>> loader;

    public LazyList(Supplier<? extends List<?>> loader) {
        this.loader = loader;
    }

    /**
     * After a successful run the loader is cleared, so later calls add nothing. If the loader
     * throws, it stays set and the next load tries again.
     */
    public void load() {
        if (this.loader != null) {
            this.items.addAll(this.loader.get());
            this.loader = null;
        }
    }
}
