/*
 * Holds direct references to the picture list views: back and edit buttons, an edit bar with
 * delete, move and share actions, the list, its empty text and a title. Being abstract, it is only
 * instantiated through a concrete subclass.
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
 * Base binding for the picture list screen. The fields follow the ascending order of the view
 * ids and are final, each set once in the constructor.
 */
public abstract class ActivityFilePictureBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final ImageView ivAlbumEdit;
    public final LinearLayout llAlbumEdit;
    public final StkRecycleView rvAlbum;
    public final TextView tvAlbumDelete;
    public final TextView tvMoveDialog;
    /**
     * A TextView, despite having no type prefix in its name.
     */
    public final TextView noData;
    public final TextView tvShare;
    public final TextView tvTitle;

    /**
     * Five TextViews and two ImageViews share types, so swapping two in a call compiles but binds
     * the wrong views; the cast selects the Object-taking super constructor.
     */
    public ActivityFilePictureBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, ImageView ivAlbumEdit, LinearLayout llAlbumEdit, StkRecycleView rvAlbum,
            TextView tvAlbumDelete, TextView tvMoveDialog, TextView noData, TextView tvShare, TextView tvTitle) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivAlbumEdit = ivAlbumEdit;
        this.llAlbumEdit = llAlbumEdit;
        this.rvAlbum = rvAlbum;
        this.tvAlbumDelete = tvAlbumDelete;
        this.tvMoveDialog = tvMoveDialog;
        this.noData = noData;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }
}
