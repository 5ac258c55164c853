/*
 * Reports the result of an album-creation task on AlbumFragment. It closes the fragment's dialog,
 * then either reloads the album data or shows a name-exists toast.
 */
package runnable;

import app.task.CreateAlbumTask;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.fragment.AlbumFragment;

/**
 * Result of creating an album, posted 500 ms after the task: FALSE means the name was taken.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Boolean created;

    public ResultRunnable(int kind, Object owner, Boolean created) {
        this.kind = kind;
        this.owner = owner;
        this.created = created;
    }

    @Override
    public final void run() {
        // Only kind 1 acts, and then owner must be a CreateAlbumTask.
        if (kind != 1) {
            return;
        }
        AlbumFragment fragment = ((CreateAlbumTask) owner).fragment;
        fragment.dismissDialog();
        if (created) {
            AlbumFragment.reloadData(fragment);
        } else {
            ToastUtils.showShort(R.string.name_exists);
        }
    }
}
