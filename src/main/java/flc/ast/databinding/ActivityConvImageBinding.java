/*
 * Holds direct references to the image conversion views: back button, rounded preview, convert
 * button and four format labels. Being abstract, it is only instantiated through a concrete
 * subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

/**
 * Base binding for the image conversion screen. The fields follow the ascending order of the view
 * ids and each is named after its view's id; each is final and set once.
 */
public abstract class ActivityConvImageBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivConvImageBack;
    public final RoundImageView ivConvImagePreview;
    /**
     * Typed as ImageView despite the tv prefix, so it takes image calls and has no setText.
     */
    public final ImageView tvBtnConvert;
    public final TextView clJpg;
    public final TextView clJpeg;
    public final TextView clPng;
    public final TextView clWep;

    /**
     * The four format TextViews share a type, so swapping two in a call compiles but binds the
     * wrong labels; the cast selects the Object-taking super constructor.
     */
    public ActivityConvImageBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivConvImageBack, RoundImageView ivConvImagePreview, ImageView tvBtnConvert, TextView clJpg,
            TextView clJpeg, TextView clPng, TextView clWep) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivConvImageBack = ivConvImageBack;
        this.ivConvImagePreview = ivConvImagePreview;
        this.tvBtnConvert = tvBtnConvert;
        this.clJpg = clJpg;
        this.clJpeg = clJpeg;
        this.clPng = clPng;
        this.clWep = clWep;
    }
}
