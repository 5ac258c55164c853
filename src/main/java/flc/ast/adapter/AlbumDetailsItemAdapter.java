/*
 * Adapter for album item beans. It registers a single-span provider, then the shared multi-type
 * provider with argument 1 and this adapter passed in.
 */
package flc.ast.adapter;

import provider.MultiTypeItemProvider;

import flc.ast.bean.MyAlbumDetailsItemBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AlbumDetailsItemAdapter extends StkProviderMultiAdapter<MyAlbumDetailsItemBean> {

    public boolean selectable = false;

    public AlbumDetailsItemAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyAlbumDetailsItemBean>(100));
        addItemProvider(new MultiTypeItemProvider(this, 1));
    }
}
