/*
 * Adapter over File objects. It registers a single-span provider, then the mixed provider with
 * argument 4; it holds no state of its own.
 */
package flc.ast.adapter;

import provider.MixedItemProvider;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class Record1Adapter extends StkProviderMultiAdapter<File> {

    public Record1Adapter() {
        addItemProvider(new StkSingleSpanProvider<File>(100));
        addItemProvider(new MixedItemProvider(4));
    }
}
