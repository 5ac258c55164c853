// Stand-in for the stark activity base as the stark video-editor screens (com.stark.ve, not in any
// registry) use it without a data-bound layout: an Activity that shows a progress dialog on request.
package com.stark.ve;

import android.app.Activity;
import android.app.ProgressDialog;

public abstract class VeBaseActivity extends Activity {
    private ProgressDialog mDialog;

    /** Shows a modal progress dialog with this message; replaces the message when one is showing. */
    public void showDialog(String msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
