package flc.ast.activity;

import options.Enumerator;
import picker.MediaPicker;
import request.PickerRequest;

import stark.common.basic.utils.StkPermissionHelper;

public final class StoragePermissionCallback extends StkPermissionHelper.ACallback {
    public final FolderActivity activity;

    public StoragePermissionCallback(FolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        PickerRequest request = MediaPicker.with(activity).choose(2);
        Enumerator config = (Enumerator) request.spec;
        config.maxSelectable = 6;
        request.start(new ActivityCallbacks(this, 3));
    }

}
