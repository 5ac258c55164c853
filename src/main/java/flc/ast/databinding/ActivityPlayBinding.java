/*
 * Base type for the video player screen. It holds two images, two texts and the MyFullScreen view
 * as public final references, filled once by the constructor after ViewDataBinding is set up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

/**
 * Base binding for the video player screen. The fields follow the ascending order of the view
 * ids and are final, each set once in the constructor.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
    public final ImageView ivPlayBack;
    public final ImageView playView;
    public final TextView tvPlayName;
    public final TextView timeView;
    public final MyFullScreen videoView;

    /**
     * ivPlayBack and playView are both ImageView, and tvPlayName and timeView are both TextView,
     * so either pair passed in swapped order still compiles. ActivityPlayBindingImpl forwards
     * these strictly by position.
     */
    public ActivityPlayBinding(DataBindingComponent bindingComponent, View root, ImageView ivPlayBack,
            ImageView playView, TextView tvPlayName, TextView timeView, MyFullScreen videoView) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.ivPlayBack = ivPlayBack;
        this.playView = playView;
        this.tvPlayName = tvPlayName;
        this.timeView = timeView;
        this.videoView = videoView;
    }
}
