/*
 * Once permission is granted, opens the media picker for type 1, allowing at most 6 items. The
 * result goes to ActivityCallbacks code 1, which adds non-empty picks to the album.
 */
package flc.ast.activity;

import config.Enumerator;
import stark.common.basic.utils.StkPermissionHelper;

public final class AlbumPermissionCallback extends StkPermissionHelper.ACallback {
    public final AlbumDetailsActivity activity;

    public AlbumPermissionCallback(AlbumDetailsActivity albumDetailsActivity) {
        this.activity = albumDetailsActivity;
    }

    @Override
    public final void onGranted() {
        request.PickRequest holder = picker.MediaPicker.with(this.activity).ofType(1);
        ((Enumerator) holder.options).maxCount = 6;
        holder.start(new ActivityCallbacks(this, 1));
    }
}
