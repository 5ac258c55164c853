/*
 * Lists MyVideoBean rows through a single-span provider and a MultiTypeItemProvider that receives
 * this adapter and can read its public flag.
 */
package flc.ast.adapter;

import provider.MultiTypeItemProvider;

import flc.ast.bean.MyVideoBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Adapter for video files, using provider variant 6.
 */
public class VideoAdapter extends StkProviderMultiAdapter<MyVideoBean> {

    /**
     * Setting it redraws nothing; refresh the list after changing it.
     */
    public boolean selectable = false;

    public VideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyVideoBean>(75));
        addItemProvider(new MultiTypeItemProvider(this, 6));
    }
}
