/*
 * Test helpers that stand in for a real device under Robolectric. Media files are made by running
 * ffmpeg and ffprobe as host processes through run, and PDFs are made with PDFBox. The helpers
 * also fake a decoded video for a VideoView, grant permissions, drive the main looper while
 * background work posts back to it, and start the activities the app asked for. A typical test
 * makes a folder with storage, fills it with video, image or audio, calls grantMedia, then uses
 * waitUntil or settle before next or pick.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The host's side of the device for tests: media files made with ffmpeg on the device's storage,
 * granted permissions, the system picker's answer, and waiting for the app's background work.
 */
public final class Device {

    /**
     * There are no instances; every helper is static.
     */
    private Device() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A folder on the device's shared storage (created). */
    public static File storage(String name) {
        // mkdirs returns false when the folder already exists, and the result is ignored, so
        // calling this twice with one name returns the same folder.
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        dir.mkdirs();
        return dir;
    }

    /** A test-pattern video with a sine sound track, made with ffmpeg. */
    public static File video(File dir, String name, int seconds, int width, int height) {
        File out = new File(dir, name);
        // -y overwrites a file left by an earlier test. The two lavfi inputs are a test pattern at
        // 10 frames a second and a 440 Hz tone, and -shortest ends the file with the shorter of
        // them. For example, seconds = 3 gives 30 frames. The output extension picks the
        // container.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=" + width + "x" + height + ":rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-shortest", "-pix_fmt", "yuv420p", out.getPath());
        return out;
    }

    /** A one-colour picture (format from the extension), made with ffmpeg. */
    public static File image(File dir, String name) {
        File out = new File(dir, name);
        // Exactly one 64x48 frame is written, so an extension such as .png or .jpg gives a still
        // picture.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=teal:size=64x48",
                "-frames:v", "1", out.getPath());
        return out;
    }

    /** A short sine tone (format from the extension), made with ffmpeg. */
    public static File audio(File dir, String name, int seconds) {
        File out = new File(dir, name);
        // Only a sine source is given, so the file has no video stream. For example, seconds = 2
        // gives a two-second tone.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                out.getPath());
        return out;
    }

    /** A PDF of blank A4 pages, made with PDFBox. */
    public static File pdf(File dir, String name, int pages) {
        File out = new File(dir, name);
        // try-with-resources closes the document even when save throws, and the IOException
        // becomes an AssertionError so callers need not declare it.
        try (org.apache.pdfbox.pdmodel.PDDocument document = new org.apache.pdfbox.pdmodel.PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            }
            document.save(out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out;
    }

    /** ffprobe's answer for one stream or format entry, e.g. ("format=duration", file). */
    public static String probe(String entries, File file) {
        // nw=1:nk=1 drops the section wrappers and key names, so only values are printed, one per
        // line. trim removes the trailing newline. When a file has several streams, several lines
        // come back, which prepare handles by taking the first.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1",
                file.getPath()).trim();
    }

    /** The mean colour {r, g, b} of a video's first frame, read with ffmpeg. */
    public static int[] frameColour(File video) {
        try {
            // Scaling to 1x1 with area filtering averages every pixel of the first frame into one.
            // rgb24 raw output to stdout then gives exactly three bytes.
            Process process = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-i", video.getPath(), "-frames:v", "1",
                    "-vf", "scale=1:1:flags=area", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
            // stdout is read fully before waitFor, so the process cannot block on a full pipe.
            byte[] rgb = process.getInputStream().readAllBytes();
            assertEquals(0, process.waitFor());
            // The & 0xff mask turns Java's signed bytes into 0..255; for example, byte -1 becomes
            // 255.
            return new int[]{rgb[0] & 0xff, rgb[1] & 0xff, rgb[2] & 0xff};
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Has the host's player prepare the video that a VideoView was given, as Android would once it is
     * decoded: the view's prepared listener gets a player that knows the video's size and keeps the
     * playback params it is given.
     */
    public static HostPlayer prepare(VideoView view) {
        // The view must already have a video path and an OnPreparedListener set, because both are
        // read from the shadow.
        ShadowVideoView shadow = shadowOf(view);
        File file = new File(shadow.getVideoPath());
        // probe prints one line per stream, so splitting on whitespace and taking the first value
        // picks the first stream's size.
        HostPlayer player = new HostPlayer(Integer.parseInt(probe("stream=width", file).split("\\s+")[0]),
                Integer.parseInt(probe("stream=height", file).split("\\s+")[0]));
        shadow.getOnPreparedListener().onPrepared(player);
        return player;
    }

    /** A player for a prepared video of this size. */
    public static final class HostPlayer extends MediaPlayer {
        /**
         * Both sizes come from ffprobe and never change; no native player is involved.
         */
        private final int width;
        private final int height;
        /**
         * Speed starts at 1, so the app sees normal speed until it sets other params.
         */
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        HostPlayer(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int getVideoWidth() {
            return width;
        }

        @Override
        public int getVideoHeight() {
            return height;
        }

        @Override
        public PlaybackParams getPlaybackParams() {
            return params;
        }

        @Override
        public void setPlaybackParams(PlaybackParams params) {
            // The same object is stored and later returned by getPlaybackParams, so a test can
            // read back the speed the app chose.
            this.params = params;
        }
    }

    /** Grants what the app asks for before listing or picking media. */
    public static void grantMedia() {
        // The per-type media permissions and READ_EXTERNAL_STORAGE are all granted, so either
        // style of permission check passes.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitUntil(BooleanSupplier condition) {
        // The 60-second deadline is wall-clock time. Each round advances the looper's clock by 50
        // ms and runs what is due. The condition is checked before the deadline, so a condition
        // that becomes true in the last round still passes. The 20 ms sleep gives background
        // threads real time to post.
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets posted work run: delayed runnables and what quick background work posts back. */
    public static void settle() {
        // Ten rounds advance the looper by 2.5 s in all, with about 200 ms of real sleep. No
        // condition is checked, so only work that finishes within that time is seen.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts, as Android would, the activity that the app asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        // The intent is taken off the queue of started activities, so each call consumes one
        // start.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built with the app's own intent, so its extras arrive. setup drives it
        // through create, start and resume.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Answers the system picker that the app's picker screen opened, with these files. */
    public static void pick(File... files) {
        // The app's picker screen must be the last activity started, and it must in turn have
        // started a request for result.
        Activity picker = next(com.stark.picselect.MediaPickActivity.class);
        ShadowActivity shadow = shadowOf(picker);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        List<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // file: Uris point straight at the host files.
            uris.add(Uri.fromFile(file));
        }
        Intent data = new Intent();
        // The first Uri starts the ClipData and the rest are added as items, so at least one file
        // is needed; with none, uris.get(0) throws.
        ClipData clip = ClipData.newRawUri("picked", uris.get(0));
        for (Uri uri : uris.subList(1, uris.size())) {
            clip.addItem(new ClipData.Item(uri));
        }
        data.setClipData(clip);
        // The picked files reach the picker screen's result handling as a RESULT_OK answer to its
        // own request.
        shadow.receiveResult(request, Activity.RESULT_OK, data);
    }

    /**
     * Every host process used for media goes through here.
     */
    private static String run(String... command) {
        try {
            // stderr is merged into stdout, so one read drains both pipes, and a failure's message
            // carries the tool's errors.
            Process process = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // A non-zero exit fails the test with the tool's output as the message. An
            // IOException, for example when the tool is not on the PATH, becomes an
            // AssertionError.
            assertEquals(output, 0, process.waitFor());
            return output;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
