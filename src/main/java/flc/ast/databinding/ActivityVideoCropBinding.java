/*
 * Base type for the video crop screen. It keeps a CutView, three images, the crop list, a time
 * text and the MyFullScreen view as public final references, each set once after ViewDataBinding
 * is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.CutView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the video crop screen. The fields follow the ascending order of the view ids
 * and are final, each set once in the constructor.
 */
public abstract class ActivityVideoCropBinding extends ViewDataBinding {
    public final CutView cropView;
    public final ImageView backView;
    public final ImageView saveView;
    public final ImageView playView;
    public final StkRecycleView cropListView;
    public final TextView timeView;
    public final MyFullScreen videoView;

    /**
     * backView, saveView and playView are all ImageView, so only their position tells them apart.
     * The component is cast to Object so that the super call matches a constructor taking Object
     * first.
     */
    public ActivityVideoCropBinding(DataBindingComponent bindingComponent, View root, CutView cropView,
            ImageView backView, ImageView saveView, ImageView playView, StkRecycleView cropListView, TextView timeView,
            MyFullScreen videoView) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        // These are assigned after super returns, so they are null while the ViewDataBinding
        // constructor runs. A null argument is kept as it is.
        this.cropView = cropView;
        this.backView = backView;
        this.saveView = saveView;
        this.playView = playView;
        this.cropListView = cropListView;
        this.timeView = timeView;
        this.videoView = videoView;
    }
}
