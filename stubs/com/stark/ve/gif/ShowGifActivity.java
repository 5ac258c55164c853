// Stand-in for the stark video editor's ShowGifActivity (com.stark.ve, not in any registry): shows a
// made GIF file.
package com.stark.ve.gif;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;

public class ShowGifActivity extends Activity {
    private static final String EXTRA_PATH = "path";

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ShowGifActivity.class).putExtra(EXTRA_PATH, path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForRet(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, ShowGifActivity.class).putExtra(EXTRA_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setImageURI(Uri.fromFile(new File(getIntent().getStringExtra(EXTRA_PATH))));
        setContentView(imageView);
    }
}
