/*
 * Holds direct references to the extraction result views: back, rename, save and play buttons, a
 * SeekBar, and the name, played time and total time labels. Being abstract, it is only
 * instantiated through a concrete subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the extraction result screen. The fields follow the ascending order of the view
 * ids and each is named after its view's id; each is final and set once.
 */
public abstract class ActivityExtractResultBinding extends ViewDataBinding {
    public final ImageView ivExtractBack;
    public final ImageView ivExtractRename;
    public final ImageView ivExtractSave;
    public final ImageView ivMusicPlay;
    public final SeekBar seekBar;
    public final TextView tvExtractName;
    public final TextView tvPlayedTime;
    public final TextView tvTotalTime;

    /**
     * Four ImageViews and three TextViews share types, so the argument order must match exactly;
     * the cast selects the Object-taking super constructor.
     */
    public ActivityExtractResultBinding(DataBindingComponent bindingComponent, View root, ImageView ivExtractBack,
            ImageView ivExtractRename, ImageView ivExtractSave, ImageView ivMusicPlay, SeekBar seekBar,
            TextView tvExtractName, TextView tvPlayedTime, TextView tvTotalTime) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.ivExtractBack = ivExtractBack;
        this.ivExtractRename = ivExtractRename;
        this.ivExtractSave = ivExtractSave;
        this.ivMusicPlay = ivMusicPlay;
        this.seekBar = seekBar;
        this.tvExtractName = tvExtractName;
        this.tvPlayedTime = tvPlayedTime;
        this.tvTotalTime = tvTotalTime;
    }
}
