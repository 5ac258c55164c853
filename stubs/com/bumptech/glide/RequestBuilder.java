// Stand-in for Glide's RequestBuilder (com.bumptech.glide, an AAR that no registry here serves): shows a
// picture file, or the first frame of a video file (taken with Debian's ffmpeg), in an ImageView. The
// load runs at once on the calling thread; a missing or undecodable file leaves the view as it is.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class RequestBuilder {
    private static final String TAG = "Glide";
    /** Longest side of a decoded picture when the view has no size yet. */
    private static final int DEFAULT_MAX_SIDE = 1024;
    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "mov", "3gp", "3g2", "mkv", "webm", "avi", "flv", "wmv", "mpg", "mpeg", "ts"));

    private final Context mContext;
    private final String mPath;

    RequestBuilder(Context context, String path) {
        mContext = context;
        mPath = path;
    }

    /**
     * Glide's into(ImageView) must be called on the main thread and returns the ViewTarget it
     * loads into; this stub checks no thread and returns nothing.
     */
    public void into(ImageView view) {
        if (mPath == null || !new File(mPath).isFile()) {
            return;
        }
        File picture = isVideo(mPath) ? firstFrame(new File(mPath)) : new File(mPath);
        if (picture == null) {
            return;
        }
        // Glide waits for the view to be laid out before it picks a size; here a view that is not
        // measured yet is decoded at once against DEFAULT_MAX_SIDE.
        Bitmap bitmap = decode(picture, Math.max(view.getWidth(), view.getHeight()));
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    private static boolean isVideo(String path) {
        int dot = path.lastIndexOf('.');
        return dot >= 0 && VIDEO_EXTENSIONS.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /** Decodes the file, scaled down by powers of two so its longer side is near maxSide. */
    private static Bitmap decode(File file, int maxSide) {
        if (maxSide <= 0) {
            maxSide = DEFAULT_MAX_SIDE;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeStream(file, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decodeStream(file, options);
    }

    /** Reads through a stream of our own (BitmapFactory.decodeFile's closing fails under Robolectric on Java 17). */
    private static Bitmap decodeStream(File file, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** The first frame of the video as a PNG in the cache folder, taken once per file version; null on failure. */
    private File firstFrame(File video) {
        File cache = mContext != null ? mContext.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(cache, "glide-frames");
        String key = Integer.toHexString((video.getAbsolutePath() + ":" + video.length() + ":" + video.lastModified())
                .hashCode());
        File frame = new File(dir, key + ".png");
        if (frame.isFile()) {
            return frame;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File tmp = new File(dir, key + ".tmp.png");
        try {
            Process process = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-ss", "0", "-i",
                    video.getAbsolutePath(), "-frames:v", "1", tmp.getAbsolutePath())
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
            if (!process.waitFor(60, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                tmp.delete();
                return null;
            }
            if (process.exitValue() != 0 || !tmp.isFile() || !tmp.renameTo(frame)) {
                tmp.delete();
                return null;
            }
            return frame;
        } catch (Exception e) {
            Log.e(TAG, "ffmpeg could not take a frame of " + video, e);
            tmp.delete();
            return null;
        }
    }
}
