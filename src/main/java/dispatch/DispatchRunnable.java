/*
 * Runnable that reports the outcome of creating a private album on the album screen: it closes the
 * progress dialog, then either refreshes the list or shows a name-taken toast.
 */
package dispatch;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.AlbumPrivacyActivity;
import flc.ast.activity.CreateAlbumFileTask;

/**
 * Result of creating a private album, posted 500 ms after the task: FALSE means the name was taken.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Boolean created;

    public DispatchRunnable(int kind, Object owner, Boolean created) {
        this.kind = kind;
        this.owner = owner;
        this.created = created;
    }

    @Override
    public final void run() {
        // Only kind 6 has a handler; any other kind makes run do nothing.
        if (kind != 6) {
            return;
        }
        // For kind 6, owner must be a CreateAlbumFileTask, whose activity field gives the screen
        // to update.
        AlbumPrivacyActivity activity = ((CreateAlbumFileTask) owner).activity;
        activity.dismissDialog();
        if (created) {
            AlbumPrivacyActivity.refreshData(activity);
        } else {
            ToastUtils.showShort(R.string.name_exists);
        }
    }
}
