/*
 * Reports the result of a folder-creation task on PlayFragment. It closes the fragment's dialog,
 * then either reloads its class data or shows a name-exists toast.
 */
package runnable;

import app.task.CreateFileTask;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.fragment.PlayFragment;

/**
 * Result of creating a video folder, posted 500 ms after the task: FALSE means the name was taken.
 */
public final class DelayedFileTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Boolean created;

    public DelayedFileTask(int kind, Object owner, Boolean created) {
        this.kind = kind;
        this.owner = owner;
        this.created = created;
    }

    @Override
    public final void run() {
        // Only kind 1 acts, and then owner must be a CreateFileTask.
        if (kind != 1) {
            return;
        }
        PlayFragment fragment = ((CreateFileTask) owner).fragment;
        fragment.dismissDialog();
        if (created) {
            PlayFragment.callGetClassData(fragment);
        } else {
            ToastUtils.showShort(R.string.name_exists);
        }
    }
}
