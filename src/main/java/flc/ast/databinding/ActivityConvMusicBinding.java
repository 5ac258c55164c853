/*
 * Holds direct references to the music conversion views: buttons, a SeekBar for playback position,
 * the played and total time labels, the track name and four format labels. Being abstract, it is
 * only instantiated through a concrete subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the music conversion screen. The fields follow the ascending order of the view
 * ids and each is named after its view's id; each is final and set once.
 */
public abstract class ActivityConvMusicBinding extends ViewDataBinding {
    public final ImageView ivConvMusicBack;
    public final ImageView ivRename;
    public final ImageView ivMusicConvert;
    public final ImageView ivMusicPlay;
    public final SeekBar seekBar;
    public final TextView clAac;
    public final TextView clFlac;
    public final TextView clMp3;
    public final TextView tvConvMusicName;
    public final TextView clWav;
    public final TextView tvPlayedTime;
    public final TextView tvTotalTime;

    /**
     * Seven TextViews and four ImageViews share types, so the argument order must match exactly or
     * views bind silently to the wrong fields; the cast selects the Object-taking super
     * constructor.
     */
    public ActivityConvMusicBinding(DataBindingComponent bindingComponent, View root, ImageView ivConvMusicBack,
            ImageView ivRename, ImageView ivMusicConvert, ImageView ivMusicPlay, SeekBar seekBar, TextView clAac,
            TextView clFlac, TextView clMp3, TextView tvConvMusicName, TextView clWav, TextView tvPlayedTime,
            TextView tvTotalTime) {
        // Zero local fields are observed by this layout.
        super((Object) bindingComponent, root, 0);
        this.ivConvMusicBack = ivConvMusicBack;
        this.ivRename = ivRename;
        this.ivMusicConvert = ivMusicConvert;
        this.ivMusicPlay = ivMusicPlay;
        this.seekBar = seekBar;
        this.clAac = clAac;
        this.clFlac = clFlac;
        this.clMp3 = clMp3;
        this.tvConvMusicName = tvConvMusicName;
        this.clWav = clWav;
        this.tvPlayedTime = tvPlayedTime;
        this.tvTotalTime = tvTotalTime;
    }
}
