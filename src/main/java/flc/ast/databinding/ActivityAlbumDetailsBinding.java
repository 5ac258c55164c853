/*
 * Holds direct references to the album details views so screen code can use them without lookups.
 * Being abstract, it is only instantiated through a concrete subclass, which passes every view
 * into the constructor. An activity built on BaseAc with this type gets them as mDataBinding
 * fields, as VideoSpeedActivity does with its own views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the album details screen. The fields follow the ascending order of the view
 * ids and are final, each set once in the constructor.
 */
public abstract class ActivityAlbumDetailsBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final ImageView ivAdd;
    public final ImageView ivBack;
    public final ImageView ivEdit;
    public final LinearLayout llEdit;
    public final StkRecycleView rvAlbumDetails;
    public final TextView tvDelete;
    public final TextView tvInfo;
    public final TextView tvNoData;
    public final TextView tvRename;
    public final TextView tvShare;
    public final TextView tvTitle;

    /**
     * Six parameters are TextViews and three are ImageViews, so two of one type swapped in a call
     * still compile but bind the wrong views. The cast makes the super call resolve to the
     * ViewDataBinding constructor whose first parameter is Object.
     */
    public ActivityAlbumDetailsBinding(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container, ImageView ivAdd, ImageView ivBack, ImageView ivEdit,
            LinearLayout llEdit, StkRecycleView rvAlbumDetails, TextView tvDelete, TextView tvInfo, TextView tvNoData,
            TextView tvRename, TextView tvShare, TextView tvTitle) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.llEdit = llEdit;
        this.rvAlbumDetails = rvAlbumDetails;
        this.tvDelete = tvDelete;
        this.tvInfo = tvInfo;
        this.tvNoData = tvNoData;
        this.tvRename = tvRename;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }
}
