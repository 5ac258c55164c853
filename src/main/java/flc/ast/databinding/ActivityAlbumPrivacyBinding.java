/*
 * Holds direct references to the private album views, including the add, back and edit buttons,
 * the edit bar, the list and its empty text. Being abstract, it is only instantiated through a
 * concrete subclass that supplies the views.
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
 * Base binding for the private album screen. The fields follow the ascending order of the view ids
 * and each is named after its view's id; each is final and set once.
 */
public abstract class ActivityAlbumPrivacyBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivPrivacyAdd;
    public final ImageView ivPrivacyBack;
    public final ImageView ivPrivacyEdit;
    public final LinearLayout llPrivacyEdit;
    public final StkRecycleView rvPrivacy;
    /**
     * clDelete and clRename are TextViews despite their prefix, so text calls apply to them.
     */
    public final TextView clDelete;
    public final TextView tvPrivacyEmpty;
    public final TextView clRename;

    /**
     * Three ImageViews and three TextViews share types, so the argument order must match exactly;
     * the cast picks the Object-taking ViewDataBinding constructor.
     */
    public ActivityAlbumPrivacyBinding(DataBindingComponent bindingComponent, View root,
            StkEvent1Container container, ImageView ivPrivacyAdd, ImageView ivPrivacyBack, ImageView ivPrivacyEdit,
            LinearLayout llPrivacyEdit, StkRecycleView rvPrivacy, TextView clDelete, TextView tvPrivacyEmpty,
            TextView clRename) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivPrivacyAdd = ivPrivacyAdd;
        this.ivPrivacyBack = ivPrivacyBack;
        this.ivPrivacyEdit = ivPrivacyEdit;
        this.llPrivacyEdit = llPrivacyEdit;
        this.rvPrivacy = rvPrivacy;
        this.clDelete = clDelete;
        this.tvPrivacyEmpty = tvPrivacyEmpty;
        this.clRename = clRename;
    }
}
