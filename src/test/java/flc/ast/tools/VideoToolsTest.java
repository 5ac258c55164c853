/*
 * End-to-end Robolectric tests for each video tool. Each test writes a short test clip, opens the
 * tool through openTool (home tab, tool control, picker), changes one setting, saves, and then
 * checks the real output file with Device.probe for duration, size, codec or container. Saves are
 * expected to show the saved toast and return to Home; waitHome checks this, and newestMovie finds
 * the result in the public Movies folder. The static helpers are shared with VideoToolsRulesTest,
 * which uses them in the same order: openTool, then a save, then waitHome, then the output lookup.
 */
package flc.ast.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.ConvVideoActivity;
import flc.ast.activity.ExtractResultActivity;
import flc.ast.activity.ImgToPdfActivity;
import flc.ast.activity.MusicExtractActivity;
import flc.ast.activity.VideoCropActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoSpeedActivity;
import stark.common.basic.view.CutView;
import host.Device;

/**
 * Clips here are mostly 4 s, so ranges and speeds can halve them to an expected 2 s.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    @Before
    public void setUp() {
        Device.grantMedia();
        // Every source reports 4000 ms with no preparation delay, matching the longest clip used
        // below.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    /** Home -> tab -> tool control -> picker with the one video checked -> the tool's screen. */
    static <T extends android.app.Activity> T openTool(int tab, int control, File video, Class<T> tool) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tab is tapped first because the control only works once its tab is showing.
        home.findViewById(tab).performClick();
        home.findViewById(control).performClick();
        ImgToPdfActivity picker = Device.next(ImgToPdfActivity.class);
        RecyclerView days = picker.findViewById(R.id.rvAlbum);
        // The album list binds after an asynchronous load, so its first row is awaited before use.
        Device.waitUntil(() -> days.findViewHolderForAdapterPosition(0) != null);
        RecyclerView grid = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvDetailsItem);
        // The first cell of the first day group is assumed to be the one video; callers write just
        // one clip per test.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.tvConv).performClick();
        return Device.next(tool);
    }

    /** Runs the app's work, delayed posts included, until it starts another activity. */
    static void waitStarted() {
        Device.waitUntil(() -> {
            Device.settle();
            // peek leaves the intent in the queue, so a later Device.next can still take it.
            return shadowOf(Device.app()).peekNextStartedActivity() != null;
        });
    }

    /** The save-done toast, then Home. */
    static void waitHome() {
        waitStarted();
        // The toast is checked before the Home intent is taken, so a save that returns Home
        // without the saved toast fails.
        assertEquals(Device.app().getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        Device.next(HomeActivity.class);
    }

    /**
     * Fails through the assertion when the Movies folder is missing or empty.
     */
    static File newestMovie() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        assertTrue(files != null && files.length > 0);
        // Starting from the first entry and replacing only on a strictly later time means that, on
        // a tie, whichever file listFiles returned first wins.
        File newest = files[0];
        for (File file : files) {
            if (file.lastModified() > newest.lastModified()) {
                newest = file;
            }
        }
        return newest;
    }

    static File publicFile(String dir, String name) {
        // Only builds the path; callers check for themselves whether the file exists.
        return new File(Environment.getExternalStoragePublicDirectory(dir), name);
    }

    @Test
    public void extractAudioOfChosenRange() {
        File video = Device.video(Device.storage("DCIM"), "clip.mp4", 4, 160, 120);
        MusicExtractActivity screen = openTool(R.id.tvPlay, R.id.tvToolExtract, video, MusicExtractActivity.class);
        com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView track = screen.mDataBinding.clipTrackView;
        // Keeping 1000 to 3000 ms of the 4 s clip should give 2.0 s of audio, checked with 0.1 s
        // tolerance.
        track.setClipRange(1000, 3000);
        // In this test, tapping tvExtractTitle is what starts the extraction.
        screen.mDataBinding.tvExtractTitle.performClick();
        waitStarted();
        ExtractResultActivity result = Device.next(ExtractResultActivity.class);
        // The tool hands its result on through the static resultPath, which the test reads as
        // well.
        File audio = new File(ExtractResultActivity.resultPath);
        assertEquals("audio", Device.probe("stream=codec_type", audio));
        assertEquals(2.0, Double.parseDouble(Device.probe("format=duration", audio)), 0.1);

        // The name shown on screen becomes the saved file's base name, with .mp3 added.
        String shown = result.mDataBinding.tvExtractName.getText().toString();
        assertTrue(!shown.isEmpty());
        result.mDataBinding.ivExtractSave.performClick();
        waitHome();
        File saved = publicFile(Environment.DIRECTORY_MUSIC, shown + ".mp3");
        assertEquals("audio", Device.probe("stream=codec_type", saved));
        assertEquals(2.0, Double.parseDouble(Device.probe("format=duration", saved)), 0.1);
    }

    @Test
    public void cutKeepsChosenRange() {
        File video = Device.video(Device.storage("DCIM"), "clip.mp4", 4, 160, 120);
        VideoCutActivity screen = openTool(R.id.tvPlay, R.id.tvToolCut, video, VideoCutActivity.class);
        // 500 to 2500 ms is 2.0 s; the width check shows a cut keeps the frame size.
        screen.mDataBinding.trackView.setClipRange(500, 2500);
        screen.mDataBinding.saveView.performClick();
        waitHome();
        File saved = newestMovie();
        assertEquals(2.0, Double.parseDouble(Device.probe("format=duration", saved)), 0.1);
        assertEquals("160", Device.probe("stream=width", saved));
    }

    @Test
    public void filterTintsTheVideo() {
        File video = Device.video(Device.storage("DCIM"), "clip.mp4", 2, 160, 120);
        VideoFilterActivity screen = openTool(R.id.tvPlay, R.id.tvToolFilter, video, VideoFilterActivity.class);
        RecyclerView filters = screen.mDataBinding.rvFilter;
        filters.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Picking a filter shows a progress dialog while the filtered preview is made.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Device.waitUntil(() -> {
            Device.settle();
            // The preview counts as ready once the video view stops playing the source path.
            return !video.getPath().equals(shadowOf(screen.mDataBinding.videoView).getVideoPath());
        });
        // The view now plays the path stored in VideoFilterActivity.videoPath, which is what the
        // save writes out.
        assertEquals(VideoFilterActivity.videoPath, shadowOf(screen.mDataBinding.videoView).getVideoPath());
        screen.mDataBinding.ivFilterSave.performClick();
        waitHome();
        File saved = newestMovie();
        assertEquals(2.0, Double.parseDouble(Device.probe("format=duration", saved)), 0.1);
        int[] before = Device.frameColour(video);
        int[] after = Device.frameColour(saved);
        // the cool filter (#2196F3) pulls blue up and red down
        assertTrue(after[2] - after[0] > before[2] - before[0] + 20);
    }

    @Test
    public void speedDoublesTheVideo() {
        File video = Device.video(Device.storage("DCIM"), "clip.mp4", 4, 160, 120);
        VideoSpeedActivity screen = openTool(R.id.tvPlay, R.id.tvToolSpeed, video, VideoSpeedActivity.class);
        screen.mDataBinding.rvSpeed.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Preset 3 must set playback to 2x on the prepared player.
        assertEquals(2f, Device.prepare(screen.mDataBinding.videoView).getPlaybackParams().getSpeed(), 0f);
        screen.mDataBinding.ivSpeedSave.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitHome();
        File saved = newestMovie();
        // A 4 s clip at 2x gives 2.0 s.
        assertEquals(2.0, Double.parseDouble(Device.probe("format=duration", saved)), 0.1);
    }

    @Test
    public void cropKeepsDraggedFrame() {
        File video = Device.video(Device.storage("DCIM"), "clip.mp4", 2, 320, 240);
        VideoCropActivity screen = openTool(R.id.tvPlay, R.id.tvToolCrop, video, VideoCropActivity.class);
        Device.prepare(screen.mDataBinding.videoView);
        CutView cut = screen.mDataBinding.cropView;
        // drag the top-left corner to the middle of the frame
        long t = SystemClock.uptimeMillis();
        // The touch starts at (1, 1), on the crop frame's top-left corner.
        cut.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        cut.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE,
                cut.getWidth() / 2f, cut.getHeight() / 2f, 0));
        cut.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP,
                cut.getWidth() / 2f, cut.getHeight() / 2f, 0));
        screen.mDataBinding.saveView.performClick();
        waitHome();
        File saved = newestMovie();
        // Dragging that corner to the view's middle keeps the lower-right quarter: 160x120 of the
        // 320x240 clip, within 2 px.
        assertEquals(160, Integer.parseInt(Device.probe("stream=width", saved)), 2);
        assertEquals(120, Integer.parseInt(Device.probe("stream=height", saved)), 2);
    }

    @Test
    public void convertWritesAviThatTheVideoListsShow() {
        File video = Device.video(Device.storage("DCIM"), "clip.mp4", 2, 160, 120);
        // The conversion tool sits on the tvFile tab behind llFour.
        ConvVideoActivity screen = openTool(R.id.tvFile, R.id.llFour, video, ConvVideoActivity.class);
        screen.mDataBinding.tvAvi.performClick();
        screen.mDataBinding.ivConvVideoConvert.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitHome();
        File saved = newestMovie();
        assertTrue(saved.getName().endsWith(".avi"));
        assertEquals("avi", Device.probe("format=format_name", saved));
        // The probe prints one line per stream, so this expects exactly a video stream followed by
        // an audio stream.
        assertEquals("video\naudio", Device.probe("stream=codec_type", saved));
        assertEquals(2.0, Double.parseDouble(Device.probe("format=duration", saved)), 0.15);

        // A fresh Home is built so the file tab loads the folder contents again, now with the new
        // file.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvFile).performClick();
        // Two videos means the source clip and the converted AVI both count.
        Device.waitUntil(() -> ((android.widget.TextView) home.findViewById(R.id.tvVideoNum)).getText().toString()
                .equals("2 videos"));
        home.findViewById(R.id.llFour).performClick();
        ImgToPdfActivity picker = Device.next(ImgToPdfActivity.class);
        RecyclerView days = picker.findViewById(R.id.rvAlbum);
        Device.waitUntil(() -> days.findViewHolderForAdapterPosition(0) != null);
        RecyclerView grid = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvDetailsItem);
        // The picker's grid holds both clips, so the AVI is listed as a video.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
    }
}
