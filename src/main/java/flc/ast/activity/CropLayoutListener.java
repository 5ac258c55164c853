/*
 * Keeps the crop overlay placed over the video view: each time the video view's layout changes,
 * its current position is passed to cropView.setMargin.
 */
package flc.ast.activity;

import android.view.View;

public final class CropLayoutListener implements View.OnLayoutChangeListener {
    public final VideoCropActivity activity;

    public CropLayoutListener(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // getRight() minus getWidth() equals getLeft(), and getBottom() minus getHeight() equals
        // getTop(). So a view at left 40, top 120 gives the arguments 40, 120, 40, 120.
        this.activity.mDataBinding.cropView.setMargin(this.activity.mDataBinding.videoView.getLeft(), this.activity.mDataBinding.videoView.getTop(), this.activity.mDataBinding.videoView.getRight() - this.activity.mDataBinding.videoView.getWidth(), this.activity.mDataBinding.videoView.getBottom() - this.activity.mDataBinding.videoView.getHeight());
    }
}
