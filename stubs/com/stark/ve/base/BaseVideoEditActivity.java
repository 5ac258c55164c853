// Stand-in for the stark video editor's BaseVideoEditActivity (com.stark.ve, not in any registry): a
// screen that runs a video edit, shows its progress and hears how it ended.
package com.stark.ve.base;

import com.stark.ve.VeBaseActivity;

public abstract class BaseVideoEditActivity extends VeBaseActivity {
    /** Shows the progress, in percent, in the progress dialog. */
    public void onEditProgress(int progress) {
        showDialog(progress + "%");
    }

    /** The edit wrote outputPath; extra is the text the edit was started with. */
    public void onEditSuccess(String outputPath, String extra) {
        dismissDialog();
    }

    /** The edit failed, with message (or null); extra is the text the edit was started with. */
    public void onEditFailure(String message, String extra) {
        dismissDialog();
    }
}
