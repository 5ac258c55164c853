/*
 * Holds the views of a screen with a videoView, a clip track view, start and end labels and a
 * MyFullScreen view, and tracks one pending-rebind flag. Since no variable or observed field is
 * bound, executeBindings has nothing to write and only resets the flag that invalidateAll set.
 * Every access to the flag is synchronized on the binding itself.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.R;
import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityMusicExtractBindingImpl extends ActivityMusicExtractBinding {

    /**
     * Nine entries, ivExtractMusicBack at 1 through clipTrackView at 9, filled once at class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivExtractMusicBack, 1);
        sViewsWithIds.put(R.id.tvExtractTitle, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.timeView, 5);
        sViewsWithIds.put(R.id.playView, 6);
        sViewsWithIds.put(R.id.tvExtractStart, 7);
        sViewsWithIds.put(R.id.tvExtractEnd, 8);
        sViewsWithIds.put(R.id.clipTrackView, 9);
    }

    /**
     * The parameter order differs from the id table: the track view comes first here but last in
     * the table, so the constructor order, not the table, decides which superclass argument
     * receives which view.
     */
    public ActivityMusicExtractBindingImpl(DataBindingComponent bindingComponent, View root,
            ScrollClipVideoTrackView trackView, StkEvent1Container container, ImageView firstImage,
            ImageView secondImage, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            MyFullScreen fullScreen) {
        super(bindingComponent, root, trackView, container, firstImage, secondImage, firstText, secondText,
                thirdText, fourthText, fullScreen);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
