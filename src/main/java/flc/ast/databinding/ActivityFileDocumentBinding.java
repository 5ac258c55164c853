/*
 * Holds direct references to the document list views: search box, back, more and sort buttons, an
 * edit bar with its actions, the list and its empty text. Being abstract, it is only instantiated
 * through a concrete subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the document list screen. The fields follow the ascending order of the view
 * ids and are final, each set once in the constructor.
 */
public abstract class ActivityFileDocumentBinding extends ViewDataBinding {
    public final StkEvent1Container statView;
    public final EditText etSearch;
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final ImageView ivSort;
    public final LinearLayout layoutEdit;
    public final StkRecycleView rvFile;
    /**
     * The ll-prefixed fields are TextViews; only layoutEdit is a LinearLayout, so layout-only
     * calls belong on that field alone.
     */
    public final TextView llDelete;
    public final TextView llInfo;
    public final TextView tvEmpty;
    public final TextView llRename;
    public final TextView llShare;

    /**
     * Five TextViews and three ImageViews share types, so swapping two in a call compiles but
     * binds the wrong views; the cast selects the Object-taking super constructor.
     */
    public ActivityFileDocumentBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container statView,
            EditText etSearch, ImageView ivBack, ImageView ivMore, ImageView ivSort, LinearLayout layoutEdit,
            StkRecycleView rvFile, TextView llDelete, TextView llInfo, TextView tvEmpty, TextView llRename,
            TextView llShare) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.statView = statView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivSort = ivSort;
        this.layoutEdit = layoutEdit;
        this.rvFile = rvFile;
        this.llDelete = llDelete;
        this.llInfo = llInfo;
        this.tvEmpty = tvEmpty;
        this.llRename = llRename;
        this.llShare = llShare;
    }
}
