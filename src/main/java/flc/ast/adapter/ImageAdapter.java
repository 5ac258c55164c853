/*
 * Binds bare String items with no wrapper bean, through a single-span provider and a
 * MixedItemProvider, and keeps no state of its own.
 */
package flc.ast.adapter;

import provider.MixedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Adapter for picked picture paths, using view type 2.
 */
public class ImageAdapter extends StkProviderMultiAdapter<String> {

    public ImageAdapter() {
        addItemProvider(new StkSingleSpanProvider<String>(100));
        addItemProvider(new MixedItemProvider(2));
    }
}
