/*
 * Base type for the video speed screen. It keeps a play image, back and save images, the speed
 * list, a time text and the MyFullScreen view as public final references, each set once after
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
 * Base binding for the video speed screen. The fields follow the ascending order of the view ids
 * and each is named after its view's id; each is final and set once.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
    public final ImageView playView;
    public final ImageView ivSpeedBack;
    public final ImageView ivSpeedSave;
    public final StkRecycleView rvSpeed;
    public final TextView timeView;
    public final MyFullScreen videoView;

    /**
     * playView comes first here, ahead of ivSpeedBack and ivSpeedSave, although
     * ActivityVideoSpeedBindingImpl lists it at index 5 in VIEW_IDS. The constructor order alone
     * decides which field receives which view.
     */
    public ActivityVideoSpeedBinding(DataBindingComponent bindingComponent, View root, ImageView playView,
            ImageView ivSpeedBack, ImageView ivSpeedSave, StkRecycleView rvSpeed, TextView timeView,
            MyFullScreen videoView) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.playView = playView;
        this.ivSpeedBack = ivSpeedBack;
        this.ivSpeedSave = ivSpeedSave;
        this.rvSpeed = rvSpeed;
        this.timeView = timeView;
        this.videoView = videoView;
    }
}
