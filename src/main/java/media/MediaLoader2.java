/*
 * Loads media by MIME type lists through MediaLoader.loadDoc and returns a fresh ArrayList the
 * caller may change.
 */
package media;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;

/**
 * Lists the pictures (type 1) or videos (type 2) on the device's storage, newest first.
 */
public final class MediaLoader2 {

    private static final List<String> IMAGE_TYPES = Arrays.asList("image/jpeg", "image/png", "image/gif",
            "image/webp", "image/bmp");
    private static final List<String> VIDEO_TYPES = Arrays.asList("video/mp4", "video/3gpp", "video/quicktime",
            "video/x-matroska", "video/x-msvideo", "video/avi", "video/webm");

    public static ArrayList<MediaInfo> loadMedia(Context context, int type) {
        // Any type other than 2 loads pictures.
        return new ArrayList<>(MediaLoader.loadDoc(type == 2 ? VIDEO_TYPES : IMAGE_TYPES));
    }
}
