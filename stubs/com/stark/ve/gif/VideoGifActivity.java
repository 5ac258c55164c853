// Stand-in for the stark video editor's VideoGifActivity (com.stark.ve, not in any registry): the
// video-to-GIF screen; shows the progress and failures of the conversion and knows whether its caller
// wants a result.
package com.stark.ve.gif;

import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.VeBaseActivity;

public class VideoGifActivity extends VeBaseActivity {
    private static final String TAG = "VideoGifActivity";
    /** Whether the screen was started for a result. */
    public boolean hasReqRet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasReqRet = getCallingActivity() != null;
    }

    /** Progress from 0 to 100, shown as a percent. */
    public void onEditProgress(int progress) {
        showDialog(progress + "%");
    }

    /** Closes the progress dialog and shows msg; cause may be null. */
    public void onEditFailure(Throwable cause, String msg) {
        dismissDialog();
        if (cause != null) {
            Log.e(TAG, msg, cause);
        }
        ToastUtils.showShort(msg);
    }
}
