/*
 * Holds direct references to the video conversion views: back and convert buttons, a play toggle,
 * a time label, the video view and five format labels. Being abstract, it is only instantiated
 * through a concrete subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Base binding for the video conversion screen. The fields follow the ascending order of the view
 * ids and each is named after its view's id; each is final and set once.
 */
public abstract class ActivityConvVideoBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivConvVideoBack;
    public final ImageView ivConvVideoConvert;
    public final ImageView playView;
    public final TextView tv3gp;
    public final TextView tvAvi;
    public final TextView tvMkv;
    public final TextView tvMov;
    public final TextView tvMp4;
    public final TextView timeView;
    /**
     * Typed as MyFullScreen, so only that class's API is reachable through this field without a
     * cast.
     */
    public final MyFullScreen videoView;

    /**
     * Six TextViews and three ImageViews share types, so the argument order must match exactly;
     * the cast selects the Object-taking super constructor.
     */
    public ActivityConvVideoBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivConvVideoBack, ImageView ivConvVideoConvert, ImageView playView, TextView tv3gp,
            TextView tvAvi, TextView tvMkv, TextView tvMov, TextView tvMp4, TextView timeView,
            MyFullScreen videoView) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivConvVideoBack = ivConvVideoBack;
        this.ivConvVideoConvert = ivConvVideoConvert;
        this.playView = playView;
        this.tv3gp = tv3gp;
        this.tvAvi = tvAvi;
        this.tvMkv = tvMkv;
        this.tvMov = tvMov;
        this.tvMp4 = tvMp4;
        this.timeView = timeView;
        this.videoView = videoView;
    }
}
