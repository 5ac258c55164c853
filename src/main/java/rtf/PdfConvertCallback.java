/*
 * Gathers small static helpers: null and state checks that throw IllegalStateException, a drain of
 * pending GL errors, error logging, and a lookup of a media file type from a MIME type or a file
 * name. Both lookups read two maps that the static block fills once from parallel arrays whose
 * index is the type code.
 */
package rtf;

import android.net.Uri;

import java.util.HashMap;
import java.util.Locale;

/**
 * State checks, and media file types: 0 AC-3, 1 AC-4, 2 ADTS, 3 AMR, 4 FLAC, 5 FLV, 6 Matroska,
 * 7 MP3, 8 MP4, 9 Ogg, 10 MPEG-PS, 11 MPEG-TS, 12 WAV, 13 WebVTT, 14 JPEG, 15 MIDI, 16 AVI,
 * -1 unknown.
 */
public class PdfConvertCallback {
    private static final HashMap<String, Integer> MIME_TYPES = new HashMap<>();
    private static final HashMap<String, Integer> EXTENSIONS = new HashMap<>();

    static {
        // Each array entry lists the space-separated names for the type at its index, so both
        // arrays must keep the same order; entry 2 names no MIME type, so ADTS is found only by
        // extension.
        String[] mimeTypes = {"audio/ac3 audio/eac3 audio/eac3-joc", "audio/ac4", "", "audio/3gpp audio/amr audio/amr-wb",
            "audio/flac", "video/x-flv", "video/x-matroska audio/x-matroska audio/webm video/webm application/x-matroska",
            "audio/mpeg", "video/mp4 audio/mp4 application/mp4", "audio/ogg", "video/mp2p", "video/mp2t", "audio/wav",
            "text/vtt", "image/jpeg", "audio/midi", "video/x-msvideo"};
        String[] extensions = {"ac3 ec3", "ac4", "adts aac", "amr", "flac", "flv", "mk mka mkv mks webm", "mp3",
            "mp4 m4a m4v mp4a mp4v cmfa cmfv", "ogg oga ogv opus", "ps mpeg mpg m2p", "ts", "wav wave", "vtt webvtt",
            "jpg jpeg", "mid midi smf", "avi"};
        for (int type = 0; type < mimeTypes.length; type++) {
            for (String name : mimeTypes[type].split(" ")) {
                // Skips the empty name that splitting an empty entry yields.
                if (!name.isEmpty()) {
                    MIME_TYPES.put(name, type);
                }
            }
            for (String name : extensions[type].split(" ")) {
                EXTENSIONS.put(name, type);
            }
        }
    }

    /** The value, which must not be null. */
    public static <T> T k(T value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }

    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** The file type of a MIME type (parameters after ';' are ignored). */
    public static int w(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        int end = mimeType.indexOf(';');
        // Drops parameters, surrounding blanks and case before the lookup: "Audio/MP4; codecs=x"
        // becomes "audio/mp4", type 8.
        String name = (end < 0 ? mimeType : mimeType.substring(0, end)).trim().toLowerCase(Locale.ROOT);
        Integer type = MIME_TYPES.get(name);
        return type == null ? -1 : type;
    }

    /** The file type the extension of uri's last path segment gives. */
    public static int x(Uri uri) {
        String name = uri.getLastPathSegment();
        // A null last segment or a name without a dot gives -1; "clip.MKV" yields "mkv", type 6.
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot < 0) {
            return -1;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        Integer type = EXTENSIONS.get(extension);
        // Extensions that only begin with "ts", such as "ts2", still count as MPEG-TS (11).
        if (type == null && extension.startsWith("ts")) {
            return 11;
        }
        return type == null ? -1 : type;
    }

    /**
     * Throws when GL reports errors since the last check.
     */
    public static void checkGlError() {
        StringBuilder errors = new StringBuilder();
        // glGetError returns one queued code per call until it returns 0, so the loop drains them
        // all; two codes c1 and c2 give "glError: c1, c2".
        for (int error = android.opengl.GLES20.glGetError(); error != 0; error = android.opengl.GLES20.glGetError()) {
            errors.append(errors.length() == 0 ? "glError: " : ", ").append(error);
        }
        if (errors.length() > 0) {
            throw new IllegalStateException(errors.toString());
        }
    }

    public static void logError(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
