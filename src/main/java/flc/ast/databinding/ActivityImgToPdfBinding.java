/*
 * Base type that keeps the image-to-PDF screen's eight views as public final references. The
 * constructor hands the component and root to ViewDataBinding with no observed fields, then stores
 * each view exactly as it was passed.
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
 * Base binding for the image-to-PDF screen. The fields follow the ascending order of the view
 * ids and are final, each set once in the constructor.
 */
public abstract class ActivityImgToPdfBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final StkRecycleView rvAlbum;
    public final StkRecycleView rvSelected;
    public final TextView noData;
    public final TextView tvConv;
    public final TextView tvTip;
    public final TextView tvTitle;

    /**
     * The component is cast to Object on the super call, which makes the call match a superclass
     * constructor whose first parameter is declared as Object. The views must come in parameter
     * order because nothing checks their ids.
     */
    public ActivityImgToPdfBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, StkRecycleView rvAlbum, StkRecycleView rvSelected, TextView noData, TextView tvConv,
            TextView tvTip, TextView tvTitle) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        // These fields are assigned only after super returns, so they are all null while the
        // ViewDataBinding constructor runs. No argument is checked, so a null view is stored as it
        // is.
        this.container = container;
        this.ivBack = ivBack;
        this.rvAlbum = rvAlbum;
        this.rvSelected = rvSelected;
        this.noData = noData;
        this.tvConv = tvConv;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }
}
