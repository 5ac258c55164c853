/*
 * Adapter for crop beans. It registers a single-span provider, then the mixed provider with
 * argument 0; no adapter reference or flag is passed.
 */
package flc.ast.adapter;

import provider.MixedItemProvider;

import flc.ast.bean.MyCropBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CropAdapter extends StkProviderMultiAdapter<MyCropBean> {

    public CropAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyCropBean>(100));
        addItemProvider(new MixedItemProvider(0));
    }
}
