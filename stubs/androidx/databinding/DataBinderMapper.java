// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, an AAR no registry here
// serves): the data-binding compiler generates the app's subclass, androidx.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /**
     * Only the one-view lookup is declared here; the library's mapper also binds arrays of root
     * views and maps layout tags to ids.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
