/*
 * Once permission is granted, opens a MediaPicker of type 2 for the fragment's activity with a
 * limit of five picks, and passes the results to a PickListener built with this callback and 8.
 */
package app.task;

import config.Enumerator;

import flc.ast.fragment.PlayFragment;

import media.PickListener;

import picker.MediaPicker;

import request.PickRequest;

import stark.common.basic.utils.StkPermissionHelper;

public final class PermissionCallback extends StkPermissionHelper.ACallback {
    public final PlayFragment fragment;

    public PermissionCallback(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGranted() {
        PickRequest request = MediaPicker.with(this.fragment.mActivity).ofType(2);
        ((Enumerator) request.options).maxCount = 5;
        request.start(new PickListener(this, 8));
    }
}
