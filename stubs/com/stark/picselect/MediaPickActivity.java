// Part of the stand-in for the stark picker (com.stark.picselect, not in any registry): a screen without
// content that asks the system picker (ACTION_GET_CONTENT) for pictures or videos, turns the returned
// Uris into file paths, hands at most maxCount of them to the waiting callback and closes. Cancel calls
// nothing.
package com.stark.picselect;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pickerresult.ResultCallback;

public class MediaPickActivity extends Activity {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MAX_COUNT = "maxCount";
    public static final String EXTRA_REQUEST_ID = "requestId";
    private static final String TAG = "MediaPickActivity";
    private static final int REQUEST_CODE = 1;

    private static final Map<Integer, ResultCallback> sCallbacks = new HashMap<>();
    private static int sNextId;

    public static synchronized int register(ResultCallback callback) {
        int id = ++sNextId;
        sCallbacks.put(id, callback);
        return id;
    }

    private static synchronized ResultCallback take(int id) {
        return sCallbacks.remove(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        boolean video = getIntent().getIntExtra(EXTRA_TYPE, 1) == 2;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(video ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
        startActivityForResult(pick, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        ResultCallback callback = take(getIntent().getIntExtra(EXTRA_REQUEST_ID, 0));
        if (resultCode != RESULT_OK || data == null || callback == null) {
            finish();
            return;
        }
        int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        while (uris.size() > maxCount) {
            uris.remove(uris.size() - 1);
        }
        ContentResolver resolver = getContentResolver();
        File cacheDir = new File(getCacheDir(), "picked");
        Handler main = new Handler(Looper.getMainLooper());
        // Copying a picked file can take a while, so paths are worked out off the main thread.
        new Thread(() -> {
            List<SelectMediaEntity> result = new ArrayList<>();
            for (Uri uri : uris) {
                String path = toPath(resolver, cacheDir, uri);
                if (path != null) {
                    result.add(new SelectMediaEntity(path));
                }
            }
            main.post(() -> {
                callback.onResult(result);
                finish();
            });
        }, TAG).start();
    }

    /** file: Uris give their path; content: Uris their _data column, or else a copy in the cache. */
    private static String toPath(ContentResolver resolver, File cacheDir, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data != -1 && cursor.getString(data) != null && new File(cursor.getString(data)).isFile()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display != -1) {
                    name = cursor.getString(display);
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot query " + uri, e);
        }
        if (name == null || name.isEmpty()) {
            name = "pick_" + System.currentTimeMillis();
        }
        File dest = new File(cacheDir, System.nanoTime() + "_" + name);
        cacheDir.mkdirs();
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(dest)) {
            if (in == null) {
                dest.delete();
                return null;
            }
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return dest.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "cannot copy " + uri, e);
            dest.delete();
            return null;
        }
    }
}
