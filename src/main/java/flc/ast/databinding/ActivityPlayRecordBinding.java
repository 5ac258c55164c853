/*
 * Base type for the play history screen. It exposes an event container, a back image, the record
 * list, a delete text and an empty-state text as public final references, set once after
 * ViewDataBinding is built with no observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the play history screen. The fields follow the ascending order of the view
 * ids and are final, each set once in the constructor.
 */
public abstract class ActivityPlayRecordBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final ImageView ivPlayRecordBack;
    public final StkRecycleView rvRecordList;
    public final TextView tvRecordDelete;
    public final TextView noDataView;

    /**
     * Casting the component to Object makes the super call match a superclass constructor declared
     * with Object first. The views are stored by position, with no null check beyond what the
     * signature enforces.
     */
    public ActivityPlayRecordBinding(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, ImageView ivPlayRecordBack, StkRecycleView rvRecordList,
            TextView tvRecordDelete, TextView noDataView) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.ivPlayRecordBack = ivPlayRecordBack;
        this.rvRecordList = rvRecordList;
        this.tvRecordDelete = tvRecordDelete;
        this.noDataView = noDataView;
    }
}
