/*
 * Adapter over File objects. It registers a single-span provider, then the mixed provider with
 * argument 5; it holds no state of its own.
 */
package flc.ast.adapter;

import provider.MixedItemProvider;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class Record2Adapter extends StkProviderMultiAdapter<File> {

    public Record2Adapter() {
        addItemProvider(new StkSingleSpanProvider<File>(100));
        addItemProvider(new MixedItemProvider(5));
    }
}
