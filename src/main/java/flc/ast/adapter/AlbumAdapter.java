/*
 * Lists MyAlbumBean rows through a single-span provider and a MultiTypeItemProvider that receives
 * this adapter, so it can reach the public fields below.
 */
package flc.ast.adapter;

import provider.MultiTypeItemProvider;

import flc.ast.bean.MyAlbumBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Adapter for album folders, using provider variant 0; dirPath is the folder that holds the albums.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean> {

    /**
     * Plain public fields: assigning them redraws nothing, so callers must refresh the list after
     * a change.
     */
    public String dirPath = "";

    public boolean editable = false;

    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyAlbumBean>(75));
        addItemProvider(new MultiTypeItemProvider(this, 0));
    }
}
