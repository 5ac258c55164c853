/*
 * Shows MyFilterBean rows through a single-span provider and a MixedItemProvider; the adapter
 * keeps no state, so selection lives in each bean's selected flag.
 */
package flc.ast.adapter;

import provider.MixedItemProvider;

import flc.ast.bean.MyFilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Adapter for colour filter options, using view type 1.
 */
public class FilterAdapter extends StkProviderMultiAdapter<MyFilterBean> {

    public FilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyFilterBean>(75));
        addItemProvider(new MixedItemProvider(1));
    }
}
