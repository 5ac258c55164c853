/*
 * Adapter for dated album groups. It registers a single-span provider, then an album-details
 * provider that is given this adapter itself.
 */
package flc.ast.adapter;

import provider.SelectCallback;
import provider.AlbumDetailsProvider;

import flc.ast.bean.MyAlbumDetailsBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AlbumDetailsAdapter extends StkProviderMultiAdapter<MyAlbumDetailsBean> {

    public boolean selectable = false;

    /**
     * Public callback slot; it stays null until outside code assigns it.
     */
    public SelectCallback callback;

    public AlbumDetailsAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyAlbumDetailsBean>(200));
        addItemProvider(new AlbumDetailsProvider(this));
    }
}
