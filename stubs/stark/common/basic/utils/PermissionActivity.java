// Part of the stand-in for the stark framework's StkPermissionHelper (stark.common.basic, not in any
// registry): a screen without content that asks Android for the permissions (or opens the all-files
// access settings), passes the answer to the waiting callback and closes.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public class PermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_MANAGE_STORAGE = "manageStorage";
    static final String EXTRA_DESC = "desc";
    static final String EXTRA_REQUEST_ID = "requestId";
    private static final int REQUEST_CODE = 1;

    private static final Map<Integer, StkPermissionHelper.ACallback> sCallbacks = new HashMap<>();
    private static int sNextId;

    private String[] permissions;
    private boolean manageStorage;
    private int requestId;

    static synchronized int register(StkPermissionHelper.ACallback callback) {
        int id = ++sNextId;
        sCallbacks.put(id, callback);
        return id;
    }

    private static synchronized StkPermissionHelper.ACallback take(int id) {
        return sCallbacks.remove(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
        manageStorage = intent.getBooleanExtra(EXTRA_MANAGE_STORAGE, false);
        requestId = intent.getIntExtra(EXTRA_REQUEST_ID, 0);
        String desc = intent.getStringExtra(EXTRA_DESC);
        if (desc != null) {
            setTitle(desc);
        }
        if (savedInstanceState != null) {
            return;
        }
        if (manageStorage && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + getPackageName())), REQUEST_CODE);
        } else if (manageStorage) {
            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        } else {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            answer(StkPermissionHelper.isGranted(this, permissions, manageStorage));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        answer(granted);
    }

    private void answer(boolean granted) {
        StkPermissionHelper.ACallback callback = take(requestId);
        if (callback != null) {
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
        finish();
    }
}
