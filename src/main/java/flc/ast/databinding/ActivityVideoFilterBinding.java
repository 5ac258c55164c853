/*
 * Base type for the video filter screen. It holds back, save and play images, the filter list, a
 * time text and the MyFullScreen view as public final references, assigned once after
 * ViewDataBinding is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the video filter screen. The fields follow the ascending order of the view ids
 * and each is named after its view's id; each is final and set once.
 */
public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
    public final ImageView ivFilterBack;
    public final ImageView ivFilterSave;
    public final ImageView playView;
    public final StkRecycleView rvFilter;
    public final TextView timeView;
    public final MyFullScreen videoView;

    /**
     * Casting the component to Object makes the super call match a constructor that takes Object
     * first. The three ImageViews are distinguished only by their position.
     */
    public ActivityVideoFilterBinding(DataBindingComponent bindingComponent, View root, ImageView ivFilterBack,
            ImageView ivFilterSave, ImageView playView, StkRecycleView rvFilter, TextView timeView,
            MyFullScreen videoView) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        // Until this point the fields are null, because super runs first. No argument is checked.
        this.ivFilterBack = ivFilterBack;
        this.ivFilterSave = ivFilterSave;
        this.playView = playView;
        this.rvFilter = rvFilter;
        this.timeView = timeView;
        this.videoView = videoView;
    }
}
