// Stand-in for the stark picture/video picker's entry point (com.stark.picselect, not in any registry;
// the app names its obfuscated classes picker/request/config/pickerresult): starts a pick request for an
// activity.
package picker;

import android.app.Activity;

import request.PickRequest;

public final class MediaPicker {
    private final Activity activity;

    private MediaPicker(Activity activity) {
        this.activity = activity;
    }

    public static MediaPicker with(Activity activity) {
        return new MediaPicker(activity);
    }

    /** A request for pictures (1) or videos (2). */
    public PickRequest ofType(int type) {
        return new PickRequest(activity, type);
    }
}
