/*
 * Adapter over strings. It registers a single-span provider, then the multi-type provider with
 * argument 5 and this adapter.
 */
package flc.ast.adapter;

import provider.MultiTypeItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PdfAdapter extends StkProviderMultiAdapter<String> {

    /**
     * Public index that starts at the first row, 0.
     */
    public int selectedPosition = 0;

    public PdfAdapter() {
        addItemProvider(new StkSingleSpanProvider<String>(100));
        addItemProvider(new MultiTypeItemProvider(this, 5));
    }
}
