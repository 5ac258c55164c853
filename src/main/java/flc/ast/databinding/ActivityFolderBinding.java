/*
 * Holds direct references to the video folder views: a search box and search button, share, back
 * and edit buttons, an edit bar with add, delete, info and rename actions, the list, its empty
 * text and a title. Being abstract, it is only instantiated through a concrete subclass.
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
 * Base binding for the video folder screen. The fields follow the ascending order of the view
 * ids and are final, each set once in the constructor.
 */
public abstract class ActivityFolderBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final EditText etSearch;
    public final ImageView ivShareVideo;
    public final ImageView ivBack;
    public final ImageView ivFolderEdit;
    public final ImageView ivSearch;
    public final LinearLayout llFolderEdit;
    public final StkRecycleView rvVideo;
    public final TextView tvAdd;
    public final TextView tvDeleteDialog;
    /**
     * A TextView despite its ll prefix; the only LinearLayout here is llFolderEdit.
     */
    public final TextView llNoData;
    public final TextView tvInfoDialog;
    public final TextView tvRenameDialog;
    public final TextView tvTitle;

    /**
     * Six TextViews and four ImageViews share types, so the argument order must match exactly or
     * views bind silently to the wrong fields. The cast selects the ViewDataBinding constructor
     * whose first parameter is Object.
     */
    public ActivityFolderBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            EditText etSearch, ImageView ivShareVideo, ImageView ivBack, ImageView ivFolderEdit, ImageView ivSearch,
            LinearLayout llFolderEdit, StkRecycleView rvVideo, TextView tvAdd, TextView tvDeleteDialog,
            TextView llNoData, TextView tvInfoDialog, TextView tvRenameDialog, TextView tvTitle) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.etSearch = etSearch;
        this.ivShareVideo = ivShareVideo;
        this.ivBack = ivBack;
        this.ivFolderEdit = ivFolderEdit;
        this.ivSearch = ivSearch;
        this.llFolderEdit = llFolderEdit;
        this.rvVideo = rvVideo;
        this.tvAdd = tvAdd;
        this.tvDeleteDialog = tvDeleteDialog;
        this.llNoData = llNoData;
        this.tvInfoDialog = tvInfoDialog;
        this.tvRenameDialog = tvRenameDialog;
        this.tvTitle = tvTitle;
    }
}
