/*
 * Adapter for speed beans. It registers a single-span provider, then the mixed provider with
 * argument 6; no adapter reference is passed.
 */
package flc.ast.adapter;

import provider.MixedItemProvider;

import flc.ast.bean.MySpeedBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SpeedAdapter extends StkProviderMultiAdapter<MySpeedBean> {

    public SpeedAdapter() {
        addItemProvider(new StkSingleSpanProvider<MySpeedBean>(75));
        addItemProvider(new MixedItemProvider(6));
    }
}
