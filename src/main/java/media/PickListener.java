/*
 * Callback for picker results that acts only for kind 8, forwarding a non-empty list of picked
 * items to PlayFragment.callAddVideo for the owner's fragment.
 */
package media;

import app.task.PermissionCallback;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.fragment.PlayFragment;

import java.util.List;

import pickerresult.ResultCallback;

/**
 * Receives what the media picker returns. Kind 8 adds the picked videos to the Play tab's
 * playlist; an empty pick does nothing.
 */
public final class PickListener implements ResultCallback {
    public final Object owner;
    public final int kind;

    public PickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object obj) {
        // Unchecked cast: the result must be a list of SelectMediaEntity.
        List<SelectMediaEntity> list = (List<SelectMediaEntity>) obj;
        if (kind != 8 || list == null || list.isEmpty()) {
            return;
        }
        // For kind 8 the owner must be a PermissionCallback.
        PlayFragment.callAddVideo(((PermissionCallback) owner).fragment, list);
    }
}
