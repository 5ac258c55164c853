/*
 * Base type for the audio extraction screen. It exposes nine views, among them a
 * ScrollClipVideoTrackView and a MyFullScreen, as public final references. The constructor
 * forwards the component and root to ViewDataBinding with no observed fields, then copies each
 * view argument into the field of the same name, in parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Base binding for the audio extraction screen. The fields follow the ascending order of the view
 * ids and each is named after its view's id; each is final and set once.
 */
public abstract class ActivityMusicExtractBinding extends ViewDataBinding {
    public final ScrollClipVideoTrackView clipTrackView;
    public final StkEvent1Container container;
    public final ImageView ivExtractMusicBack;
    public final ImageView playView;
    public final TextView tvExtractStart;
    public final TextView tvExtractEnd;
    public final TextView tvExtractTitle;
    public final TextView timeView;
    public final MyFullScreen videoView;

    /**
     * Casting the component to Object makes the super call match a superclass constructor that
     * takes Object first. Every other argument is stored unchanged, nulls included.
     */
    public ActivityMusicExtractBinding(DataBindingComponent bindingComponent, View root,
            ScrollClipVideoTrackView clipTrackView, StkEvent1Container container, ImageView ivExtractMusicBack,
            ImageView playView, TextView tvExtractStart, TextView tvExtractEnd, TextView tvExtractTitle,
            TextView timeView, MyFullScreen videoView) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        // These writes come after super, so any code that runs inside the ViewDataBinding
        // constructor would still see clipTrackView through videoView as null.
        this.clipTrackView = clipTrackView;
        this.container = container;
        this.ivExtractMusicBack = ivExtractMusicBack;
        this.playView = playView;
        this.tvExtractStart = tvExtractStart;
        this.tvExtractEnd = tvExtractEnd;
        this.tvExtractTitle = tvExtractTitle;
        this.timeView = timeView;
        this.videoView = videoView;
    }
}
