// Stand-in for the stark picker's request (com.stark.picselect, not in any registry; the app names the
// obfuscated class request.PickRequest): opens the system picker through MediaPickActivity.
package request;

import android.app.Activity;
import android.content.Intent;

import com.stark.picselect.MediaPickActivity;

import config.Enumerator;
import pickerresult.ResultCallback;

public final class PickRequest {
    /** A config.Enumerator. */
    public Object options = new Enumerator();
    private final Activity activity;
    private final int type;

    public PickRequest(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void start(ResultCallback callback) {
        Intent intent = new Intent(activity, MediaPickActivity.class)
                .putExtra(MediaPickActivity.EXTRA_TYPE, type)
                .putExtra(MediaPickActivity.EXTRA_MAX_COUNT, ((Enumerator) options).maxCount)
                .putExtra(MediaPickActivity.EXTRA_REQUEST_ID, MediaPickActivity.register(callback));
        activity.startActivity(intent);
    }
}
