/*
 * Base type for the album tab. It exposes thirteen views as public final references: a search
 * field, add, password and search images, add-menu and edit-bar layouts, the album list and five
 * TextViews. The constructor forwards the component and root to ViewDataBinding with no observed
 * fields, then stores each view exactly as passed.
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
 * Base binding for the album tab. The fields follow the ascending order of the view ids and are
 * final, each set once in the constructor.
 */
public abstract class FragmentAlbumBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final EditText etSearch;
    public final ImageView ivAdd;
    public final ImageView ivPassword;
    public final ImageView ivSearch;
    public final LinearLayout llAddMenu;
    public final LinearLayout llEditBar;
    public final StkRecycleView rvAlbum;
    public final TextView tvAddPrivate;
    public final TextView tvAddPublic;
    public final TextView tvDelete;
    public final TextView tvEmpty;
    public final TextView tvRename;

    /**
     * Five TextViews, three ImageViews and two LinearLayouts share types, so their order is the
     * only thing pairing each argument with its field. For example, swapping tvDelete and tvRename
     * compiles and crosses the two. The component is cast to Object to match a superclass
     * constructor taking Object first.
     */
    public FragmentAlbumBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            EditText etSearch, ImageView ivAdd, ImageView ivPassword, ImageView ivSearch, LinearLayout llAddMenu,
            LinearLayout llEditBar, StkRecycleView rvAlbum, TextView tvAddPrivate, TextView tvAddPublic,
            TextView tvDelete, TextView tvEmpty, TextView tvRename) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        // This runs after super returns, so all thirteen fields are null up to this point. Null
        // arguments are kept without any check.
        this.container = container;
        this.etSearch = etSearch;
        this.ivAdd = ivAdd;
        this.ivPassword = ivPassword;
        this.ivSearch = ivSearch;
        this.llAddMenu = llAddMenu;
        this.llEditBar = llEditBar;
        this.rvAlbum = rvAlbum;
        this.tvAddPrivate = tvAddPrivate;
        this.tvAddPublic = tvAddPublic;
        this.tvDelete = tvDelete;
        this.tvEmpty = tvEmpty;
        this.tvRename = tvRename;
    }
}
