/*
 * Adapter for class beans. It registers a single-span provider and the shared multi-type provider
 * with argument 2, passing this adapter.
 */
package flc.ast.adapter;

import provider.MultiTypeItemProvider;

import flc.ast.bean.MyClassBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ClassAdapter extends StkProviderMultiAdapter<MyClassBean> {

    /**
     * Both flags are public and start false, so outside code toggles them.
     */
    public boolean selectable = false;
    public boolean editable = false;

    public ClassAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyClassBean>(75));
        addItemProvider(new MultiTypeItemProvider(this, 2));
    }
}
