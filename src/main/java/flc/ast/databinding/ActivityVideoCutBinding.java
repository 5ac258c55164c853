/*
 * Base type for the video cut screen. It exposes a ScrollClipVideoTrackView, back, save and play
 * images, start, end and total time texts, and the MyFullScreen view as public final references,
 * all set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.utils.MyFullScreen;

/**
 * Base binding for the video cut screen. The fields follow the ascending order of the view ids
 * and are final, each set once in the constructor.
 */
public abstract class ActivityVideoCutBinding extends ViewDataBinding {
    public final ScrollClipVideoTrackView trackView;
    public final ImageView backView;
    public final ImageView saveView;
    public final ImageView playView;
    public final TextView startTimeView;
    public final TextView endTimeView;
    public final TextView totalTimeView;
    public final MyFullScreen videoView;

    /**
     * The three ImageViews are interchangeable by type, and so are the three time TextViews.
     * Passing startTimeView and endTimeView swapped would compile and store each in the other's
     * field.
     */
    public ActivityVideoCutBinding(DataBindingComponent bindingComponent, View root, ScrollClipVideoTrackView trackView,
            ImageView backView, ImageView saveView, ImageView playView, TextView startTimeView, TextView endTimeView,
            TextView totalTimeView, MyFullScreen videoView) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        // These writes follow super. Nothing validates the arguments, so null views stay null and
        // the fields cannot be reassigned afterward.
        this.trackView = trackView;
        this.backView = backView;
        this.saveView = saveView;
        this.playView = playView;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.totalTimeView = totalTimeView;
        this.videoView = videoView;
    }
}
