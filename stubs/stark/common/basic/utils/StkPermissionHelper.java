// Stand-in for the stark framework's StkPermissionHelper (stark.common.basic, not in any registry): asks
// Android for the permissions behind the stark names (or for all-files access) and reports the answer.
package stark.common.basic.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    public static final String ACCESS_AUDIO = "stark.permission.ACCESS_AUDIO";

    public static Builder permission(String... permissions) {
        return new Builder(toAndroidPermissions(permissions), false);
    }

    public static Builder reqManageExternalStoragePermission() {
        return new Builder(new String[0], true);
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    public static class Builder {
        private final String[] permissions;
        private final boolean manageStorage;
        private String desc;
        private ACallback callback;

        Builder(String[] permissions, boolean manageStorage) {
            this.permissions = permissions;
            this.manageStorage = manageStorage;
        }

        /** The text that tells the user why the permission is wanted. */
        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        /** Calls onGranted at once when all is granted; otherwise asks Android in PermissionActivity. */
        public void request() {
            Context app = Utils.getApp();
            if (isGranted(app, permissions, manageStorage)) {
                if (callback != null) {
                    callback.onGranted();
                }
                return;
            }
            Intent intent = new Intent(app, PermissionActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(PermissionActivity.EXTRA_PERMISSIONS, permissions)
                    .putExtra(PermissionActivity.EXTRA_MANAGE_STORAGE, manageStorage)
                    .putExtra(PermissionActivity.EXTRA_DESC, desc)
                    .putExtra(PermissionActivity.EXTRA_REQUEST_ID, PermissionActivity.register(callback));
            app.startActivity(intent);
        }
    }

    static boolean isGranted(Context context, String[] permissions, boolean manageStorage) {
        if (manageStorage) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The File form does the same check and also works where the storage volumes are not
                // set up (Robolectric).
                return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            }
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static String[] toAndroidPermissions(String[] permissions) {
        boolean media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ACCESS_IMAGE_VIDEO.equals(permission)) {
                if (media) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES);
                    list.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else if (ACCESS_AUDIO.equals(permission)) {
                list.add(media ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                list.add(permission);
            }
        }
        return list.toArray(new String[0]);
    }
}
