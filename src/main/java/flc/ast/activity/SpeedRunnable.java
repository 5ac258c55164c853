/*
 * Main-thread steps for the speed and filter screens, chosen by code. Code 0 finishes a filter
 * save. Code 1 refreshes the speed screen's time label and re-posts itself every 500 ms. Any other
 * code finishes a speed save. Both save branches show the saved toast and open HomeActivity. Only
 * code 0 dismisses the dialog here, because SpeedCopyCallback dismisses it before posting.
 */
package flc.ast.activity;

import flc.ast.HomeActivity;
import flc.ast.R;

import stark.common.basic.utils.TimeUtil;

public final class SpeedRunnable implements Runnable {
    // Picks the branch to run and the type held in "obj"
    public final int position;
    public final Object obj;

    public SpeedRunnable(Object obj, int i) {
        this.position = i;
        this.obj = obj;
    }

    @Override
    public final void run() {
        switch (this.position) {
        case 0:
            final VideoFilterCopyCallback videoFilterCopyCallback = (VideoFilterCopyCallback) this.obj;
            videoFilterCopyCallback.activity.dismissDialog();
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.saved);
            videoFilterCopyCallback.activity.startActivity(HomeActivity.class);
            return;
        case 1:
            VideoSpeedActivity videoSpeedActivity = (VideoSpeedActivity) this.obj;
            int currentPosition = videoSpeedActivity.mDataBinding.videoView.getCurrentPosition();
            videoSpeedActivity.mDataBinding.timeView.setText(TimeUtil.getMmss(currentPosition) + "/" + TimeUtil.getMmss(VideoSpeedActivity.getVideoLength(videoSpeedActivity)));
            VideoSpeedActivity.getHandler(videoSpeedActivity).postDelayed(this, 500);
            return;
        default:
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.saved);
            ((SpeedCopyCallback) this.obj).parent.activity.startActivity(HomeActivity.class);
            return;
        }
    }
}
