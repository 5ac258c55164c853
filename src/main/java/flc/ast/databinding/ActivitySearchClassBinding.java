/*
 * Base type for the folder search screen. It holds an event container, a search field, two images,
 * a result list and an empty-state text as public final references, each assigned once after
 * ViewDataBinding is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the folder search screen. The fields follow the ascending order of the view
 * ids and are final, each set once in the constructor.
 */
public abstract class ActivitySearchClassBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final EditText etSearch;
    public final ImageView ivSearchBack;
    public final ImageView ivSearchBtn;
    public final StkRecycleView rvSearchList;
    public final TextView noDataView;

    /**
     * Arguments are stored by position alone, and the two ImageView parameters are interchangeable
     * by type. The Object cast on the component picks a superclass constructor whose first
     * parameter is Object.
     */
    public ActivitySearchClassBinding(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, EditText etSearch, ImageView ivSearchBack, ImageView ivSearchBtn,
            StkRecycleView rvSearchList, TextView noDataView) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        // A null argument is stored without complaint, since nothing checks it. Because the fields
        // are final, they cannot change after this constructor ends.
        this.event1Container = event1Container;
        this.etSearch = etSearch;
        this.ivSearchBack = ivSearchBack;
        this.ivSearchBtn = ivSearchBtn;
        this.rvSearchList = rvSearchList;
        this.noDataView = noDataView;
    }
}
