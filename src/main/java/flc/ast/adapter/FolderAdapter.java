/*
 * Adapter over plain strings. It registers a single-span provider and then the multi-type provider
 * with argument 4 and this adapter.
 */
package flc.ast.adapter;

import provider.MultiTypeItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FolderAdapter extends StkProviderMultiAdapter<String> {

    public static final int VIEW_TYPE_FOLDER = 0;

    public FolderAdapter() {
        addItemProvider(new StkSingleSpanProvider<String>(75));
        addItemProvider(new MultiTypeItemProvider(this, 4));
    }
}
