/*
 * Once access is granted, opens the media picker for FolderActivity with type 2, limited to 6
 * items. Results are handed to ActivityCallbacks with code 3.
 */
package flc.ast.activity;

import config.Enumerator;
import picker.MediaPicker;
import request.PickRequest;

import stark.common.basic.utils.StkPermissionHelper;

public final class StoragePermissionCallback extends StkPermissionHelper.ACallback {
    public final FolderActivity activity;

    public StoragePermissionCallback(FolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        PickRequest request = MediaPicker.with(activity).ofType(2);
        Enumerator config = (Enumerator) request.options;
        // The limit is set on the request's options before start, so the picker opens with it
        // already in place.
        config.maxCount = 6;
        request.start(new ActivityCallbacks(this, 3));
    }

}
