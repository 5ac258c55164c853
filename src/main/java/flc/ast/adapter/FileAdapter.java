/*
 * Adapter for file beans. It registers a single-span provider, then the multi-type provider with
 * argument 3 and this adapter; the public selectable flag starts false.
 */
package flc.ast.adapter;

import provider.MultiTypeItemProvider;

import flc.ast.bean.MyFileBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FileAdapter extends StkProviderMultiAdapter<MyFileBean> {

    public boolean selectable = false;

    public FileAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyFileBean>(75));
        addItemProvider(new MultiTypeItemProvider(this, 3));
    }
}
