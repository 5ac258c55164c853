/*
 * Adapter over class beans. It registers a single-span provider and then the mixed provider with
 * argument 3; nothing else is configured.
 */
package flc.ast.adapter;

import provider.MixedItemProvider;

import flc.ast.bean.MyClassBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MoveAdapter extends StkProviderMultiAdapter<MyClassBean> {

    public MoveAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyClassBean>(40));
        addItemProvider(new MixedItemProvider(3));
    }
}
