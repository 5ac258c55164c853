/*
 * Finishes a background task on the fragment that started it: run looks at kind, casts owner to
 * that task type and refreshes its fragment. The cast must match the kind, or run throws
 * ClassCastException.
 */
package action;

import app.task.AddVideoTask;
import app.task.AlbumEditTask;
import app.task.DeleteFileTask;
import app.task.RenameFileTask;

import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.PlayFragment;

/**
 * Follow-up of the fragments' background tasks, posted 500 ms after a task ends. Kind picks the
 * task type held in owner: each branch closes the progress dialog, leaves edit mode and reloads.
 */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kinds other than 2 to 5 do nothing.
        switch (kind) {
        case 2:
            AlbumFragment albumFragment = ((AlbumEditTask) owner).fragment;
            albumFragment.dismissDialog();
            AlbumFragment.cancelEditOf(albumFragment);
            AlbumFragment.reloadData(albumFragment);
            return;
        case 3:
            // Delete (3) and rename (4) share the refresh, which works out for itself which list
            // to reload.
            refreshPlay(((DeleteFileTask) owner).fragment);
            return;
        case 4:
            refreshPlay(((RenameFileTask) owner).fragment);
            return;
        case 5:
            PlayFragment playFragment = ((AddVideoTask) owner).fragment;
            playFragment.dismissDialog();
            // Adding a video (5) reloads only the video list, and no edit mode is cancelled.
            PlayFragment.callGetVideoData(playFragment);
            return;
        default:
            return;
        }
    }

    // Rename and delete act on a folder or on a video, whichever list was in edit mode.
    private static void refreshPlay(PlayFragment fragment) {
        fragment.dismissDialog();
        // getIsClass tells which list was being edited; its edit mode is cancelled before that
        // list's data is fetched again.
        if (PlayFragment.getIsClass(fragment)) {
            PlayFragment.callCancelClassEdit(fragment);
            PlayFragment.callGetClassData(fragment);
        } else {
            PlayFragment.callCancelVideoEdit(fragment);
            PlayFragment.callGetVideoData(fragment);
        }
    }
}
